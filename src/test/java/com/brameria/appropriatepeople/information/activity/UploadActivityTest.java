/*
 * Fills in and submits the posting form as a user would, including picking options in
 * SelectActivity and choosing a gallery photo. pick waits for the options to arrive, opens the
 * picker, taps an item and hands the picker's result back to the form. A posted ad is then read
 * back through the request maker to check its fields. The other tests cover gallery answers that
 * give no usable path, and the way each category changes which fields are required.
 */
package com.brameria.appropriatepeople.information.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.information.Screens;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.bean.EmpInfoList;
import com.brameria.appropriatepeople.information.listview.HorizontalListView;

import org.junit.Test;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class UploadActivityTest extends Screens {

	/** The form as a list's post button opens it for the demo account. */
	static UploadActivity form(int mark, int one, int two) {
		// userId "1" is what the list's post button passes for the demo account.
		return open(UploadActivity.class, codes(UploadActivity.class, mark, one, two).putExtra("userId", "1"));
	}

	/** Taps a picker row once the options have arrived, and picks the option in SelectActivity. */
	static String pick(UploadActivity form, int row, int position) {
		// A one-slot array, so the lambda below can hand the started intent back out.
		Intent[] select = new Intent[1];
		// Options load asynchronously; until they do, the started intent carries no "data" extra,
		// so the row is clicked again on each poll.
		Backend.waitFor(() -> {
			form.findViewById(row).performClick();
			select[0] = started(form, SelectActivity.class);
			return select[0].getSerializableExtra("data") != null;
		});
		SelectActivity picker = open(SelectActivity.class, select[0]);
		// The picker's title is the row's name, which callers check against each row.
		String title = text(picker, R.id.tv_title_select);
		((ListView) picker.findViewById(R.id.lv_select)).performItemClick(null, position, position);
		// Picking an item sets a result and finishes the picker.
		assertTrue(picker.isFinishing());
		// Passes the picker's result code and intent back to the form, since no real activity
		// result is delivered here.
		shadowOf(form).receiveResult(select[0], shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		return title;
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static void fillCommon(UploadActivity form, String head) {
		type(form, R.id.et_biaoti_uploadactivity, head);
		type(form, R.id.et_xiangxineirong_uploadactivity, "负责门店日常销售。");
		type(form, R.id.et_dizhi_uploadactivity, "运城市盐湖区解放路");
		type(form, R.id.et_lianxiren_uploadactivity, "刘女士");
		type(form, R.id.et_lianxifangshi_uploadactivity, "13600000000");
		// Every category needs an area; option 2 is taken from the area list.
		assertEquals("区域", pick(form, R.id.rl_quyu_upload, 2));
	}

	@Test
	public void postsAnAdWithAPhotoAndItIsListed() throws Exception {
		UploadActivity form = form(0, 101, 121);
		assertEquals("招聘发布", text(form, R.id.tv_fabu_top));
		fillCommon(form, "招聘门店店长");
		assertEquals("职位", pick(form, R.id.rl_zhiwei_upload, 0));
		// Salary option 3 is the range checked on the posted ad below.
		assertEquals("薪资", pick(form, R.id.rl_xinzi_uploadactivity, 3));

		form.findViewById(R.id.iv_add_uploadactivity).performClick();
		((ListView) popup().getContentView()).performItemClick(null, 1, 1);
		Intent gallery = startedIntent(form);
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		File photo = new File(form.getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// Writes a real 40 by 30 PNG, so the path the cursor gives points to a readable image.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Uri picked = Uri.parse("content://gallery/photos/7");
		// The stubbed cursor maps the DATA column to index 0 and answers every getString with the
		// file's path.
		shadowOf(form.getContentResolver()).setCursor(picked, new BaseCursor() { // the gallery's answer
			@Override
			public boolean moveToFirst() {
				return true;
			}

			@Override
			public int getColumnIndex(String column) {
				return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
			}

			@Override
			public String getString(int column) {
				return photo.getPath();
			}

			@Override
			public void close() {
			}
		});
		shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
		// The strip goes from one item to two once the photo is added; the other test leaves it at
		// one.
		assertEquals(2, ((HorizontalListView) form.findViewById(R.id.horizontial_listview)).getAdapter().getCount());

		form.findViewById(R.id.iv_upload).performClick();
		// Without a source picked, the form refuses to submit and stays open.
		assertEquals("信息填写不完整", ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());

		assertEquals("来源", pick(form, R.id.rl_laiyuan_uploadactivity, 1));
		form.findViewById(R.id.iv_upload).performClick();
		// A successful upload finishes the form, which happens only after the reply.
		Backend.waitFor(form::isFinishing);
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

		DescOneResponse list = Backend.send(RequestMaker.getInstance().getDescOneRequstZhaoPin("1", "101", "121"));
		// The freshly posted ad is expected first in the list's first page.
		EmpInfoList posted = list.empInfoList.get(0);
		assertEquals("招聘门店店长", posted.head);
		assertEquals("3000-5000元", posted.price);
		// A non-null head image shows that the photo was uploaded with the ad.
		assertNotNull(posted.headImg);
	}

	@Test
	public void aGalleryAnswerWithoutAPathAddsNoPhoto() {
		UploadActivity form = form(0, 101, 121);
		form.findViewById(R.id.iv_add_uploadactivity).performClick();
		((ListView) popup().getContentView()).performItemClick(null, 1, 1);
		Intent gallery = startedIntent(form);
		Uri picked = Uri.parse("content://gallery/photos/8");
		// Two bad answers: noRow has the DATA column but no row, and noPath has a row but no DATA
		// column.
		MatrixCursor noRow = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
		MatrixCursor noPath = new MatrixCursor(new String[] { MediaStore.Images.Media._ID });
		noPath.addRow(new Object[] { 8 });
		for (MatrixCursor answer : new MatrixCursor[] { noRow, noPath }) {
			// Wraps the MatrixCursor in a BaseCursor that only forwards the four calls the form
			// makes.
			shadowOf(form.getContentResolver()).setCursor(picked, new BaseCursor() { // the gallery's answer
				@Override
				public boolean moveToFirst() {
					return answer.moveToFirst();
				}

				@Override
				public int getColumnIndex(String column) {
					return answer.getColumnIndex(column);
				}

				@Override
				public String getString(int column) {
					return answer.getString(column);
				}

				@Override
				public void close() {
					answer.close();
				}
			});
			shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
			// The form must close the cursor on both failure paths.
			assertTrue(answer.isClosed());
		}
		// Neither answer added a photo, so the strip keeps only its one initial item.
		assertEquals(1, ((HorizontalListView) form.findViewById(R.id.horizontial_listview)).getAdapter().getCount());
	}

	@Test
	public void requiredFieldsDependOnTheCategory() {
		UploadActivity used = form(1, 104, 421);
		fillCommon(used, "旧手机转让");
		// In the second-hand category the same two rows become category and brand.
		assertEquals("类别", pick(used, R.id.rl_zhiwei_upload, 0));
		assertEquals("品牌", pick(used, R.id.rl_xinzi_uploadactivity, 1));
		pick(used, R.id.rl_laiyuan_uploadactivity, 0);
		used.findViewById(R.id.iv_upload).performClick();
		assertEquals("信息填写不完整", ShadowToast.getTextOfLatestToast());
		// The price field is required here; only after it is typed does the submit go through.
		type(used, R.id.et_jiage_uploadactivity, "800");
		used.findViewById(R.id.iv_upload).performClick();
		Backend.waitFor(used::isFinishing);

		// mark 2 with 106/622 is a service category, where the first picker row is required.
		UploadActivity service = form(2, 106, 622);
		fillCommon(service, "住家保姆");
		service.findViewById(R.id.iv_upload).performClick();
		assertEquals("信息填写不完整", ShadowToast.getTextOfLatestToast());
		pick(service, R.id.rl_zhiwei_upload, 1);
		service.findViewById(R.id.iv_upload).performClick();
		Backend.waitFor(service::isFinishing);
		// Once the missing pick is made, the same form submits.
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
	}
}
