/*
 * Keeps one app-wide login flag in an eagerly created instance; it reads false until
 * setIsLogin(true) is called.
 */
package com.evnovik.util;

/**
 * 客户端会话：全应用唯一，启动时未登录
 */
public class ClientSession {

	private static ClientSession instance = new ClientSession();
	private boolean isLogin;

	public static ClientSession getInstance() {
		return instance;
	}

	public boolean getIsLogin() {
		return isLogin;
	}

	public void setIsLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}
}
