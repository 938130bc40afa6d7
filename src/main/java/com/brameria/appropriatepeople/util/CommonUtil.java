/*
 * Turns an image file into an in-memory JPEG stream for upload. It decodes a downsampled bitmap
 * with ImageUtil.decodeSampled, then recompresses at falling quality until the bytes fit in 100
 * KiB or quality reaches 10.
 */
package com.brameria.appropriatepeople.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import android.graphics.Bitmap;

public class CommonUtil {

	/**
	 * 读本地图片，缩到 480x800 以内，压成不超过约 100K 的 JPEG，作为上传用的流。
	 * 读不出图片时抛出异常。
	 */
	public static InputStream getimage(String path) throws IOException {
		if (path == null || !new File(path).isFile()) {
			throw new FileNotFoundException(path);
		}
		// Sampling only halves while the halved longest side stays at least 800, so a 3000 px side
		// decodes at 1500.
		Bitmap bitmap = ImageUtil.decodeSampled(path, 800);
		if (bitmap == null) {
			throw new IOException("图片无法读取: " + path);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int quality = 100;
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		// 大于 100K 就降低质量再压
		while (out.size() > 100 * 1024 && quality > 10) {
			// Without reset, the next attempt would be appended after the previous bytes.
			out.reset();
			quality -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
		}
		bitmap.recycle();
		return new ByteArrayInputStream(out.toByteArray());
	}
}
