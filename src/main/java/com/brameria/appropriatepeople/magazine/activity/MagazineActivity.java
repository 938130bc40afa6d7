/*
 * Shows one magazine's first-level list. It reads an id from the launching Intent, requests the
 * list through RequestMaker and getNetWorkDate, and on a code of 0 fills a ListView through
 * LvAdapter and then animates the list's vertical offset. Tapping a row opens MagazineDescActivity
 * with that row's id. popList is shared between the network callback and the item click listener.
 * The two animator fields double as flags, so the list is moved away when the activity stops and
 * moved back when it starts again.
 */
package com.brameria.appropriatepeople.magazine.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.magazine.bean.MagaLevel1List;
import com.brameria.appropriatepeople.magazine.listview.LvAdapter;
import com.brameria.appropriatepeople.magazine.parser.MagazineBaseResponse;
import com.brameria.appropriatepeople.util.DensityUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 杂志——活动
 * 
 */
public class MagazineActivity extends BaseActivity {
	private ContentClass contentClass;
	private List<MagaLevel1List> popList;
	private ObjectAnimator oa;
	private ObjectAnimator oaBack;

	/**
	 * Holder whose fields xUtils fills from the layout by their ViewInject ids; initView must
	 * inject it before any field is read.
	 */
	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.lv_magazine)
		private ListView lv_mazagine;
	}

	@Override
	public void setContentLayout() {
		setContentView(R.layout.magazine_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		// Injection has to come before the listener setup below, or iv_back would still be null.
		ViewUtils.inject(contentClass, MagazineActivity.this);

		contentClass.iv_back.setOnClickListener(this);

		// getStringExtra gives null when the caller sent no id, and that null is passed to the
		// request as is.
		String id = getIntent().getStringExtra("id");
		getMagazineActivityData(id);
	}

	@Override
	public void dealLogicAfterInitView() {
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();// 仅仅是回退到activity的初始状态，重新进该页面要oncreat等方法再次执行
			break;
		}
	}

	private void getMagazineActivityData(String frontId) {
		Request request = RequestMaker.getInstance().getDataMagazineActivityRequest(frontId);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<MagazineBaseResponse>() {
			@Override
			public void onComplete(MagazineBaseResponse result, String resultString) {
				// A null result counts as a connection failure and a non-zero code shows the
				// server's msg. A missing list leaves the screen empty with no message.
				if (result != null) {
					if (result.code == 0) {
						// 获取成功
						String title = result.frontTitle;
						// Kept in the field so the item click listener can map row positions back
						// to ids.
						popList = result.magaLevel1List;
						if (popList != null) {
							lvShow(popList, title);
						}
					} else {
						showToast(result.msg);
					}
				} else {
					showToast("链接服务器失败");
				}
			}
		});
	}

	private void lvShow(List<MagaLevel1List> lvList, String title) {
		LvAdapter lvAdapter = new LvAdapter(this);
		lvAdapter.setData(lvList, title);
		contentClass.lv_mazagine.setAdapter(lvAdapter);
		contentClass.lv_mazagine.setDivider(new ColorDrawable(Color.parseColor("#33FFFFFF")));
		contentClass.lv_mazagine.setDividerHeight(1);// 这里改变间隔的高度
		contentClass.lv_mazagine.setSelector(new ColorDrawable(Color.parseColor("#33FFFFFF")));// 设置选中颜色
		contentClass.lv_mazagine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row 0 is not a list item and is ignored, and row n maps to popList entry n-1;
				// for example, tapping row 3 opens entry 2.
				if (position > 0) {
					if (popList != null) {
						String itemId = popList.get(position - 1).id;
						turnToMagazineDescActivity(itemId);
					}
				}
			}
		});
		// The animation runs only after data arrives, so oa stays null until then, and onStop
		// depends on that.
		proAnimator();
	}

	protected void turnToMagazineDescActivity(String itemId) {
		Intent intent = new Intent(MagazineActivity.this, MagazineDescActivity.class);
		intent.putExtra("id", itemId);
		startActivity(intent);
	}

	/**
	 * 从上往下转的属性动画
	 */
	public void proAnimator() {
		// 425 dp is converted to pixels for the current screen density, so the offset has the same
		// physical size on every device.
		int distance = DensityUtil.dip2px(MagazineActivity.this, 425);
		// With a single value, the animator runs from the list's current translationY to -distance
		// over 800 ms, moving it upward.
		oa = ObjectAnimator.ofFloat(contentClass.lv_mazagine, "translationY", -distance);
		oa.setDuration(800);
		oa.start();
	}

	/**
	 * 中间往下转的属性动画
	 */
	public void proAnimatorBack() {
		int distance = DensityUtil.dip2px(MagazineActivity.this, 425);// 通过密度转换单位
		// Moves the list to +distance in 100 ms; the next onStart calls proAnimator to bring it
		// back to -distance.
		oaBack = ObjectAnimator.ofFloat(contentClass.lv_mazagine, "translationY", distance);
		oaBack.setDuration(100);
		oaBack.start();
	}

	@Override
	protected void onStart() {
		// oaBack is set only by an earlier onStop, so the first start, before any data has loaded,
		// does not animate.
		if (oaBack != null) {
			proAnimator();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		// oa is non-null only once the list has been shown, so nothing animates if the data never
		// arrived.
		if (oa != null) {
			proAnimatorBack();
		}
		super.onStop();
	}

}
