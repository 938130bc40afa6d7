/*
 * Shows the about screen with a back icon and a phone icon. Tapping the phone icon opens a
 * two-button confirm dialog from DialogUtils. The confirm button dismisses it and opens the system
 * dialer with the service number filled in, while the other button only dismisses it. The dialog
 * is kept in a field because its own click listener needs it to close itself.
 */
package com.brameria.appropriatepeople.my.fragment.set;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.util.DialogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class AboutActivity extends BaseActivity {

	ContentClass contentClass;
	private Dialog dialog;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.set_about_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {

		contentClass = new ContentClass();
		// Binds the ContentClass fields by their view ids, so the layout from setContentLayout
		// must already be in place.
		ViewUtils.inject(contentClass, this);
		contentClass.iv_back.setOnClickListener(this);
		contentClass.iv_phone.setOnClickListener(this);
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
		case R.id.iv_phone:
			dialog = DialogUtils.createDialog(this, "确认", "是否拨打客服电话0123-4567890",
					"取消", "确定", new View.OnClickListener() {

						String servicePhone = "0123-4567890";

						@Override
						public void onClick(View v) {

							switch (v.getId()) {
							case R.id.textView3:
								dialog.dismiss();
								break;

							case R.id.textView4:
								dialog.dismiss();
								Intent intent2 = new Intent();
								// ACTION_DIAL only opens the dialer with the number shown; the
								// user still places the call.
								intent2.setAction(Intent.ACTION_DIAL);
								intent2.setData(Uri.parse("tel:" + servicePhone));
								startActivity(intent2);
								break;
							}
						}
					});
			break;

		default:
			break;
		}

	}

	class ContentClass {
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;

		@ViewInject(R.id.iv_phone)
		private ImageView iv_phone;

	}
}
