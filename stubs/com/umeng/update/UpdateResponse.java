// Stand-in for com.umeng.update.UpdateResponse of the Umeng update SDK (not available here).
package com.umeng.update;

/** Details of an available update; the stand-in never has one. */
public class UpdateResponse {
}
