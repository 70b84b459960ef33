/*
 * Carries no payload; instances differ only by identity, never by content.
 */
package com.valrerel.chintmall.event;

public class UpdateComment {
}
