package com.brameria.appropriatepeople.my.fragment.myxinxi;

import static com.brameria.appropriatepeople.my.Flow.click;
import static com.brameria.appropriatepeople.my.Flow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.main.activity.MainActivity;
import com.brameria.appropriatepeople.my.Flow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class MyXinXiActivityTest {

	private MainActivity main;

	@Before
	public void start() {
		Backend.start();
		main = Flow.logIn(Flow.PHONE, Flow.PASSWORD);
		click(main, R.id.rb_tab4);
	}

	@After
	public void stop() {
		Backend.stop();
	}

	/** Opens the profile from the my tab and waits for the server's nickname and image. */
	private MyXinXiActivity openProfile(String nickname, String image) {
		click(main, R.id.rl_my);
		MyXinXiActivity profile = Flow.next(main);
		TextView name = (TextView) profile.findViewById(R.id.tv_name_right);
		Backend.waitFor(() -> nickname.equals(String.valueOf(name.getHint())));
		assertEquals(System.getProperty("server.url") + "images/" + image,
				profile.findViewById(R.id.circleImageView1).getTag());
		return profile;
	}

	/** Crops the picture the screen was given and returns the cropped file to it. */
	private void cropAndKeep(MyXinXiActivity profile) {
		Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
		CropImageActivity crop = Flow.start(request);
		click(crop, R.id.rotateLeft);
		click(crop, R.id.okBtn);
		ShadowActivity shadow = shadowOf(crop);
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		shadowOf(profile).receiveResult(request, shadow.getResultCode(),
				shadow.getResultIntent());
	}

	private static void picture(File file) throws Exception {
		file.getParentFile().mkdirs();
		try (InputStream in = MyXinXiActivityTest.class.getClassLoader().getResourceAsStream("backend/images/p1.png");
				FileOutputStream out = new FileOutputStream(file)) {
			in.transferTo(out);
		}
	}

	private void saveAndWait(MyXinXiActivity profile) {
		click(profile, R.id.bt_update);
		Backend.waitFor(profile::isFinishing);
	}

	@Test
	public void changesTheNicknameThenTheAvatarFromTheAlbumAndTheCamera() throws Exception {
		MyXinXiActivity profile = openProfile("小运", "avatar.png");
		Flow.type(profile, R.id.tv_name_right, "  运城人 ");
		saveAndWait(profile);
		assertEquals("修改成功", toast());

		// album: the picker's document comes back, is cropped and uploaded with the nickname
		profile = openProfile("运城人", "avatar.png");
		click(profile, R.id.rl_photo);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.textView1).performClick();
		Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		File album = new File(Environment.getExternalStorageDirectory(), "DCIM/album.png");
		picture(album);
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(album)));
		assertTrue(!dialog.isShowing());
		cropAndKeep(profile);
		saveAndWait(profile);

		// camera: it writes the photo into the file it was given
		profile = openProfile("运城人", "up1.jpg");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(profile, R.id.rl_photo);
		ShadowDialog.getLatestDialog().findViewById(R.id.textView2).performClick();
		Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
		cropAndKeep(profile);
		saveAndWait(profile);
		openProfile("运城人", "up2.jpg");
	}

	@Test
	public void anEmptyNicknameIsNotSent() {
		// offline: no profile arrives, so neither the field nor its hint holds a nickname
		Backend.stop();
		MyXinXiActivity profile = Robolectric.buildActivity(MyXinXiActivity.class).setup().get();
		Backend.waitFor(() -> "链接服务器失败".equals(toast()));
		Flow.type(profile, R.id.tv_name_right, "   ");
		click(profile, R.id.bt_update);
		assertEquals("请输入昵称！", toast());
		assertTrue(!profile.isFinishing());
		Backend.start();
	}
}
