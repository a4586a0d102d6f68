/*
 * Builds request data: a browser-style User-Agent, parameter maps, a query string with encoded
 * values, and account values taken from UserAccountManager. Each common-parameter getter returns a
 * new empty HashMap for the caller to fill. getH5CommonParams fills one, and
 * joinParasWithEncodedValue turns a map into "key=value&key=value" text.
 */
package com.welnozo.android.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.utils.RSADefault;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ParamsUtil {
	
	public static String EQUAL_SIGN = "=";
	public static String URL_AND_PARA_SEPARATOR = "?";
	public static String PARAMETERS_SEPARATOR = "&";
	public static String PATHS_SEPARATOR = "/";
	
	/**
	 * Reads the hidden framework string web_user_agent by reflection and uses a built-in template
	 * if that fails or comes back empty. The template's two %s slots take the platform text and
	 * "Mobile ". For example, release "9", locale en_US, model "M1" and build "ABC1" give "9;
	 * en-us; M1 Build/ABC1".
	 */
	public static String getUserAgent(Context context) {
		String userAgent = null;
		if (context != null) {
			try {
				Class<?> webSettingClass = Class
						.forName("com.android.internal.R$string");
				java.lang.reflect.Field localField = webSettingClass
						.getDeclaredField("web_user_agent");
				int id = ((Integer) localField.get(null)).intValue();
				userAgent = context.getString(id);
			} catch (Throwable e) {
			}
		}
		if (TextUtils.isEmpty(userAgent)) {
			userAgent = "Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 %sSafari/533.1";
		}
		Locale locale = Locale.getDefault();
		StringBuffer buffer = new StringBuffer();
		// Add version
		final String version = Build.VERSION.RELEASE;
		if (version.length() > 0) {
			buffer.append(version);
		} else {
			// default to "1.0"
			buffer.append("1.0");
		}
		buffer.append("; ");
		// add language
		final String language = locale.getLanguage();
		if (language != null) {
			buffer.append(language.toLowerCase());
			final String country = locale.getCountry();
			if (country != null) {
				buffer.append("-");
				buffer.append(country.toLowerCase());
			}
		} else {
			// default to "en"
			buffer.append("en");
		}

		// The model is added only on release builds, whose codename is "REL".
		if ("REL".equals(Build.VERSION.CODENAME)) {
			final String model = Build.MODEL;
			if (model.length() > 0) {
				buffer.append("; ");
				buffer.append(model);
			}
		}
		final String id = Build.ID;
		if (id.length() > 0) {
			buffer.append(" Build/");
			buffer.append(id);
		}
		return String.format(userAgent, buffer, "Mobile ");
	}

	/**
	 * 公共参数（空）
	 */
	public static Map<String, Object> getCommonParams() {

		return new HashMap<String, Object>();
	}
	
	/**
	 * 公共参数（空）
	 */
	public static Map<String, Object> getCommonParams(String device) {

		return new HashMap<String, Object>();
	}

	public static Map<String, Object> getCommonParams4() {
		return new HashMap<String, Object>();
	}

	/**
	 * H5 公共参数，含加密后的 uid 和时间戳
	 */
	public static Map<String, Object> getH5CommonParams() {
		// The uid is RSA-encrypted and then URL-encoded, and it is empty when there is no account
		// data. "v" is the current time in milliseconds, stored as a Long.
		Map<String, Object> commonParams = getCommonParams4();
		try {
			commonParams.put("uid", URLEncoder.encode(getUidRsa(), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		commonParams.put("v", System.currentTimeMillis());
		return commonParams;
	}

	

	/**
	 * Keys are written unencoded. String values go through utf8Encode, while Integer, Float and
	 * Double values are written as numbers. Any other value, null or Long included, leaves "key="
	 * empty. No "&" trails the last entry, entries follow the map's iteration order, and a null or
	 * empty map gives "".
	 */
	public static String joinParasWithEncodedValue(Map<String, Object> map) {
		StringBuilder res = new StringBuilder("");
		if (null != map && map.size() > 0) {
			try {
				java.util.Iterator<?> iterator = null;
				iterator = map.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator
							.next();
					res.append(entry.getKey());
					res.append(EQUAL_SIGN);
					
					Object o = entry.getValue();
					if(o instanceof String){
						
						res.append(utf8Encode((String) o));
					}else if(o instanceof Integer){
						res.append(((Integer) o).intValue());
					}else if(o instanceof Float){
						res.append(((Float) o).doubleValue());
					}else if(o instanceof Double){
						res.append(((Double) o).doubleValue());
					}else{
						res.append("");
					}
					
					
					if (iterator.hasNext()) {
						res.append(PARAMETERS_SEPARATOR);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return res.toString();
	}

	/**
	 * utf8编码
	 */
	public static String utf8Encode(String string) {
		String temp = string;
		// Null or empty input is returned as it came; if encoding fails, the error is logged and
		// the original string is returned.
		if (TextUtils.isEmpty(string)) {
			return temp;
		} else {
			// A string of only the characters URL encoding keeps (letters, digits, . - * _) is
			// returned unchanged. For example "a b" becomes "a+b", and "张" becomes "%E5%BC%A0".
			if (string.matches("[\\w.*-]+")) {
				return temp;
			} else {
				try {
					temp = URLEncoder.encode(string, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					Log.e("TAG", string + "utf8 encode error");
				}

			}
		}
		return temp;
	}

	/**
	 * Reads 8 KB chunks until end of stream, then decodes all the bytes at once, so a multi-byte
	 * character split between chunks still decodes. The caller must close the stream.
	 */
	public static String readStreamToString(InputStream is, String encoding)
			throws Exception {
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		int size;
		byte[] buffer = new byte[8192];
		while ((size = is.read(buffer)) != -1) {
			bao.write(buffer, 0, size);
		}
		byte[] bf = bao.toByteArray();
		String result = new String(bf, encoding);
		bao.close();
		return result;
	}
	
	// 设备 id，目前总是返回空字符串
	public static String getDeviceId(){
		String device_id = "";
		if (UserAccountManager.getInstance().getData() != null) {
			
		}
		return device_id;
	}

	public static String getAuthorized() {
		if (UserAccountManager.getInstance().getData() == null) {
			return "";
		} else {
			return UserAccountManager.getInstance().getData().getAccessToken();
		}
	}
	
	/**
	 * Returns "" when there is no account data or the uid is empty, and "EncryptFailureUID" when
	 * encryption throws, so a non-empty result is not always ciphertext.
	 */
	public static String getUidRsa() {
		if (UserAccountManager.getInstance().getData() == null) {
			return "";
		} else {
			String uid = UserAccountManager.getInstance().getData().getUid();
			if (TextUtils.isEmpty(uid)) {
				return "";
			} else {
				String rsaUid = "EncryptFailureUID";
				try {
					rsaUid = RSADefault.encrypt(uid);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return rsaUid;
			}
		}
	}


}
