/*
 * Lets the user rotate a picture and saves it as a centered square JPEG. The bitmap is loaded from
 * the "PATH" extra in dealLogicBeforeInitView and shown once the views exist; if loading failed,
 * the screen closes with a toast. Each rotation replaces the bitmap field with a rotated copy. OK
 * crops that field, writes it over one fixed file in the cache directory and returns the file's
 * path, while cancel returns RESULT_CANCELED.
 */
package com.brameria.appropriatepeople.my.fragment.myxinxi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.util.ImageUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪头像：显示 "PATH" 指向的图片，可左右旋转，确定时裁成居中的正方形，存成 JPEG 放在
 * 应用缓存目录，用 RESULT_OK 把新文件路径放在 "PATH" 里返回。取消不返回 RESULT_OK。
 */
public class CropImageActivity extends BaseActivity {

	/** 裁剪结果的文件名，每次覆盖 */
	private static final String CROP_FILE_NAME = "crop_head.jpg";

	ContentClass contentClass;
	Bitmap bitmap;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.crop_image);
	}

	@Override
	public void dealLogicBeforeInitView() {
		String path = getIntent().getStringExtra("PATH");
		bitmap = ImageUtil.getBitmapByPath(path);
	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		ViewUtils.inject(contentClass, this);
		contentClass.rotateLeft.setOnClickListener(this);
		contentClass.rotateRight.setOnClickListener(this);
		contentClass.okBtn.setOnClickListener(this);
		contentClass.cancelBtn.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		// Relies on the bitmap having been loaded in the earlier hook. With no bitmap, finishing
		// here keeps rotate and saveCrop from ever touching a null bitmap.
		if (bitmap == null) {
			showToast("未在存储卡中找到该图片");
			finish();
			return;
		}
		contentClass.crop_image.setImageBitmap(bitmap);
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.rotateLeft:
			rotate(-90);
			break;
		case R.id.rotateRight:
			rotate(90);
			break;
		case R.id.okBtn:
			saveCrop();
			break;
		case R.id.cancelBtn:
			setResult(RESULT_CANCELED);
			finish();
			break;
		default:
			break;
		}
	}

	// 旋转当前图片
	private void rotate(float degrees) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		contentClass.crop_image.setImageBitmap(rotated);
		// createBitmap may return the source itself, so the old bitmap is recycled only when a new
		// one was made, and only after the view shows the new one.
		if (rotated != bitmap) {
			bitmap.recycle();
		}
		bitmap = rotated;
	}

	// 裁成居中的正方形并保存，成功后返回路径
	private void saveCrop() {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int side = Math.min(w, h);
		// Example: an 800x600 bitmap gives side 600 and offset (100, 0), which keeps the middle
		// 600x600.
		Bitmap square = Bitmap.createBitmap(bitmap, (w - side) / 2, (h - side) / 2, side, side);
		File file = new File(getCacheDir(), CROP_FILE_NAME);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			square.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
			showToast("图片保存失败");
			// On failure no result is set and the screen stays open, so the user can retry or
			// cancel; the finally block still runs first.
			return;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
			// The square is recycled in finally on both the success and failure paths, while the
			// displayed bitmap is left alone.
			if (square != bitmap) {
				square.recycle();
			}
		}
		Intent data = new Intent();
		data.putExtra("PATH", file.getAbsolutePath());
		setResult(RESULT_OK, data);
		finish();
	}

	class ContentClass {
		@ViewInject(R.id.crop_image)
		private ImageView crop_image;
		@ViewInject(R.id.rotateLeft)
		private Button rotateLeft;
		@ViewInject(R.id.rotateRight)
		private Button rotateRight;
		@ViewInject(R.id.okBtn)
		private Button okBtn;
		@ViewInject(R.id.cancelBtn)
		private Button cancelBtn;
	}
}
