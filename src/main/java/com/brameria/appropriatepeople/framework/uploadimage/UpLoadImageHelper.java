package com.brameria.appropriatepeople.framework.uploadimage;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 以 multipart 表单上传请求参数和图片。网络在自己的线程里进行，回调总在主线程，
 * 因为有的调用者在工作线程里启动它。
 */
public class UpLoadImageHelper {

	public interface OnUploadImageArrayCompleteListener {
		void onUploadImageArraySuccess(PublishResponse response);

		void onUploadImageArrayFailed();
	}

	private static final String BOUNDARY = "----UpLoadImageHelperBoundary";
	private static UpLoadImageHelper instance;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private UpLoadImageHelper() {
	}

	public static synchronized UpLoadImageHelper getInstance(Context context) {
		if (instance == null) {
			instance = new UpLoadImageHelper();
		}
		return instance;
	}

	public void upLoadingImageArray(final Request request, final FormFile formFile,
			final OnUploadImageArrayCompleteListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				PublishResponse response = null;
				try {
					if (request != null) {
						response = (PublishResponse) request.parser.parse(post(request, formFile));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				final PublishResponse result = response;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (result != null && result.code == 0) {
							listener.onUploadImageArraySuccess(result);
						} else {
							listener.onUploadImageArrayFailed();
						}
					}
				});
			}
		}).start();
	}

	private String post(Request request, FormFile formFile) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
		try {
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			OutputStream out = conn.getOutputStream();
			for (Map.Entry<String, String> entry : request.paramsMap.entrySet()) {
				out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
						+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes("UTF-8"));
				out.write(entry.getValue().getBytes("UTF-8"));
				out.write("\r\n".getBytes("UTF-8"));
			}
			if (formFile != null) {
				for (InputStream in : formFile.inStreams) {
					if (in == null) {
						continue;
					}
					out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + formFile.parameterName
							+ "\"; filename=\"" + formFile.fileName + "\"\r\nContent-Type: " + formFile.contentType
							+ "\r\n\r\n").getBytes("UTF-8"));
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) != -1;) {
						out.write(buffer, 0, n);
					}
					in.close();
					out.write("\r\n".getBytes("UTF-8"));
				}
			}
			out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			return HttpRequestAsyncTask.readBody(conn);
		} finally {
			conn.disconnect();
		}
	}
}
