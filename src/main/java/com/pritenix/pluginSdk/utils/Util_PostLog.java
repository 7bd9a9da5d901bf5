package com.pritenix.pluginSdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 广告插件日志上传线程
 */
public class Util_PostLog extends Thread {
	private Context mContext;
	private String url = "";
	private String appType = "";
	private int mBehaviorStatus;
	private String mPicUrl;
	private String mIMEI;
	private String mUid;
	private String mAndroidId;
	private String mAppId;
	private static String Logurl=""; 
	private Util_PostLog(Context context ,int behaviorStatus,String url,String type) {
		appType = type;
		mContext = context;
		mBehaviorStatus = behaviorStatus;
		mPicUrl=url;
	}

	private Util_PostLog(Context context, String urlBase, String type) {
		appType = type;
		mContext = context;
		url = urlBase;
	}

	private String postLog(Context ctx, String urlLog, String type) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		try {
			// 发送APP相关的信息
			String appId = n.c(ctx);
			if(!appId.equals("") ){
				params.add(new BasicNameValuePair("appid", appId));
			}
			String uid = e.c(ctx);
			if(!uid.equals("") ){
				params.add(new BasicNameValuePair("uid", uid));
			}
			// 发送手机相关信息
			TelephonyManager mTelephonyMgr = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			// 运营商
			params.add(new BasicNameValuePair("operator", mTelephonyMgr
					.getSimOperator()));
			// imei
			params.add(new BasicNameValuePair("IMEI", mTelephonyMgr
					.getDeviceId()));
			// IMSI
			params.add(new BasicNameValuePair("IMSI", mTelephonyMgr
					.getSubscriberId()));
			// 国家
			params.add(new BasicNameValuePair("counrty", Locale.getDefault()
					.getCountry()));
			// 语言
			params.add(new BasicNameValuePair("language", Locale.getDefault()
					.getLanguage()));
			boolean sdcard = Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState());
			params.add(new BasicNameValuePair("sdcard", String.valueOf(sdcard)));
			// android版本号
			params.add(new BasicNameValuePair("androidVersion", String
					.valueOf(android.os.Build.VERSION.SDK_INT)));
		} catch (Exception e1) {
			params.add(new BasicNameValuePair("operator","0000"));
			params.add(new BasicNameValuePair("IMEI",
					"00000000"));
			// IMSI
			params.add(new BasicNameValuePair("IMSI",
					"00000000"));
			// 国家
			params.add(new BasicNameValuePair("counrty", "0"));
			// 语言
			params.add(new BasicNameValuePair("language", "0"));
			// sdcard
			params.add(new BasicNameValuePair("sdcard", "false"));
			// android版本号
			params.add(new BasicNameValuePair("androidVersion", String
					.valueOf(android.os.Build.VERSION.SDK_INT)));

		}
		try {
			// androidid
			params.add(new BasicNameValuePair("androidId", e.d(ctx)));
		} catch (Exception e) {
			params.add(new BasicNameValuePair("androidId", "-1"));
		}// app版本
		try {
			params.add(new BasicNameValuePair("appvercode", String
					.valueOf(c.a())));
		} catch (Exception e) {
			params.add(new BasicNameValuePair("appvercode", "-1"));
		}
		try {
			// 得到包名
			params.add(new BasicNameValuePair("appPackname", ctx
					.getPackageName()));
		} catch (Exception e) {
			params.add(new BasicNameValuePair("appPackname", "null"));
		}
		try {
			// mac地址
			params.add(new BasicNameValuePair("macAddr", DataUtil
					.GetWifiMacAddr(ctx)));
		} catch (Exception e) {
			params.add(new BasicNameValuePair("macAddr", ""));
		}
		params.add(new BasicNameValuePair("startType", type));
		h.c("启动日志postLog的参数：："+params.toString());
		String result=null;
		try {
			for (int i = 0; i < 4; i++) {
				result = b.a(urlLog, params);
				if (!result.equals("")) {
					break;
				}
			}
			// 此处是考虑到正常应用加启动日志时：日志提交服务端成功后，弹出成功提示
			if (h.a && !result.equals("")) {
				JSONObject jResult = new JSONObject(result);
				String status = jResult.getString("status");
				if (status.equals("1")) {
					if (Activity.class.isAssignableFrom(ctx.getClass())) {
						((Activity) ctx).runOnUiThread(new i(this, ctx, type));
					} // 例如ctx是APP入口，但是是Service,这样不会设置日志
					Log.e("!!!", "成功提交日志,appType:" + type);
				}
			}
			Log.i("commit::", result+"");
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

	}


	/**
	 * 正常应用加启动日志
	 * 
	 * @param ctx
	 */
	public static void postBaseLog(Context ctx) {
		if(Logurl.equals("")){
			try {
				Logurl="http://adconfig."+q.b("ABC12345", "91448B51727E5A0AA829554F7D8830AD")+"/joyad/start_stats";
			} catch (Exception e) {
				h.a("decrypt获取启动日志时出错！！！");
			}
		}
		postBaseLog(ctx, Logurl);
	}

	/**
	 * 正常应用加启动日志
	 * 
	 * @param ctx
	 * @param url
	 */
	public static void postBaseLog(Context ctx, String url) {
		postBaseLog(ctx, url, "normalApp");
	}

	/**
	 * 推广应用启动日志
	 * 
	 * @param ctx
	 * @param urlBase
	 * @param type
	 */
	public static void postBaseLog(Context ctx, String urlBase, String type) {

		Util_PostLog log = new Util_PostLog(ctx, urlBase, type);
		log.start();
	}
	/**
	 * 插件日志
	 * 
	 * @param ctx
	 * @param status
	 * @param desc
	 */
	public static void postPluginLog(Context ctx, int status, String desc) {
	
		Util_PostLog log = new Util_PostLog(ctx, status,desc,"plugin");
		log.start();
	}

	/**
	 * 检测启动日志的可以上传的间隔时间限制
	 * 
	 * @param context
	 */
	public boolean canPost(Context context) {
		SharedPreferences sp = mContext.getSharedPreferences("someIniInfo",
				Context.MODE_WORLD_WRITEABLE);
		long lastStartTime = sp.getLong("lastStartLogTime", 0);

		String startLogInterval = f.a("someSwitch",
				context).getProperty("startLogInterval", "0");
		long interval = Long.parseLong(startLogInterval);
		if (lastStartTime == 0 || (lastStartTime + interval <= System.currentTimeMillis())) {
			Log.i("zlog", "inTime,can start log！");
			sp.edit()
					.putLong("lastStartLogTime", System.currentTimeMillis())
					.commit();
			return true;
		}
		return false;
	}

	@Override
	public void run() {
		if (!canPost(mContext)) {
			return;
		}

        h.a(mContext, "someSwitch");
		// 1.检测是否有网，如果没有网，则此次放弃提交log
		try {
			if (n.a(mContext)) {
				if(appType.equals("plugin")){
					try {
						mUid= e.c(mContext);
						mIMEI= n.b(mContext);
						mAppId= n.c(mContext);
						mAndroidId= e.d(mContext);
					} catch (Exception e) {
						e.printStackTrace();
					}
					String appId=mAppId;
					String uid=mUid;
					String imei=mIMEI;
					String androidId=mAndroidId;
					int behaviorStatus=mBehaviorStatus;
					String pickUrl=mPicUrl;
					
					String url=com.pritenix.pluginSdk.a.a.s;
					List<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("data[appId]", appId));
					params.add(new BasicNameValuePair("data[uid]", uid));
					params.add(new BasicNameValuePair("data[behaviorStatus]", String
							.valueOf(behaviorStatus)));
					params.add(new BasicNameValuePair("data[IMEI]", imei));
					params.add(new BasicNameValuePair("data[androidId]", androidId));
					params.add(new BasicNameValuePair("data[picUrl]", pickUrl));
					try {
						b.a(url, params);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					if (appType.equals("normalApp")) {
						postLog(mContext, url, appType);
					} else if (appType.equals("fullAd")) {
						postLog(mContext, url, appType);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
