// Stand-in for com.umeng.socialize.exception.SocializeException of the Umeng social SDK (not available here).
package com.umeng.socialize.exception;

/** The failure an auth listener may be given; the stand-in never fails. */
public class SocializeException extends Exception {
}
