/*
 * Feedback screen whose submit button checks the phone number field with VerifyCheck before going
 * on. A valid number only produces a toast. An invalid one produces an error toast and moves focus
 * back to the field so the user can correct it.
 */
package com.brameria.appropriatepeople.my.fragment.set;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.util.VerifyCheck;
import com.brameria.appropriatepeople.widget.ClearEditText;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class FanKuiActivity extends BaseActivity {

	ContentClass contentClass;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.set_fankui_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {

		contentClass = new ContentClass();
		// Fills the ContentClass fields by view id from the current layout, so setContentLayout
		// must have run first.
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.bt_submit.setOnClickListener(this);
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
		case R.id.bt_submit:
			// 提交
			String phoneNum = contentClass.edt_phonenumber.getText().toString()
					.trim();
			// The text is trimmed first, so leading or trailing spaces around a number do not make
			// it fail the check.
			if (VerifyCheck.isMobilePhoneVerify(phoneNum)) {
				// 手机号合法，进行再次操作
				showToast("提交");
			} else {
				showToast("请输入正确的手机格式...");
				contentClass.edt_phonenumber.requestFocus();

			}
			break;
		default:
			break;
		}

	}

	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.bt_submit)
		private Button bt_submit;
		@ViewInject(R.id.edt_phonenumber)
		private ClearEditText edt_phonenumber;

	}
}
