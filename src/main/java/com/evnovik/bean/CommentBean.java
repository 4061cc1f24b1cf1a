/*
 * Serializable data holder for one comment, consultation or shared post on a product, with plain
 * getters and setters. Every field is a String, including the time and the score.
 */
package com.evnovik.bean;

import java.io.Serializable;

/**
 * 商品的评论、咨询或晒单
 */
public class CommentBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;		// 用户名
	private String mobile;		// 手机号
	private String time;		// 时间，unix 秒
	private String title;		// 标题
	private String content;		// 内容
	private String response;		// 回复
	/**
	 * Kept as text; CommentActivity posts a score of 1 to 5 under this same key name.
	 */
	private String article_mark;		// 评分 1-5
	/**
	 * good_point and bad_point use the same key names that CommentActivity posts.
	 */
	private String good_point;		// 优点
	private String bad_point;		// 不足

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getResponse() {
		return response;
	}
	public void setResponse(String response) {
		this.response = response;
	}
	public String getArticle_mark() {
		return article_mark;
	}
	public void setArticle_mark(String article_mark) {
		this.article_mark = article_mark;
	}
	public String getGood_point() {
		return good_point;
	}
	public void setGood_point(String good_point) {
		this.good_point = good_point;
	}
	public String getBad_point() {
		return bad_point;
	}
	public void setBad_point(String bad_point) {
		this.bad_point = bad_point;
	}
}
