/*
 * Mutable holder for one request: an Android Context, target URL, response parser, parameter map
 * and upload list.
 */
package com.evnovik.bean;

import android.content.Context;

import com.evnovik.parser.BaseParser;

import java.util.HashMap;
import java.util.List;

public class RequestVo {

	public Context context;						// 上下文
	public String requestUrl;					// 请求地址
	public BaseParser<?> jsonParser;			// 解析类
	public HashMap<String, String> requestDataMap;					// 携带的参数
	public List<UpLoadPic> ups;	
}
