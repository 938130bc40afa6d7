/*
 * Shows a titled list of string options carried in the launching intent's "data" extra and returns
 * the one tapped to the caller. initView reads the extra and matches it against seven bean types,
 * each of which carries a name and a value list. It puts the name in the title and keeps the list
 * in the shared field list, and setListViewAndAdapter then binds that list and wires the taps. A
 * tap returns the chosen string under "name" with RESULT_OK and finishes. The back icon finishes
 * with no result, and exits through finish play the close animation.
 */
package com.brameria.appropriatepeople.information.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.information.bean.AreaBean;
import com.brameria.appropriatepeople.information.bean.Brand;
import com.brameria.appropriatepeople.information.bean.Category;
import com.brameria.appropriatepeople.information.bean.JobPositionBean;
import com.brameria.appropriatepeople.information.bean.OriginateBean;
import com.brameria.appropriatepeople.information.bean.RoomFormat;
import com.brameria.appropriatepeople.information.bean.SalaryBean;
import com.brameria.appropriatepeople.information.listview.SelectAdapter;
import com.brameria.appropriatepeople.information.parser.ErJiResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectActivity extends BaseActivity {

	private ImageView iv_back;
	private TextView tv_title_select;
	private ListView lv_select;
	private Intent intent;
	private AreaBean areaBean;
	private JobPositionBean job;
	private OriginateBean originateBean;
	private SalaryBean salaryBean;
	public Category category;
	public RoomFormat roomFormat;
	public Brand brand;
	private SelectAdapter selectAdapter;
	/**
	 * Starts empty and is replaced by the bean's value list in initView. The item click handler
	 * indexes this same field, so row positions map straight onto it.
	 */
	List<String> list = new ArrayList<String>();

	@Override
	public void setContentLayout() {
		setContentView(R.layout.select_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_title_select = (TextView) findViewById(R.id.tv_title_select);
		lv_select = (ListView) findViewById(R.id.lv_select);

		iv_back.setOnClickListener(this);

		intent = getIntent();
		// Without the extra no adapter is attached and only a long toast is shown, leaving the
		// screen open with an empty list view.
		if (intent.getSerializableExtra("data") != null) {
			if (intent.getSerializableExtra("data") instanceof AreaBean) {
				areaBean = (AreaBean) intent.getSerializableExtra("data");
				String name = areaBean.name;
				// Plain assignment, so list refers to the bean's own value list and is not a copy.
				list = areaBean.value;
				tv_title_select.setText(name);
			} else if (intent.getSerializableExtra("data") instanceof JobPositionBean) {
				job = (JobPositionBean) intent.getSerializableExtra("data");
				String name = job.name;
				list = job.value;
				tv_title_select.setText(name);
			} else if (intent.getSerializableExtra("data") instanceof OriginateBean) {
				originateBean = (OriginateBean) intent.getSerializableExtra("data");
				String name = originateBean.name;
				list = originateBean.value;
				tv_title_select.setText(name);
			} else if (intent.getSerializableExtra("data") instanceof SalaryBean) {
				salaryBean = (SalaryBean) intent.getSerializableExtra("data");
				String name = salaryBean.name;
				list = salaryBean.value;
				tv_title_select.setText(name);
			} else if (intent.getSerializableExtra("data") instanceof Category) {
				category = (Category) intent.getSerializableExtra("data");
				String name = category.name;
				list = category.value;
				tv_title_select.setText(name);
			} else if (intent.getSerializableExtra("data") instanceof RoomFormat) {
				roomFormat = (RoomFormat) intent.getSerializableExtra("data");
				String name = roomFormat.name;
				list = roomFormat.value;
				tv_title_select.setText(name);
			} else if (intent.getSerializableExtra("data") instanceof Brand) {
				brand = (Brand) intent.getSerializableExtra("data");
				String name = brand.name;
				list = brand.value;
				tv_title_select.setText(name);
			}
			// Runs for every non-null extra, matched or not. An extra of an unlisted type keeps
			// the empty list and the layout's own title text.
			setListViewAndAdapter();
		} else {
			showToastLong("请求网络失败");
		}
	}

	/**
	 * Binds list to a SelectAdapter and styles the rows with a grey divider 1 pixel high and a
	 * translucent grey selector. Item taps end the screen with the chosen value.
	 */
	private void setListViewAndAdapter() {
		selectAdapter = new SelectAdapter(this);
		selectAdapter.setData(list);
		lv_select.setAdapter(selectAdapter);
		lv_select.setDivider(new ColorDrawable(Color.GRAY)); // 设置分隔线的
		lv_select.setDividerHeight(1);
		// The first byte of this ARGB string is alpha, so the highlight is a see-through grey.
		lv_select.setSelector(new ColorDrawable(Color.parseColor("#60666666")));
		lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is read against the same list handed to the adapter in
				// setListViewAndAdapter.
				String name = list.get(position);
				// Replacing the field drops the launching intent, which nothing reads again after
				// initView.
				intent = new Intent();
				intent.putExtra("name", name);
				// The caller gets the chosen string from the "name" extra in onActivityResult.
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	public void dealLogicAfterInitView() {

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// No setResult is made on this path, so the caller sees RESULT_CANCELED.
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Must come after super.finish to replace the default transition. The first argument
		// animates the activity being revealed, and 0 gives the closing one no exit animation.
		overridePendingTransition(R.anim.selectactivity_close, 0);
	}

	/**
	 * Shows a progress dialog and sends the second-level data request for the given category
	 * through the base class's getNetWorkDate. The callback hides the dialog before anything else,
	 * so it closes on every outcome. A non-zero code shows the server's msg, and a null result
	 * shows a server-error toast.
	 */
	public void getData(String category) {
		showProgressDialog("获取信息中...");
		Request request = RequestMaker.getInstance().getErShouErJiDataRequest(category);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<ErJiResponse>() {

			@Override
			public void onComplete(ErJiResponse result, String resultString) {

				dismissProgressDialog();
				if (result != null) {
					if (result.code != 0) {
						showToast(result.msg);
					}
				} else {
					showToast("服务器异常");
				}

			}
		});
	}
}
