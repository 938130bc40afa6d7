package com.brameria.appropriatepeople.my.fragment.myfabu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brameria.appropriatepeople.Backend;
import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.information.activity.UploadActivity;
import com.brameria.appropriatepeople.my.Flow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyFaBuActivityTest extends Flow {

	private static String title(ListView list, int i) {
		return text(row(list, i), R.id.tv_Title);
	}

	/** Opens a row's action panel and taps one of its actions. */
	private static void act(ListView list, int i, int action) {
		View row = row(list, i);
		row.findViewById(R.id.tv_State).performClick();
		assertEquals(View.VISIBLE, row.findViewById(R.id.ll_zhifu).getVisibility());
		row.findViewById(action).performClick();
	}

	@Test
	public void listsRefreshesDeletesAndEditsMyPosts() {
		MyFaBuActivity posts = open(myTab(), R.id.rl_myfabu);
		ListView list = (ListView) posts.findViewById(R.id.xListView1);
		Backend.waitFor(() -> rows(list) == 3);
		assertEquals("中心区两室一厅出租", title(list, 0));
		assertEquals("诚聘销售代表", title(list, 1));
		assertEquals("九成新手机转让", title(list, 2));

		act(list, 2, R.id.tv_shuaxin);
		Backend.waitFor(() -> "刷新成功".equals(toast()));
		pullToRefresh(list);
		Backend.waitFor(() -> "九成新手机转让".equals(title(list, 0)));

		act(list, 2, R.id.tv_delete);
		Backend.waitFor(() -> rows(list) == 2);
		assertEquals("中心区两室一厅出租", title(list, 1));

		act(list, 1, R.id.tv_bianji);
		UploadActivity edit = next(posts);
		Backend.waitFor(() -> "中心区两室一厅出租".equals(text(edit, R.id.et_biaoti_uploadactivity)));
		assertEquals("中心区", text(edit, R.id.tv_quyucon_uploadactivity));
		assertEquals("两室一厅", text(edit, R.id.tv_xinzicon_uploadactivity));
		assertEquals("1200", text(edit, R.id.et_jiage_uploadactivity));
		type(edit, R.id.et_biaoti_uploadactivity, "中心区两室一厅出租（可议价）");
		click(edit, R.id.iv_upload);
		Backend.waitFor(edit::isFinishing);
		assertEquals("上传成功", toast());
		pullToRefresh(list);
		Backend.waitFor(() -> "中心区两室一厅出租（可议价）".equals(title(list, 1)));
	}

	@Test
	public void pagesOfTenAreAppendedUntilAShortPage() {
		for (int i = 0; i < 9; i++) {
			assertEquals(0, Backend.send(RequestMaker.getInstance().doUploadRequst("1", "106", "621", "家庭保洁" + i, "1",
					"保洁清洗", "擦玻璃", "解放路", "王先生", "13512345678", "", "", "", "", "30元/小时")).code);
		}
		MyFaBuActivity posts = start(new Intent(RuntimeEnvironment.getApplication(), MyFaBuActivity.class)
				.putExtra("userId", "1"));
		ListView list = (ListView) posts.findViewById(R.id.xListView1);
		Backend.waitFor(() -> rows(list) == 10);
		assertTrue(canLoadMore(list));
		loadMore(list);
		Backend.waitFor(() -> rows(list) == 12);
		assertEquals("九成新手机转让", title(list, 11));
		assertFalse(canLoadMore(list));
		pullToRefresh(list);
		Backend.waitFor(() -> rows(list) == 10);
		assertTrue(canLoadMore(list));
	}
}
