/*
 * Shows the magazine front page as a grid of covers and opens the issue the user taps.
 * onLayoutView inflates the layout through ContentClass, builds the grid adapter and only then
 * starts the network request, so the adapter already exists when the reply arrives. A successful
 * reply stores the cover list in magaFront and hands it to the adapter. A tap reads the tapped
 * cover's id from that same list and passes it to MagazineActivity under the extra key "id". Until
 * the reply arrives, magaFront stays null and taps do nothing.
 */
package com.brameria.appropriatepeople.magazine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.fragment.BaseFragment;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.magazine.activity.MagazineActivity;
import com.brameria.appropriatepeople.magazine.bean.MagaFront;
import com.brameria.appropriatepeople.magazine.gridview.MagazineGridAdapter;
import com.brameria.appropriatepeople.magazine.parser.MagazineBaseResponse;
import com.brameria.appropriatepeople.main.activity.MainActivity;
import com.brameria.appropriatepeople.widget.FobidenGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 期刊
 */
public class MagazineFragment extends BaseFragment{

	private ContentClass contentClass;

	private List<MagaFront> magaFront;

	private MagazineGridAdapter magazineGridAdapter;

	LayoutInflater myInflater;

	private String frontId;

	MainActivity parentActivity;

	@Override
	protected View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// ContentClass.inject inflates with this inflater, so it must be stored before inject is
		// called.
		myInflater = inflater;
		parentActivity = (MainActivity) getActivity();
		contentClass = new ContentClass();
		contentClass.inject(this);

		// The adapter must exist before the request starts, because the completion callback calls
		// setData on it.
		setMagazineGridAdapterData();
		getMagazineFragmentData();

		return contentClass.contentView;

	}

	private void setMagazineGridAdapterData() {
		magazineGridAdapter = new MagazineGridAdapter(context);
		contentClass.gv_magazine_fragment.setAdapter(magazineGridAdapter);
		// The pressed-cell highlight is translucent white; the leading "33" is the alpha byte.
		contentClass.gv_magazine_fragment.setSelector(new ColorDrawable(Color.parseColor("#33FFFFFF")));
		contentClass.gv_magazine_fragment.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Before data arrives the adapter shows four placeholder cells, and this guard
				// stops taps on them from reading a null list.
				if (magaFront != null) {
					frontId = magaFront.get(position).id;
					turnToMagazineActivity(frontId);
				}
			}
		});

	}

	protected void turnToMagazineActivity(String id) {
		Intent intent = new Intent(context, MagazineActivity.class);
		intent.putExtra("id", id);
		startActivity(intent);
	}

	@Override
	protected void initView(View container) {
		
	}

	@Override
	protected void onclickEvent(View view) {
		
	}

	class ContentClass {
		@ViewInject(R.id.gv_magazine_fragment)
		private FobidenGridView gv_magazine_fragment;

		@ViewInject(R.id.magazine_rl)
		public RelativeLayout magazine_rl;

		View contentView;

		public ContentClass() {

		}

		public void inject(android.view.View.OnClickListener listener) {
			contentView = myInflater.inflate(R.layout.magazine_fragment, null);
			ViewUtils.inject(this, contentView);
		}
	}

	/**
	 * 获取期刊的foreFragmen数据
	 */
	private void getMagazineFragmentData() {
		Request request = RequestMaker.getInstance().getDataMagazineFragmentRequest();
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<MagazineBaseResponse>() {

			@Override
			public void onComplete(MagazineBaseResponse result, String resultString) {
				// A null result is reported as a failed server connection; a non-zero code shows
				// the server's own msg instead.
				if (result != null) {
					if (result.code == 0) {
						// The list is kept on the fragment as well as in the adapter, because the
						// item click handler reads cover ids from it.
						magaFront = result.magaFront;
						magazineGridAdapter.setData(magaFront);
						magazineGridAdapter.notifyDataSetChanged();
					} else {
						showToast(result.msg);
					}
				} else {
					showToast("链接服务器失败");
				}

			}
		});
	}
}
