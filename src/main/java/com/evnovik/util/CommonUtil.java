/*
 * Static helpers shared across the app. They map order, coupon, invoice and delivery codes to
 * Chinese display text, check phone, email and postcode input, read a stream into bytes, flatten a
 * JSON object into a string map, and show dialogs and toasts. The progress-dialog helpers share
 * the static mProgressDialog, so showProgressDialog and dismiss must alternate: a second show
 * while one is open does nothing. Login state is read from the ClientSession singleton, and
 * toJudge turns a server error code into its message.
 */
package com.evnovik.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常用工具类
 */
public class CommonUtil {

	/**
	 * Holds at most one progress dialog, and null means none is open. showProgressDialog creates a
	 * dialog only while this is null, and only dismiss sets it back to null.
	 */
	private static ProgressDialog mProgressDialog = null;
	/**
	 * The activity from the latest showProgressDialog call; its parent, not the activity itself,
	 * becomes the dialog's context.
	 */
	private static Activity mActivity;
	/**
	 * The builder from the most recent showDialog call; each call replaces it.
	 */
	public static AlertDialog.Builder builder;

	/**
	 * 是否已经登录
	 * @return 已经登录：true
	 */
	public static boolean isLogin() {
		// Asks the ClientSession singleton, so the answer is whatever that session last recorded.
		return ClientSession.getInstance().getIsLogin();
	}

	/**
	 * 判断字符串是否是空
	 * 
	 * @param string
	 *            the check object
	 * @return true 空
	 */
	public static boolean isEmpty(String string) {
		// Trims before comparing, so whitespace-only input such as "  " counts as empty, just as
		// null does.
		if (string == null || "".equals(string.trim())) {
			return true;
		}
		return false;
	}

	/**
	 * 以最快速度把Intputstream转换成byte[]
	 * 
	 * @param inStream
	 *            InputStream
	 * @return byte[]
	 * @throws Exception
	 *             .
	 */
	public static byte[] getBytes(InputStream inStream) throws Exception {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		// Reads in 1024-byte chunks until read returns -1, then closes the stream, also when a read
		// fails, so the caller cannot read from it afterwards.
		try {
			while ((len = inStream.read(buffer)) != -1) {
				bout.write(buffer, 0, len);
			}
		} finally {
			inStream.close();
		}
		// The bytes are also printed to standard output as text in the platform charset before
		// being returned.
		bout.flush();
		byte[] by = bout.toByteArray();
		System.out.println(new String(by));
		return by;
	}

	/**
	 * 根据设置 返回送货时间 0:只工作日送货 1:工作日双休日，节假日均可送货 2:只双休日，节假日送货
	 */
	public static String getExpectedDeliveryTime(String code) {
		// Null gives an empty string; any code other than "0" or "1", for example "5", falls
		// through to the weekend-and-holiday text.
		String result="";
		if (code != null) {
			if (code.equals("0")) {
				result = "只工作日送货";
			} else if (code.equals("1")) {
				result = "工作日 双休日 节假日均可送货";
			} else {
				result = "只双休日 节假日送货";
			}
		}
		return result;
	}

	/**
	 * 获取 订单状态，物流为0 的状态 
	 * 0:未发货 1:已发货 2:已收货
	 */
	public static String getLogistics_StatusBy0(String code) {
		// Unlike the other lookups, null maps to the not-shipped text instead of an empty string;
		// any code other than "0" or "1" reads as received.
		String result="";
		if (code==null) {
			result = "未发货";
		} else if ("0".equals(code)) {
			result = "未发货";
		} else if ("1".equals(code)) {
			result = "已发货";
		}else {
			result = "已收货";
		}
		
		return result;
		
	}
	/**
	 * 获取 订单状态，物流为1的 状态
	 * 0:未消费 1:已消费
	 */
	public static String getLogistics_StatusBy1(String code) {
		// Only null and "0" give the not-consumed text; every other code, "1" or not, gives
		// consumed.
		String result="";
		if (code==null) {
			result = "未消费";
		} else if ("0".equals(code)) {
			result = "未消费";
		} else if ("1".equals(code)) {
			result = "已消费";
		}else {
			result = "已消费";
		}
		
		return result;
		
	}
	/**
	 * 根据code 获取发票内容
	 * 0，明细;1，办公用品;2，电脑配件3，耗材;
	 */
	public static String getInvoiceContent(String code) {
		// Null returns an empty string; any code other than 0 to 2, for example "9", falls through
		// to the consumables text.
		String result = "";
		if (code != null) {
			if (code.equals("0")) {
				result = "明细";
			} else if (code.equals("1")) {
				result = "办公用品";
			} else if (code.equals("2")) {
				result = "电脑配件";
			} else {
				result = "耗材";
			}
		}
		return result;
	}
	
	/**
	 * 优惠券：状态，0,未使用 1，已使用 2，已过期 3，冻结
	 */
	public static String getCouponStatus(String code) {
		// Null returns an empty string; any unlisted code, for example "7", is shown as frozen.
		String result = "";
		if (code != null) {
			if (code.equals("0")) {
				result = "未使用";
			} else if (code.equals("1")) {
				result = "已使用";
			} else if (code.equals("2")) {
				result = "已过期";
			} else {
				result = "冻结";
			}
		}
		return result;
	}
	
	/**
	 * 检验手机号（只检查长度为11位）
	 */
	public static boolean isValidMobiNumber(String mobiNumber) {
		// Counts characters only, so "abcdefghijk" passes; a null argument throws
		// NullPointerException.
		return mobiNumber.length() == 11 ? true : false;
	}

	/**
	 * 检验邮件
	 */
	public static boolean isValidEmail(String email) {
		// Each part is letters and digits, with a single - or _ before a run of them; every piece
		// can be split only one way, so a long address that does not match fails at once.
		String regex = "^[a-zA-Z0-9]*([-_][a-zA-Z0-9]+)*@[-_]?[a-zA-Z0-9]+([-_][a-zA-Z0-9]+)*[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(email);
		return m.matches();
	}

	/**
	 * 显示进度对话框
	 * 
	 * @param activity
	 *            上下文对象
	 * @param title
	 *            消息标题
	 * @param message
	 *            消息内容
	 */
	public static void showProgressDialog(Activity activity, String title,
			String message) {
		mActivity = activity;
		// While a dialog is open, later calls leave it unchanged, even with a new title or
		// message, until dismiss clears the field.
		if (null == mProgressDialog) {
			// Android returns a parent only for an activity embedded in another one, and that
			// parent is what the dialog is built on.
			mProgressDialog = new ProgressDialog(mActivity.getParent());
			mProgressDialog.setTitle(title);
			mProgressDialog.setMessage(message);
			mProgressDialog.setCanceledOnTouchOutside(false);
			// Back can cancel the dialog but an outside touch cannot. Cancelling does not clear
			// mProgressDialog, so the next show still does nothing until dismiss runs.
			mProgressDialog.setCancelable(true);
			mProgressDialog.show();
		}
	}

	/**
	 * 隐藏进度对话框
	 */
	public static void dismiss() {
		// Does nothing when no dialog is open. Clearing the field lets the next showProgressDialog
		// build a fresh dialog.
		if (null != mProgressDialog) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	/**
	 * 显示dialog，确定时关闭activity
	 * 
	 * @param activity
	 * @param title
	 * @param message
	 */
	public static void showDialog(final Activity activity, String title,
			String message) {
		// Confirm finishes the given activity. Cancel only closes the dialog, because AlertDialog
		// dismisses itself after any button listener, including the empty one.
		builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						activity.finish();

					}
				});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
		builder.show();
	}

	/**
	 * 
	 * 自定义Toast提示信息
	 * 
	 * @param context
	 *            选择加载的context
	 * @param msg
	 *            提示信息
	 */
	public static void showToast(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		// Centres the short toast on screen instead of the default near-bottom position.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

	}

	/**
	 * 验证邮编是否正确
	 * 
	 */
	public static boolean checkPost(String postAddress) {

		// 验证邮编是否正确
		String strRegexPost = "[1-9]\\d{5}(?!\\d)";
		// The whole string must be six digits with no leading zero: "100080" passes, while
		// "010080" and "1000801" fail. Null input throws NullPointerException.
		if (postAddress.matches(strRegexPost)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * json 解析
	 * <p>
	 * 得到json 中的 value 返回 Map<K, V>
	 * 
	 * @param jsonString
	 *            str
	 * @return 解析得到的Map，解析失败返回null
	 */
	@SuppressWarnings("unchecked")
	public static HashMap<String, String> getMap(String jsonString) {
		JSONObject jsonObject;
		try {
			// Malformed JSON throws JSONException; it is caught below, so the method returns null.
			jsonObject = new JSONObject(jsonString);

			Iterator<String> keyIter = jsonObject.keys();
			String key;
			String value;
			Map<String, String> valueMap = new HashMap<String, String>();
			while (keyIter.hasNext()) {
				key = keyIter.next();
				// Every value must be a JSON string; a number, boolean or nested value throws
				// ClassCastException, which returns null as malformed JSON does.
				value = (String) jsonObject.get(key);
				valueMap.put(key, value);
			}
			// The cast holds because valueMap was created as a HashMap. An empty object "{}" gives
			// an empty map, not null.
			return (HashMap<String, String>) valueMap;
		} catch (JSONException | ClassCastException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 将Set转换成List
	 */

	public static List<String> setToList(Set<String> keyset) {
		List<String> list = new ArrayList<String>();
		// Copies in the set's iteration order, so for a HashSet the list order is not insertion
		// order.
		for (Iterator<String> it = keyset.iterator(); it.hasNext();) {
			String obj = it.next();
			list.add(obj);
		}
		return list;
	}

	/**
	 * 通过value获取Map的key，找不到返回空字符串
	 **/
	public static String getKey(HashMap<String, String> allMap, String value)

	{
		// Linear scan over all keys. If several keys share the value, whichever the HashMap yields
		// first is returned. A null value argument throws NullPointerException at equals.
		Iterator<String> it = allMap.keySet().iterator();

		String key;
		while (it.hasNext()) {
			key = it.next();
			if (value.equals(allMap.get(key))) {
				return key;
			}
		}
		// An empty string, not null, signals that no key matched.
		return "";
	}
	/**
	 * 根据errCode返回错误信息中文含义
	 * @param errCode 错误信息code
	 * @return 错误中文含义
	 */
	public static String toJudge(String errCode) {
		String result = "";
		// Any code ending in "00", for example "020200", counts as success and returns "00" before
		// the table is checked. A one-character code throws StringIndexOutOfBoundsException, and
		// null throws NullPointerException.
		if ("00".equals(errCode.substring(errCode.length() - 2, errCode.length()))) {
			result = "00";
		} else if ("000101".equals(errCode)) {
			result = "平台识别失败：未知平台";
		} else if ("000102".equals(errCode)) {
			result = "平台识别失败：平台冻结";
		} else if ("020201".equals(errCode)) {
			result = "账号登录失败：账号错误";
		} else if ("020202".equals(errCode)) {
			result = "账号登录失败：密码错误";
		} else if ("020203".equals(errCode)) {
			result = "账号登录失败：无登录";
		} else if ("020204".equals(errCode)) {
			result = "账号登录失败：TOKEN错误";
		} else if ("020205".equals(errCode)) {
			result = "账号登录失败：登录超时";
		} else if ("020301".equals(errCode)) {
			result = "账号注册失败：缺少参数";
		} else if ("020302".equals(errCode)) {
			result = "账号注册失败：账号已注册";
		} else if ("020303".equals(errCode)) {
			result = "账号注册失败：注册失败";
		} else if ("020304".equals(errCode)) {
			result = "账号注册失败：任命失败";
		} else if ("020305".equals(errCode)) {
			result = "账号注册失败：登录失败";
		} else if ("020401".equals(errCode)) {
			result = "获取临时密码失败：账号为空";
		} else if ("020402".equals(errCode)) {
			result = "获取临时密码失败：账号错误";
		} else if ("020403".equals(errCode)) {
			result = "获取临时密码失败：数据库错误";
		} else if ("020404".equals(errCode)) {
			result = "获取临时密码失败：发送短信失败";
		} else if ("020501".equals(errCode)) {
			result = "读取用户失败：TOKEN错误";
		} else if ("020601".equals(errCode)) {
			result = "修改用户失败：TOKEN错误";
		} else if ("020602".equals(errCode)) {
			result = "修改用户失败：数据库错误";
		} else if ("020701".equals(errCode)) {
			result = "读取优惠券失败：TOKEN错误";
		} else if ("020702".equals(errCode)) {
			result = "读取优惠券失败：页码错误";
		} else if ("020801".equals(errCode)) {
			result = "读取分类失败";
		} else if ("021001".equals(errCode)) {
			result = "读取订单失败：TOKEN错误";
		} else if ("021002".equals(errCode)) {
			result = "读取订单失败：参数错误";
		} else if ("021003".equals(errCode)) {
			result = "读取订单失败：订单不存在";
		} else if ("021101".equals(errCode)) {
			result = "添加订单失败：库存不足";
		} else if ("021102".equals(errCode)) {
			result = "添加订单失败：优惠券错误";
		} else if ("021103".equals(errCode)) {
			result = "添加订单失败：订单金额错误";
		} else if ("021104".equals(errCode)) {
			result = "添加订单失败：订单数据库错误";
		} else if ("021105".equals(errCode)) {
			result = "添加订单失败：优惠券修改失败";
		} else if ("021106".equals(errCode)) {
			result = "添加订单失败：添加日志失败";
		} else if ("021107".equals(errCode)) {
			result = "添加订单失败：订单数据库错误";
		} else if ("021108".equals(errCode)) {
			result = "添加订单失败：添加日志失败";
		} else if ("021109".equals(errCode)) {
			result = "添加订单失败：添加订单商品失败";
		} else if ("021110".equals(errCode)) {
			result = "添加订单失败：修改库存失败";
		} else if ("021111".equals(errCode)) {
			result = "添加订单失败：修改收货人错误";
		} else if ("021112".equals(errCode)) {
			result = "添加订单失败：订单商品类型错误";
		} else if ("021201".equals(errCode)) {
			result = "修改订单失败：TOKEN错误";
		} else if ("021202".equals(errCode)) {
			result = "修改订单失败：缺少参数";
		} else if ("021203".equals(errCode)) {
			result = "修改订单失败：订单不存在";
		} else if ("021204".equals(errCode)) {
			result = "修改订单失败：订单数据库错误";
		} else if ("021205".equals(errCode)) {
			result = "修改订单失败：订单数据库错误";
		} else if ("021301".equals(errCode)) {
			result = "读取收货人失败：TOKEN错误";
		} else if ("021401".equals(errCode)) {
			result = "修改收货人失败：TOKEN错误";
		} else if ("021402".equals(errCode)) {
			result = "修改收货人失败：添加信息错误";
		} else if ("021501".equals(errCode)) {
			result = "读取区域失败：数据库错误";
		} else if ("021601".equals(errCode)) {
			result = "读取物流公司失败：缺少参数";
		} else if ("021602".equals(errCode)) {
			result = "读取物流公司失败：格式错误";
		} else if ("021701".equals(errCode)) {
			result = "读取支付宝签名失败：TOKEN错误";
		} else if ("021702".equals(errCode)) {
			result = "读取支付宝签名失败：缺少参数";
		} else if ("021703".equals(errCode)) {
			result = "读取支付宝签名失败：订单不存在";
		} else if ("021704".equals(errCode)) {
			result = "读取支付宝签名失败：生成签名错误";
		} else if ("021801".equals(errCode)) {
			result = "读取帖子失败：缺少参数";
		} else if ("021802".equals(errCode)) {
			result = "读取帖子失败：类型错误";
		} else if ("021901".equals(errCode)) {
			result = "添加帖子失败：TOKEN错误";
		} else if ("021902".equals(errCode)) {
			result = "添加帖子失败：缺少参数";
		} else if ("021903".equals(errCode)) {
			result = "添加帖子失败：板块不存在";
		} else if ("021904".equals(errCode)) {
			result = "添加帖子失败：订单不存在";
		} else if ("021905".equals(errCode)) {
			result = "添加帖子失败：商品不存在";
		} else if ("021906".equals(errCode)) {
			result = "添加帖子失败：重复提交";
		} else if ("021907".equals(errCode)) {
			result = "添加帖子失败：数据库错误";
		} else if ("022001".equals(errCode)) {
			result = "读取版本失败：数据库错误";
		} 
		// An unlisted code that does not end in "00", for example "029999", returns an empty
		// string.
		return result;
	}
}
