package com.brameria.appropriatepeople.framework.uploadimage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传的文件：表单字段名、文件名和一个或多个数据流。为空的流不发送。
 */
public class FormFile {

	public String parameterName;
	public String fileName;
	public String contentType = "image/jpeg";
	public List<InputStream> inStreams = new ArrayList<InputStream>();

	public FormFile(String parameterName, InputStream inStream, String fileName) {
		this.parameterName = parameterName;
		this.fileName = fileName;
		inStreams.add(inStream);
	}

	public FormFile(String parameterName, List<InputStream> inStreams, String fileName) {
		this.parameterName = parameterName;
		this.fileName = fileName;
		if (inStreams != null) {
			this.inStreams.addAll(inStreams);
		}
	}
}
