/*
 * Resolves gallery Uris to file paths and decodes images downsampled by powers of two. getPath
 * dispatches on the Uri form: document Uris go to getDocumentPath, which builds external-storage
 * paths directly and sends download and media ids to getDataColumn, a MediaStore DATA query. Other
 * content Uris query that column directly, and file Uris give their own path. decodeSampled reads
 * the bounds, picks a sample size and decodes once; getBitmapByPath, parseBitmapToSD and
 * CommonUtil.getimage all go through it, and parseBitmapToSD then scales exactly and writes a JPEG
 * into a getSDPath folder.
 */
package com.brameria.appropriatepeople.util;

import java.io.File;
import java.io.FileOutputStream;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 图片路径、读取和缩放
 */
public class ImageUtil {

	/** 头像预览的最大边长 */
	private static final int PREVIEW_SIZE = 480;

	/**
	 * 相册返回的 uri 换成文件路径，找不到时返回 null
	 */
	public static String getPath(Context context, Uri uri, ContentResolver resolver) {
		if (uri == null) {
			return null;
		}
		// DocumentsContract exists only from KitKat on, so older systems go straight to the scheme
		// checks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
			return getDocumentPath(uri, resolver);
		}
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			return getDataColumn(resolver, uri, null, null);
		}
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}

	@TargetApi(19)
	private static String getDocumentPath(Uri uri, ContentResolver resolver) {
		String docId = DocumentsContract.getDocumentId(uri);
		String authority = uri.getAuthority();
		if ("com.android.externalstorage.documents".equals(authority)) {
			// "primary:DCIM/a.jpg"
			String[] split = docId.split(":");
			// Only the primary volume is mapped; other volumes and ids without a colon end in the
			// final null.
			if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
				return Environment.getExternalStorageDirectory() + "/" + split[1];
			}
		} else if ("com.android.providers.downloads.documents".equals(authority)) {
			try {
				// Download ids are parsed as numeric row ids of the public downloads Uri; a
				// non-numeric id throws NumberFormatException and gives null.
				Uri contentUri = ContentUris.withAppendedId(
						Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
				return getDataColumn(resolver, contentUri, null, null);
			} catch (NumberFormatException e) {
				return null;
			}
		} else if ("com.android.providers.media.documents".equals(authority)) {
			// "image:123"
			String[] split = docId.split(":");
			// Only image ids are looked up, by _ID as a bound selection argument; video or audio
			// ids return null.
			if ("image".equals(split[0]) && split.length > 1) {
				return getDataColumn(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						MediaStore.Images.Media._ID + "=?", new String[] { split[1] });
			}
		}
		return null;
	}

	private static String getDataColumn(ContentResolver resolver, Uri uri, String selection,
			String[] selectionArgs) {
		Cursor cursor = null;
		try {
			// Any failure here, including getColumnIndexOrThrow finding no DATA column, is printed
			// and yields null; finally closes the cursor on every path, the early return too.
			cursor = resolver.query(uri, new String[] { MediaStore.Images.Media.DATA }, selection,
					selectionArgs, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	 * 按路径读出缩小后的图片，读不出返回 null
	 */
	public static Bitmap getBitmapByPath(String path) {
		if (path == null) {
			return null;
		}
		// 480 only bounds the sampling, so the preview can still be up to just under 960 px on its
		// longest side.
		return decodeSampled(path, PREVIEW_SIZE);
	}

	/**
	 * 把图片缩到最长边不超过 size 像素，存成 JPEG 放到存储卡上，返回新文件的路径。
	 * 失败时返回原路径。
	 */
	public static String parseBitmapToSD(String path, int size) {
		if (path == null) {
			return path;
		}
		// A power-of-two sample cuts memory first; the exact fit to size follows.
		Bitmap bitmap = decodeSampled(path, size);
		if (bitmap == null) {
			return path;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int max = Math.max(w, h);
		if (max > size) {
			// Keeps the aspect ratio with integer math: 1500x1000 with size 800 becomes 800x533.
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w * size / max, h * size / max, true);
			// createScaledBitmap can hand back the same object when nothing changes, and that one
			// is kept, so it must not be recycled.
			if (scaled != bitmap) {
				bitmap.recycle();
			}
			bitmap = scaled;
		}
		String name = new File(path).getName();
		int dot = name.lastIndexOf('.');
		// dot > 0 keeps a name such as ".jpg" whole instead of cutting it to nothing.
		if (dot > 0) {
			name = name.substring(0, dot);
		}
		// Files with the same base name, even from different folders, map to the same upload_ file
		// and overwrite it.
		File out = new File(SDcardUtil.getSDPath("yuncheng"), "upload_" + name + ".jpg");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(out);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
			// The finally block still runs after this return, recycling the bitmap and closing the
			// stream.
			return out.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the caller gets the original path back, so the result is a path either
			// way.
			return path;
		} finally {
			bitmap.recycle();
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
				}
			}
		}
	}

	// 按最长边 size 算采样率读图
	static Bitmap decodeSampled(String path, int size) {
		if (!new File(path).isFile()) {
			return null;
		}
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// allocated; an unreadable file leaves them non-positive, which returns null below.
		BitmapFactory.decodeFile(path, opts);
		int max = Math.max(opts.outWidth, opts.outHeight);
		if (max <= 0) {
			return null;
		}
		int sample = 1;
		// Doubles the sample while the halved side would still reach size: 4000 px with size 480
		// passes at 2000, 1000 and 500, stops at 250, and so decodes at sample 8, 500 px.
		while (max / (sample * 2) >= size) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		// Can still return null if the full decode fails.
		return BitmapFactory.decodeFile(path, opts);
	}
}
