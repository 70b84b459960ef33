/*
 * Wraps a single picture URL String in a Serializable bean with a plain getter and setter.
 */
package com.valrerel.chintmall.model;

import java.io.Serializable;

public class RollPictures implements Serializable {

	/**
	 * rollPictureUrl : string
	 */

	private String rollPictureUrl;

	public String getRollPictureUrl() {
		return rollPictureUrl;
	}

	public void setRollPictureUrl(String rollPictureUrl) {
		this.rollPictureUrl = rollPictureUrl;
	}
}
