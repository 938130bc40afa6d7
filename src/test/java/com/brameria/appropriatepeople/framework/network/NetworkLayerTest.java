/*
 * Robolectric tests that run RequestMaker's requests against the Backend rule's server, which
 * starts fresh for each test. They cover registering with the code the server issued and then
 * logging in, null results for a null request or a stopped server, and a post uploaded with an
 * image through UpLoadImageHelper that then shows up in the poster's list with an image URL that
 * answers.
 */
package com.brameria.appropriatepeople.framework.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.framework.bean.SubBaseResponse;
import com.brameria.appropriatepeople.framework.uploadimage.FormFile;
import com.brameria.appropriatepeople.framework.uploadimage.PublishResponse;
import com.brameria.appropriatepeople.framework.uploadimage.UpLoadImageHelper;
import com.brameria.appropriatepeople.my.fragment.myfabu.parser.MyFaBuResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

	private final RequestMaker maker = RequestMaker.getInstance();

	@Rule
	public final Backend backend = new Backend();


	@Test
	public void registerWithTheIssuedCodeThenLogIn() {
		String phone = "13912345678";
		// Code 0 is success in these answers; the code request makes the server issue a code for
		// the phone.
		assertEquals(0, Backend.<SubBaseResponse>send(maker.getValidateCodeRespone(phone)).code);
		// The issued code is read straight from the test server.
		String code = Backend.server.smsCode(phone);
		assertNotNull(code);
		assertEquals(0, Backend.<SubBaseResponse>send(maker.getRegistRequest(phone, "pass123", code)).code);

		SubBaseResponse login = Backend.send(maker.getLoginRequst(phone, "pass123"));
		assertEquals(0, login.code);
		assertNotNull(login.userId);

		SubBaseResponse wrong = Backend.send(maker.getLoginRequst(phone, "nope"));
		// A wrong password gives a non-zero code and this exact message.
		assertNotEquals(0, wrong.code);
		assertEquals("密码错误", wrong.msg);
	}

	@Test
	public void aFailedConnectionOrANullRequestGivesNull() {
		// A null request must come back as null.
		assertNull(Backend.send(null));
		// With the server stopped the connection fails, which must also give null.
		Backend.stop();
		assertNull(Backend.send(maker.getLoginRequst("13800000000", "123456")));
		// Restarted so that the rule's after has a running server to stop.
		Backend.start();
	}

	@Test
	public void postedAdWithImageIsListedAndItsImageAnswers() throws Exception {
		// Logs in with an account that the fresh store is expected to hold.
		String userId = Backend.<SubBaseResponse>send(maker.getLoginRequst("13800000000", "123456")).userId;
		Request post = maker.doUploadRequst(userId, "104", "421", "九成新自行车", "1", null, "骑了半年", "东区", "王先生",
				"13800000000", "1", null, null, null, "300");
		// The list carries a four-byte stream and a null entry.
		FormFile image = new FormFile("files", new ArrayList<>(Arrays.asList(
				new ByteArrayInputStream(new byte[] { (byte) 0x89, 'P', 'N', 'G' }), null)), "sss.jpg");
		final AtomicReference<String> outcome = new AtomicReference<>();
		UpLoadImageHelper.getInstance(RuntimeEnvironment.getApplication()).upLoadingImageArray(post, image,
				new UpLoadImageHelper.OnUploadImageArrayCompleteListener() {
					@Override
					public void onUploadImageArraySuccess(PublishResponse response) {
						// Records where the callback ran, so a success delivered off the main
						// thread fails the check below.
						outcome.set(Looper.myLooper() == Looper.getMainLooper() ? "success" : "off main thread");
					}

					@Override
					public void onUploadImageArrayFailed() {
						outcome.set("failed");
					}
				});
		// The upload is asynchronous; waitFor drains the main looper until a callback has set
		// outcome.
		Backend.waitFor(() -> outcome.get() != null);
		assertEquals("success", outcome.get());

		MyFaBuResponse posts = Backend.send(maker.getMyFaBuData(userId, 1));
		// With a fresh store, the new post is expected first on page 1.
		assertEquals("九成新自行车", posts.beans.get(0).head);
		HttpURLConnection served = (HttpURLConnection) new URL(posts.beans.get(0).headImg).openConnection();
		// The listed image URL must actually be served, not just stored.
		assertEquals(200, served.getResponseCode());
		served.disconnect();
	}
}
