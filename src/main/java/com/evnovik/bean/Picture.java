/*
 * Serializable holder for one product picture. ProductActivity passes the first picture's value to
 * AsyncImageLoader, which opens it as a URL.
 */
package com.evnovik.bean;

import java.io.Serializable;

/**
 * 商品图片
 */
public class Picture implements Serializable {

	private static final long serialVersionUID = 1L;
	private String picture;		// 图片地址或文件名

	public String getPicture() {
		return picture;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
}
