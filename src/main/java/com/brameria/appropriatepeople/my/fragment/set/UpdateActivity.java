/*
 * Version screen that shows the installed app version in a label and closes on the back icon. The
 * text is built once in initView from SoftApplication.softApplication, so that static instance
 * must be set before this activity builds its views.
 */
package com.brameria.appropriatepeople.my.fragment.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.application.SoftApplication;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class UpdateActivity extends BaseActivity {

	ContentClass contentClass;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.set_update_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {

		contentClass = new ContentClass();
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		// The label reads 当前版本： followed by the version name, so a version name of 1.0 shows as
		// 当前版本：1.0.
		contentClass.tv_jiantou_update
				.setText("当前版本："
						+ SoftApplication.softApplication
								.getAppVersionName());
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}

	}

	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.tv_jiantou_update)
		private TextView tv_jiantou_update;
	}
}
