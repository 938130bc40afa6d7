package com.brameria.appropriatepeople.my.fragment.myxinxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.main.activity.MainActivity;
import com.brameria.appropriatepeople.my.Flow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class MyXinXiActivityTest extends Flow {

	private MainActivity main;

	/** Opens the profile from the my tab and waits for the server's nickname and image. */
	private MyXinXiActivity openProfile(String nickname, String image) {
		MyXinXiActivity profile = open(main, R.id.rl_my);
		TextView name = (TextView) profile.findViewById(R.id.tv_name_right);
		Backend.waitFor(() -> nickname.equals(String.valueOf(name.getHint())));
		assertEquals(System.getProperty("server.url") + "images/" + image,
				profile.findViewById(R.id.circleImageView1).getTag());
		return profile;
	}

	/** The picker or the camera gives back a picture; it is cropped, returned and saved. */
	private void pickCropAndSave(MyXinXiActivity profile, int choice, String action, File file, Intent data)
			throws Exception {
		click(profile, R.id.rl_photo);
		ShadowDialog.getLatestDialog().findViewById(choice).performClick();
		Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(action, request.getAction());
		if (file == null) {
			file = new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		}
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("backend/images/p1.png");
				FileOutputStream out = new FileOutputStream(file)) {
			in.transferTo(out);
		}
		shadowOf(profile).receiveResult(request, Activity.RESULT_OK, data);

		request = shadowOf(profile).getNextStartedActivityForResult().intent;
		CropImageActivity crop = start(request);
		click(crop, R.id.okBtn);
		ShadowActivity cropped = shadowOf(crop);
		assertEquals(Activity.RESULT_OK, cropped.getResultCode());
		shadowOf(profile).receiveResult(request, cropped.getResultCode(), cropped.getResultIntent());
		save(profile);
	}

	private static void save(MyXinXiActivity profile) {
		click(profile, R.id.bt_update);
		Backend.waitFor(profile::isFinishing);
	}

	@Test
	public void changesTheNicknameThenTheAvatarFromTheAlbumAndTheCamera() throws Exception {
		main = myTab();
		MyXinXiActivity profile = openProfile("小运", "avatar.png");
		type(profile, R.id.tv_name_right, "  运城人 ");
		save(profile);
		assertEquals("修改成功", toast());

		File album = new File(Environment.getExternalStorageDirectory(), "DCIM/album.png");
		pickCropAndSave(openProfile("运城人", "avatar.png"), R.id.textView1, Intent.ACTION_OPEN_DOCUMENT, album,
				new Intent().setData(Uri.fromFile(album)));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		pickCropAndSave(openProfile("运城人", "up1.jpg"), R.id.textView2, MediaStore.ACTION_IMAGE_CAPTURE, null, null);
		openProfile("运城人", "up2.jpg");
	}

	@Test
	public void anEmptyNicknameIsNotSent() {
		logIn();
		// offline: no profile arrives, so neither the field nor its hint holds a nickname
		Backend.stop();
		MyXinXiActivity profile = start(new Intent(RuntimeEnvironment.getApplication(), MyXinXiActivity.class));
		Backend.waitFor(() -> "链接服务器失败".equals(toast()));
		type(profile, R.id.tv_name_right, "   ");
		click(profile, R.id.bt_update);
		assertEquals("请输入昵称！", toast());
		assertFalse(profile.isFinishing());
		Backend.start();
	}
}
