/*
 * Pins the static helpers of com.evnovik.util to exact outputs, under Robolectric for a Context,
 * preferences and the log shadow. The tests cover validators, code-to-text lookups, JSON-to-map
 * parsing, the session login flag, preference round trips with their defaults, log-level filtering
 * and unix-time formatting. Tests that change shared static state, such as the login flag and
 * DEBUG_LEVEL, set it back before they end.
 */
package com.evnovik;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evnovik.util.ClientSession;
import com.evnovik.util.CommonUtil;
import com.evnovik.util.ConfigSPUtil;
import com.evnovik.util.LogUtils;
import com.evnovik.util.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Test
	public void checks() {
		assertTrue(CommonUtil.isEmpty(null));
		// A whitespace-only string counts as empty, but text with spaces around it does not.
		assertTrue(CommonUtil.isEmpty(" "));
		assertFalse(CommonUtil.isEmpty(" a "));
		assertTrue(CommonUtil.isValidMobiNumber("13800000000"));
		// Ten digits are rejected where eleven are accepted.
		assertFalse(CommonUtil.isValidMobiNumber("1380000000"));
		assertTrue(CommonUtil.isValidEmail("a_b@shop.com.cn"));
		assertFalse(CommonUtil.isValidEmail("a@b"));
		assertTrue(CommonUtil.checkPost("100000"));
		// A leading zero is rejected, and so is a seventh digit.
		assertFalse(CommonUtil.checkPost("012345"));
		assertFalse(CommonUtil.checkPost("1000001"));
	}

	@Test
	public void statusAndCodeTexts() {
		assertEquals("", CommonUtil.getExpectedDeliveryTime(null));
		assertEquals("工作日 双休日 节假日均可送货", CommonUtil.getExpectedDeliveryTime("1"));
		assertEquals("只双休日 节假日送货", CommonUtil.getExpectedDeliveryTime("7"));
		assertEquals("未发货", CommonUtil.getLogistics_StatusBy0(null));
		assertEquals("已收货", CommonUtil.getLogistics_StatusBy0("2"));
		assertEquals("未消费", CommonUtil.getLogistics_StatusBy1("0"));
		assertEquals("已消费", CommonUtil.getLogistics_StatusBy1("5"));
		assertEquals("电脑配件", CommonUtil.getInvoiceContent("2"));
		assertEquals("耗材", CommonUtil.getInvoiceContent("8"));
		assertEquals("", CommonUtil.getCouponStatus(null));
		assertEquals("冻结", CommonUtil.getCouponStatus("3"));
		// The success code gives "00" rather than a message, and an unknown code gives an empty
		// string.
		assertEquals("00", CommonUtil.toJudge("021900"));
		assertEquals("添加帖子失败：缺少参数", CommonUtil.toJudge("021902"));
		assertEquals("", CommonUtil.toJudge("999999"));
	}

	@Test
	public void mapsListsKeysAndBytes() throws Exception {
		HashMap<String, String> map = CommonUtil.getMap("{\"red\":\"红\",\"blue\":\"蓝\"}");
		assertEquals("红", map.get("red"));
		assertNull(CommonUtil.getMap("{broken"));
		// A single non-string value, the number 3, makes the whole parse give null rather than a
		// partial map.
		assertNull(CommonUtil.getMap("{\"red\":\"红\",\"count\":3}"));
		assertEquals("blue", CommonUtil.getKey(map, "蓝"));
		// A value that no key maps to gives an empty string, not null.
		assertEquals("", CommonUtil.getKey(map, "绿"));
		// The list keeps the set's iteration order.
		assertEquals(Arrays.asList("b", "a"), CommonUtil.setToList(new LinkedHashSet<String>(Arrays.asList("b", "a"))));
		byte[] text = "0123456789".repeat(200).getBytes();
		// A 2000-byte stream must come back byte for byte.
		assertArrayEquals(text, CommonUtil.getBytes(new ByteArrayInputStream(text)));
	}

	@Test
	public void loginState() {
		assertFalse(CommonUtil.isLogin());
		ClientSession.getInstance().setIsLogin(true);
		assertTrue(CommonUtil.isLogin());
		// The session singleton is reset so that other tests start logged out.
		ClientSession.getInstance().setIsLogin(false);
	}

	@Test
	public void settingsReadBackThroughANewInit() {
		Context context = RuntimeEnvironment.getApplication();
		ConfigSPUtil.initConfigFile(context);
		ConfigSPUtil.putString("s", "v");
		ConfigSPUtil.putInt("i", 3);
		ConfigSPUtil.putLong("l", 4L);
		ConfigSPUtil.putBoolean("b", true);
		ConfigSPUtil.putFloat("f", 1.5f);
		// A second init must read the values back from storage, not only from memory.
		ConfigSPUtil.initConfigFile(context);
		assertEquals("v", ConfigSPUtil.getString("s"));
		assertEquals(3, ConfigSPUtil.getInt("i"));
		assertEquals(Long.valueOf(4), ConfigSPUtil.getLong("l"));
		assertTrue(ConfigSPUtil.getBoolean("b"));
		assertEquals(Float.valueOf(1.5f), ConfigSPUtil.getFloat("f"));
		// Missing keys give defaults: "" for strings, -1 for numbers and false for booleans.
		assertEquals("", ConfigSPUtil.getString("none"));
		assertEquals(-1, ConfigSPUtil.getInt("none"));
		assertEquals(Long.valueOf(-1), ConfigSPUtil.getLong("none"));
		assertFalse(ConfigSPUtil.getBoolean("none"));
		assertEquals(Float.valueOf(-1), ConfigSPUtil.getFloat("none"));
	}

	@Test
	public void logLevels() {
		int level = LogUtils.DEBUG_LEVEL;
		try {
			LogUtils.DEBUG_LEVEL = 3;
			// At level 3, info is suppressed and returns 0, while warn is logged.
			assertEquals(0, LogUtils.i("t", "info"));
			LogUtils.w("t", "warn");
			LogUtils.DEBUG_LEVEL = 1;
			// At level 1, error is suppressed too, so the tag holds only the one "warn" entry.
			assertEquals(0, LogUtils.e("t", "error"));
			assertEquals(1, ShadowLog.getLogsForTag("t").size());
			assertEquals("warn", ShadowLog.getLogsForTag("t").get(0).msg);
		} finally {
			LogUtils.DEBUG_LEVEL = level;
		}
	}

	@Test
	public void unixTimeTexts() {
		// A fixed zone makes the text deterministic: one second after the epoch in GMT+8 reads
		// 08:00:01.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
		assertEquals("1970-01-01 08:00:01", TimeUtils.unixTimeStamp2StringSS("1"));
		// This format stops at minutes and drops the seconds.
		assertEquals("2023-11-15 06:13", TimeUtils.unixTimeStamp2String("1700000000"));
	}
}
