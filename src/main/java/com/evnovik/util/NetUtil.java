/*
 * Handles two network tasks: it checks for a connected active network, and it sends a UTF-8 form
 * POST whose body is built from the request map. post reads the whole reply through
 * CommonUtil.getBytes and turns every failure into a null return, so callers test for null instead
 * of catching exceptions.
 */
package com.evnovik.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evnovik.bean.RequestVo;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络工具类
 */
public class NetUtil {

	/**
	 * 是否有已连接的网络
	 */
	public static boolean getNetWorkStatus(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null info means there is no active network, which counts as offline.
		return info != null && info.isConnected();
	}

	/**
	 * 以表单(UTF-8)提交 requestDataMap 到 requestUrl，返回响应内容，失败返回 null
	 */
	public static String post(RequestVo vo) {
		try {
			StringBuilder form = new StringBuilder();
			// A null map sends an empty body.
			if (vo.requestDataMap != null) {
				for (Map.Entry<String, String> entry : vo.requestDataMap.entrySet()) {
					// '&' goes only between pairs, so {a: "x y", b: "1"} becomes "a=x+y&b=1", in
					// the map's iteration order.
					if (form.length() > 0) {
						form.append('&');
					}
					// A null key or value makes encode throw, and the catch below turns that into
					// null.
					form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
							.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
				}
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(vo.requestUrl).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Only 200 counts as success; any other code, including other 2xx codes, returns null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			return new String(CommonUtil.getBytes(conn.getInputStream()), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
