/*
 * Screen for viewing and editing the user's nickname and avatar. On setup it reads the login flag
 * and userId from the "isLogin" preferences and, if the user is logged in, fetches the profile to
 * fill the avatar and the nickname hint; otherwise it opens LoginActivity. Tapping the photo row
 * opens a bottom dialog for gallery, camera or cancel. Either image result goes to
 * CropImageActivity, and the cropped path comes back to set path and isPhoto. The update button
 * then uploads the image together with the nickname on a worker thread, or sends the nickname
 * alone.
 */
package com.brameria.appropriatepeople.my.fragment.myxinxi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.application.SoftApplication;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.bean.SubBaseResponse;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.framework.uploadimage.FormFile;
import com.brameria.appropriatepeople.framework.uploadimage.PublishResponse;
import com.brameria.appropriatepeople.framework.uploadimage.UpLoadImageHelper;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.my.fragment.myxinxi.parser.MyXinXiResponse;
import com.brameria.appropriatepeople.util.ImageUtil;
import com.brameria.appropriatepeople.util.StringUtil;
import com.brameria.appropriatepeople.widget.CircleImageView;
import com.brameria.appropriatepeople.widget.ClearEditText;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的信息
 * 
 * 
 */
public class MyXinXiActivity extends BaseActivity {
	/**
	 * Holds the injected views; it stays null until initView runs, and every callback that touches
	 * views relies on that.
	 */
	ContentClass contentClass;
	/**
	 * 通过拍照
	 */
	private static final int CAMERA_WITH_DATA = 3023;
	/**
	 * 从相册中选择
	 */
	private static final int PHOTO_PICKED_WITH_DATA = 3021;
	/**
	 * 照相机拍照得到的图片
	 */
	private static File mCurrentPhotoFile;
	/**
	 * Form field name that carries the avatar file in the multipart upload.
	 */
	public static String UploadImgKey = "files";
	/**
	 * 剪切头像
	 */
	private static final int CAMERA_CROP_DATA = 3022;

	/**
	 * PHOTO_DIR and mFileName are set anew on each camera launch in doTakePhoto.
	 */
	private File PHOTO_DIR = null;
	private String mFileName;
	/**
	 * Preferences file named "isLogin", which supplies both the login flag and userId.
	 */
	private SharedPreferences sp;

	/**
	 * The bitmap loader and avatar display config are shared instances taken from SoftApplication.
	 */
	BitmapUtils bitmapUtils;

	BitmapDisplayConfig config;

	/**
	 * Path of the cropped image; it is set only by a crop result.
	 */
	String path;

	String userId;

	/**
	 * Becomes true after a successful crop and is never reset, so every later update goes through
	 * the upload path.
	 */
	Boolean isPhoto = false;

	/**
	 * Built lazily on the first photo-row tap and reused afterwards.
	 */
	Dialog dialog;

	/**
	 * Name sent on update; it is recomputed from the field or its hint each time the button is
	 * pressed.
	 */
	String nickname;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.myxinxi_activity);

	}

	/**
	 * xUtils ViewUtils.inject fills these private fields using the view ids in their annotations.
	 */
	class ContentClass {

		@ViewInject(R.id.iv_back)
		private ImageView iv_back;

		@ViewInject(R.id.bt_update)
		private Button bt_update;

		@ViewInject(R.id.rl_photo)
		private RelativeLayout rl_photo;

		@ViewInject(R.id.circleImageView1)
		private CircleImageView circleImageView1;

		/**
		 * Its hint shows the current nickname, which the update button uses when the field is left
		 * empty.
		 */
		@ViewInject(R.id.tv_name_right)
		private ClearEditText name;

	}

	@Override
	public void dealLogicBeforeInitView() {
		config = SoftApplication.softApplication.userHeaderConfig;
		bitmapUtils = SoftApplication.softApplication.bitmapUtils;
		// The flag defaults to false and userId to null, so a missing preferences file sends the
		// user to login.
		sp = getSharedPreferences("isLogin", MODE_PRIVATE);
		boolean isLogin = sp.getBoolean("isLogin", false);
		if (isLogin) {
			userId = sp.getString("userId", null);
			// The profile reply is handled asynchronously in getMyXinXiData's listener.
			getMyXinXiData(userId);

		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			// The activity is not finished here, so it stays underneath the login screen.
			startActivity(intent);
		}

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		// Injection must come before the listener calls below, which would otherwise meet null
		// fields.
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.rl_photo.setOnClickListener(this);
		contentClass.bt_update.setOnClickListener(this);

	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.rl_photo:
			// Reuses the existing dialog when it is hidden; when none exists yet, or when it is
			// already showing, a new one is built, wired and shown.
			if (dialog != null && !dialog.isShowing()) {
				dialog.show();
			} else {
				dialog = new Dialog(this, R.style.Theme_dialog);
				dialog.setContentView(R.layout.bottom_dialog);
				// The three dialog entries report to this same onClickEvent as textView1
				// (gallery), textView2 (camera) and textView3 (cancel).
				dialog.findViewById(R.id.textView1).setOnClickListener(this);
				dialog.findViewById(R.id.textView2).setOnClickListener(this);
				dialog.findViewById(R.id.textView3).setOnClickListener(this);

				Window window = dialog.getWindow();
				window.setGravity(Gravity.BOTTOM);
				WindowManager.LayoutParams lp = window.getAttributes();
				// Stretches the dialog to the full screen width at the bottom of the screen.
				lp.width = getScreenWidth();
				window.setAttributes(lp);
				window.setWindowAnimations(R.style.bottomdialogstyle);

				dialog.show();
			}
			break;

		case R.id.bt_update:

			// When the field is empty the hint is used instead, so with an empty field and a hint
			// of "Tom" the nickname becomes "Tom"; a blank result stops with a toast.
			if (contentClass.name.getText().toString().trim() == null
					|| contentClass.name.getText().toString().trim().equals("")) {
				nickname = contentClass.name.getHint().toString().trim();
				if (TextUtils.isEmpty(nickname)) {
					showToast("请输入昵称！");
					contentClass.name.requestFocus();
					break;
				}
			} else {
				nickname = contentClass.name.getText().toString().trim();
				if (TextUtils.isEmpty(nickname)) {
					showToast("请输入昵称！");
					contentClass.name.requestFocus();
					break;
				}
			}

			// If a crop has finished, the image and name are uploaded together; otherwise only the
			// name is sent.
			if (isPhoto) {
				upLoadHeaderImg(userId, nickname, path);
			} else {
				updateMyXinXiData2(userId, nickname);
			}

			break;

		case R.id.textView1:
			try {

				Intent intent;
				// From KitKat (API 19) on, the document picker is used; older systems fall back to
				// ACTION_GET_CONTENT.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					intent = new Intent(Intent.ACTION_OPEN_DOCUMENT, null);
				} else {
					intent = new Intent(Intent.ACTION_GET_CONTENT, null);
				}
				intent.setType("image/*");
				// The chosen image returns in onActivityResult under PHOTO_PICKED_WITH_DATA.
				startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);

			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
				showToast("没有找到照片");
			}
			break;
		case R.id.textView2:
			doPickPhotoAction();

			break;
		case R.id.textView3:
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 拍照获取图片
	 * 
	 */
	private void doPickPhotoAction() {
		// The camera writes its output to external storage, so a storage card that is not mounted
		// stops here with a toast.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			doTakePhoto();
		} else {
			showToast("没有可用的存储卡");
			return;
		}

	}

	/**
	 * 启动摄相头获取图片
	 */
	protected void doTakePhoto() {
		try {
			PHOTO_DIR = Environment.getExternalStorageDirectory();
			// Names the file with the current millisecond count plus ".jpg" and creates it empty
			// so the camera app has a target to write into.
			mFileName = System.currentTimeMillis() + ".jpg";
			// Kept in a static field so that onActivityResult can read the path back after the
			// camera returns.
			mCurrentPhotoFile = new File(PHOTO_DIR, mFileName);
			if (!mCurrentPhotoFile.exists()) {
				mCurrentPhotoFile.createNewFile();
			}
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
			// Because the output location is given, the camera result's intent data is not used;
			// CAMERA_WITH_DATA reads mCurrentPhotoFile instead.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
			startActivityForResult(intent, CAMERA_WITH_DATA);
		} catch (Exception e) {
			showToast("未找到系统相机程序");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The chooser dialog is closed on every result, cancelled ones included.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// Cancelled or failed results do nothing beyond closing the dialog.
		if (resultCode == RESULT_OK) { // 获取图片
			switch (requestCode) {
			case PHOTO_PICKED_WITH_DATA:
				Uri uri = data.getData();
				if (uri == null) {
					showToast("没找到图片");
					return;
				}
				String uriPath = uri.getPath();
				System.out.println("--------------------------->" + uriPath);

				String currentFilePath;
				// A path containing "//" keeps the text after the first "//": "/a//sdcard/x.jpg"
				// becomes "sdcard/x.jpg". Other paths are resolved through the content resolver.
				if (uriPath.contains("//")) {
					currentFilePath = uriPath.split("//")[1];
				} else {
					currentFilePath = ImageUtil.getPath(this, uri, getContentResolver());
				}
				System.out.println("--------------------------->" + currentFilePath);
				if (!StringUtil.isNullOrEmpty(currentFilePath)) {
					// CropImageActivity receives the source file under "PATH" and answers with
					// CAMERA_CROP_DATA.
					Intent intent = new Intent(this, CropImageActivity.class);
					intent.putExtra("PATH", currentFilePath);
					startActivityForResult(intent, CAMERA_CROP_DATA);
				} else {
					showToast("未在存储卡中找到该图片");
				}
				break;
			case CAMERA_WITH_DATA:
				String currentFilePath2 = mCurrentPhotoFile.getPath();
				Intent intent = new Intent(this, CropImageActivity.class);
				intent.putExtra("PATH", currentFilePath2);
				startActivityForResult(intent, CAMERA_CROP_DATA);
				break;
			// The crop result carries the cropped file path under "PATH"; it is stored for the
			// next update and previewed in the avatar view.
			case CAMERA_CROP_DATA:
				isPhoto = true;
				path = data.getStringExtra("PATH");
				Bitmap bitmap = ImageUtil.getBitmapByPath(path);
				contentClass.circleImageView1.setImageBitmap(bitmap);
				break;
			default:
				break;
			}
		}
	}

	// 获取网络数据
	private void getMyXinXiData(String userId) {
		Request request = RequestMaker.getInstance().getMyXinXiDataRequest(userId);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<MyXinXiResponse>() {

			@Override
			public void onComplete(MyXinXiResponse result, String resultString) {
				// A null result means the request failed; code 0 means success, and any other code
				// shows the server's msg.
				if (result != null) {
					if (result.code == 0) {
						// The avatar is shown only when an image URL is present; the hint and
						// nickname are filled either way.
						if (result.bean.userImg != null) {
							bitmapUtils.display(contentClass.circleImageView1, result.bean.userImg, config);
						} else {
							System.out.println("-------nickname" + result.bean.nickname);
						}
						contentClass.name.setHint(result.bean.nickname);
						nickname = result.bean.nickname;
					} else {
						showToast(result.msg);
					}
				} else {
					showToast("链接服务器失败");
				}
			}
		});
	}

	// 修改网络数据
	private void updateMyXinXiData2(String userId, final String name) {
		// The progress dialog is dismissed first in the callback, so it closes on every outcome.
		showProgressDialog("修改信息中...");

		Request request = RequestMaker.getInstance().updateMyXinXiDataRequest2(userId, name);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<SubBaseResponse>() {

			@Override
			public void onComplete(SubBaseResponse result, String resultString) {
				dismissProgressDialog();
				if (result != null) {
					if (result.code == 0) {
						showToast("修改成功");
						// On success the hint takes the new name, and the screen then closes.
						contentClass.name.setHint(name);
						finish();
					} else {
						showToast(result.msg);
					}
				} else {
					showToast("链接服务器失败");
				}
			}
		});
	}

	/**
	 * 上传头像操作
	 */
	public void upLoadHeaderImg(final String userId, final String userName, final String path) {

		showProgressDialog("头像上传中...");

		// The image is prepared and the request built off the UI thread, since parseBitmapToSD
		// writes a file.
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Writes a processed copy of the cropped image and returns that copy's path, which
				// is what gets uploaded.
				String uploadPath = ImageUtil.parseBitmapToSD(path, 320);

				try {
					Request request = RequestMaker.getInstance().updateMyXinXiDataRequest(userId, userName);
					FileInputStream inStream = new FileInputStream(uploadPath);
					List<InputStream> ins = new ArrayList<InputStream>();
					ins.add(inStream);
					// Sends the file under UploadImgKey with its name after the last "/":
					// "/sdcard/a/b.jpg" is sent as "b.jpg".
					FormFile formFile = new FormFile(UploadImgKey, ins,
							(uploadPath.substring(uploadPath.lastIndexOf("/") + 1)));
					UpLoadImageHelper.getInstance(MyXinXiActivity.this).upLoadingImageArray(request, formFile,
							new UpLoadImageHelper.OnUploadImageArrayCompleteListener() {

								@Override
								public void onUploadImageArraySuccess(PublishResponse response) {
									dismissProgressDialog();
									Bitmap bitmap = ImageUtil.getBitmapByPath(path);
									contentClass.circleImageView1.setImageBitmap(bitmap);
									// On success the avatar shows the local cropped file and the
									// screen closes without refetching the profile.
									finish();
								}

								@Override
								public void onUploadImageArrayFailed() {
									dismissProgressDialog();
								}
							});
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					// Dialog and toast calls are moved to the UI thread because this catch runs on
					// the worker thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							dismissProgressDialog();
							showToast("未在存储卡中找到该图片");
						}
					});
				}
			}
		}).start();
	}

}
