/*
 * Creates folders and writes bitmaps on external storage, falling back to the app's files
 * directory when storage isn't mounted; ImageUtil writes its scaled uploads into a getSDPath
 * folder.
 */
package com.brameria.appropriatepeople.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.graphics.Bitmap;
import android.os.Environment;

import com.brameria.appropriatepeople.application.SoftApplication;

/**
 * 存储卡上的文件夹和文件
 */
public class SDcardUtil {

	/**
	 * 存储卡根目录下名为 dirName 的文件夹（没有就建），返回绝对路径。
	 * 传入的已是绝对路径时原样使用，所以把结果再传进来得到的还是同一个文件夹。
	 * 没有存储卡时放在应用自己的目录下。
	 */
	public static String getSDPath(String dirName) {
		File dir = new File(dirName);
		if (!dir.isAbsolute()) {
			File root;
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				root = Environment.getExternalStorageDirectory();
			} else {
				// Needs SoftApplication.softApplication to be set by the time this runs.
				root = SoftApplication.softApplication.getFilesDir();
			}
			dir = new File(root, dirName);
		}
		// The result of mkdirs is ignored, so the path comes back even if the folder could not be
		// made.
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	public static boolean isFileOnSDCard(String dir, String fileName) {
		return new File(dir, fileName).exists();
	}

	public static void saveBitmapToSDCard(Bitmap bitmap, String dir, String fileName,
			Bitmap.CompressFormat format) throws IOException {
		File folder = new File(dir);
		folder.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(folder, fileName));
		try {
			bitmap.compress(format, 100, out);
			out.flush();
		} finally {
			// Closed even when compress throws; failures to open or close reach the caller as
			// IOException.
			out.close();
		}
	}
}
