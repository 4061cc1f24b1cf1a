/*
 * Base screen for the app's activities. onCreate fixes a title-less portrait window, initialises
 * the config store and then calls the four subclass hooks in a fixed order. getDataFromServer
 * queues a BaseTask on the shared thread pool, and the task posts its reply to a BaseHandler. That
 * handler passes the response to the caller's DataCallback or, with no network, offers to open the
 * settings. toPay signs an order and starts the secure payer, whose reply mHandler parses into a
 * result dialog.
 */
package com.evnovik.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import com.evnovik.R;
import com.evnovik.alixpay.AlixId;
import com.evnovik.alixpay.BaseHelper;
import com.evnovik.alixpay.MobileSecurePayer;
import com.evnovik.alixpay.ResultChecker;
import com.evnovik.bean.OrderItem;
import com.evnovik.bean.RequestVo;
import com.evnovik.util.CommonUtil;
import com.evnovik.util.ConfigSPUtil;
import com.evnovik.util.NetUtil;
import com.evnovik.util.PayUtils;
import com.evnovik.util.ThreadPoolManager;
import com.umeng.api.sns.UMSnsService;

import java.net.URLEncoder;
import java.util.HashMap;

public abstract class BaseActivity extends Activity implements OnClickListener {

	protected Context context;
	protected BaseHandler handler;

	protected ThreadPoolManager threadPoolManager = ThreadPoolManager.getInstance();
	protected int mCount;

	public BaseActivity() {
		UMSnsService.UseLocation = true;
		UMSnsService.LocationAuto = true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view is set, so this runs before
		// initView calls loadViewLayout.
		super.onCreate(savedInstanceState);

		// 无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 强制屏幕竖屏显示
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Get Application Context
		context = this.getApplicationContext();
		// Init Config File
		ConfigSPUtil.initConfigFile(context);
		// Init UI
		initView();
	}

	/**
	 * initView
	 */
	private void initView() {
		// The layout must exist before views are looked up, and later hooks use those views;
		// BitmapActivity also reads intent data here for later hooks.
		loadViewLayout();
		findViewById();
		setlistener();
		processLogic();
	}

	protected abstract void loadViewLayout();

	protected abstract void findViewById();

	protected abstract void setlistener();

	protected abstract void processLogic();

	protected abstract void onClickEvent(View v);

	@Override
	public void onClick(View v) {
		onClickEvent(v);
	}

	/**
	 * 创建子线程请求服务器获取数据
	 * 
	 * @param reqVo
	 * @param callBack
	 */
	protected void getDataFromServer(RequestVo reqVo, DataCallback callBack) {
		// The dialog is shown only when mCount is at most 1 after this increment: the first call
		// gives 1 and shows it, while a second call gives 2 and skips it.
		mCount++;
		if (mCount <= 1) {
			CommonUtil.showProgressDialog(this.getParent(), "", "");
		}
		// Each task holds its own handler and callback, so when a later request overwrites this
		// field, an earlier reply still goes to the right callback.
		handler = new BaseHandler(this, callBack, reqVo);
		BaseTask taskThread = new BaseTask(this, reqVo, handler);
		// Add Task.
		threadPoolManager.addTask(taskThread);
	}

	/**
	 * 请求 app_host 下的 endpoint，携带 requestDataMap
	 */
	protected RequestVo getRequestVo(String endpoint, HashMap<String, String> requestDataMap) {
		RequestVo reqVo = new RequestVo();
		reqVo.context = context;
		reqVo.requestUrl = getString(R.string.app_host) + endpoint;
		reqVo.requestDataMap = requestDataMap;
		return reqVo;
	}

	/**
	 * Does the blocking network work on a pool thread and reports only through the handler: what 1
	 * with the response text, or what -1 when the network check fails.
	 */
	class BaseTask implements Runnable {
		private Context context;
		private RequestVo reqVo;
		private Handler handler;

		public BaseTask(Context context, RequestVo reqVo, Handler handler) {
			this.context = context;
			this.reqVo = reqVo;
			this.handler = handler;
		}

		@Override
		public void run() {
			Message msg = new Message();
			if (NetUtil.getNetWorkStatus(context)) {// 网络可用
				String result = NetUtil.post(reqVo);
				msg.what = 1;
				msg.obj = result;
				handler.sendMessage(msg);
			} else {
				msg.what = -1;
				msg.obj = null;
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * @description :回调
	 **/
	public interface DataCallback<T> {
		public void processData(T paramObject, boolean isSuccess);
	}

	// 网络访问状态操作
	private AlertDialog.Builder alertBuilder;
	/**
	 * Counts no-network replies; the settings dialog is offered only for the first one, as this
	 * class never lowers the count.
	 */
	private int baseCount;

	/**
	 * BaseHandler
	 * 
	 */
	class BaseHandler extends Handler {

		private Context context;
		private DataCallback callBack;
		private RequestVo reqVo;

		public BaseHandler(Context context, DataCallback callBack,
				RequestVo reqVo) {
			this.context = context;
			this.callBack = callBack;
			this.reqVo = reqVo;
		}

		@Override
		public void handleMessage(Message msg) {
			// what 1 means the request ran; a null body is treated as a server error or empty
			// reply, so a toast is shown instead of a callback.
			switch (msg.what) {
			case 1:
				CommonUtil.dismiss();
				if (null == msg.obj) {
					// 后台异常或无数据返回
					CommonUtil.showToast(context, "亲,网络不太好噢..");
				} else {
					callBack.processData(msg.obj, true);
				}
				break;
			case -1:
				// Do Something for check-net-connect.
				CommonUtil.dismiss();
				baseCount++;
				// Skipped once the activity is finishing, and for every no-network reply after the
				// first.
				if (!isFinishing() && baseCount <= 1) {
					alertBuilder = new AlertDialog.Builder(getParent())
							.setTitle("没有可用的网络").setMessage("是否对网络进行设置？");
					alertBuilder
							.setPositiveButton("是",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											Intent intent = new Intent(
													android.provider.Settings.ACTION_AIRPLANE_MODE_SETTINGS);
											intent.setClassName(
													"com.android.phone",
													"com.android.phone.Settings");
											startActivityForResult(intent, 100);
											dialog.cancel();
										}
									})
							.setNeutralButton("否",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											dialog.cancel();
										}
									}).show();
				}
				CommonUtil.dismiss();
				break;
			}
		}
	}

	private ProgressDialog mProgress;

	void closeProgress() {
		try {
			if (mProgress != null) {
				mProgress.dismiss();
				mProgress = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			try {
				String strRet = (String) msg.obj;
				if (mProgress != null) {
					mProgress.dismiss();
				}
				switch (msg.what) {
				case AlixId.RQF_PAY: {
					BaseHelper.log("myOrderAdateper", strRet);
					try {
						// 解析支付返回数据
						String tradeStatus = "resultStatus={";
						// Extracts the status between the braces: for
						// "resultStatus={9000};memo={...}" the start is 0 + 14 = 14 and the index
						// of "};memo=" is 18, giving "9000". A missing marker makes substring
						// throw, and the catch shows the raw reply.
						int imemoStart = strRet.indexOf("resultStatus=");
						imemoStart += tradeStatus.length();
						int imemoEnd = strRet.indexOf("};memo=");
						tradeStatus = strRet.substring(imemoStart, imemoEnd);

						// 支付结果在客户端的逻辑处理
						// 进行签名验证、密钥匹配、签名匹配
						ResultChecker resultChecker = new ResultChecker(strRet);
						int retVal = resultChecker.checkSign();

						// A failed signature check overrides the status; otherwise "9000" is
						// treated as success and any other status is shown as a failure code.
						if (retVal == ResultChecker.RESULT_CHECK_SIGN_FAILED) {
							BaseHelper.showDialog(
									BaseActivity.this.getParent(),
									"提示",
									"您的订单被非法篡改",
									android.R.drawable.ic_dialog_alert);
						} else {
							if (tradeStatus.equals("9000")) {
								BaseHelper.showDialog(
										BaseActivity.this.getParent(),
										"提示",
										"支付成功,请到我的订单中查看明细..",
										R.drawable.info);
							} else {
								BaseHelper.showDialog(
										BaseActivity.this.getParent(),
										"提示",
										"支付失败。交易状态码:" + tradeStatus,
										R.drawable.info);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						BaseHelper.showDialog(BaseActivity.this.getParent(),
								"提示", strRet, R.drawable.info);
					}
				}
					break;
				default:
					break;
				}

				super.handleMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Checks the pay component and partner config, builds and signs the order string, URL-encodes
	 * only the signature and starts the payer; any exception ends silently.
	 */
	protected void toPay(Activity activity, OrderItem orderItem) {

		try {
			if (PayUtils.checkMobileSecurePay(activity)) {
				// check to see if the MobileSecurePay is already installed.
				// 检测安全支付服务及安全支付专用控件是否安装
				if (!PayUtils.checkInfo()) {
					CommonUtil.showToast(context,
							"缺少partner或者seller，请在PartnerConfig.java中增加");
					return;
				}

				// start pay for this order.
				// 根据订单信息开始进行支付
				String orderInfo = PayUtils.getOrderInfo(orderItem);

				// 对订单做签名
				String signType = PayUtils.getSignType();
				String strsign = PayUtils.sign(signType, orderInfo);
				Log.i("sign:", strsign);

				// 仅需对sign 做URL编码
				strsign = URLEncoder.encode(strsign);

				// 完整的符合支付宝参数规范的订单信息
				final String payInfo = orderInfo + "&sign=" + "\"" + strsign
						+ "\"" + "&" + PayUtils.getSignType();

				// start the pay.
				MobileSecurePayer msp = new MobileSecurePayer();
				// The reply arrives later through mHandler with what RQF_PAY; the progress dialog
				// appears only if the payer reports that it started.
				boolean bRet = msp.pay(payInfo, mHandler,
						AlixId.RQF_PAY, activity);

				if (bRet) {
					// show the progress bar to indicate loading.
					// 显示“正在支付”进度条
					mProgress = BaseHelper.showProgress(
							activity.getParent(), null, "正在支付", false, true);

				}

			}
		} catch (Exception ex) {
		}
	}
}
