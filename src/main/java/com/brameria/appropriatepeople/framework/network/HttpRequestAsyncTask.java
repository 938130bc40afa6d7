package com.brameria.appropriatepeople.framework.network;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.brameria.appropriatepeople.framework.bean.BaseResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 以表单 POST 发送请求，在后台线程用请求的解析器解析返回文本，在主线程回调。
 * 请求为空、连接失败或返回无法解析时回调 onComplete(null, …)。
 */
public class HttpRequestAsyncTask<T extends BaseResponse> extends AsyncTask<Request, Void, T> {

	public interface OnCompleteListener<T> {
		void onComplete(T result, String resultString);
	}

	private final OnCompleteListener<T> listener;
	private String resultString;

	public HttpRequestAsyncTask(OnCompleteListener<T> listener) {
		this.listener = listener;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T doInBackground(Request... requests) {
		Request request = requests[0];
		if (request == null) {
			return null;
		}
		try {
			resultString = post(request.url, encodeForm(request.paramsMap));
			// 不是 JSON 对象的返回（如错误页面）不交给解析器
			if (!(JSON.parse(resultString) instanceof Map)) {
				return null;
			}
			return (T) request.parser.parse(resultString);
		} catch (Exception e) {
			e.printStackTrace();
			resultString = e.toString();
			return null;
		}
	}

	@Override
	protected void onPostExecute(T result) {
		if (listener != null) {
			listener.onComplete(result, resultString);
		}
	}

	/** 表单编码：每个参数一个字段，UTF-8 */
	private static String encodeForm(Map<String, String> params) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
		}
		return sb.toString();
	}

	private static String post(String url, String body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			return readBody(conn);
		} finally {
			conn.disconnect();
		}
	}

	/** 读取 2xx 的返回文本，其他状态抛出异常 */
	public static String readBody(HttpURLConnection conn) throws Exception {
		int status = conn.getResponseCode();
		if (status / 100 != 2) {
			throw new Exception("HTTP " + status);
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
