/*
 * Shows the detail pages of one magazine entry in a ViewPager that is kept in step with a
 * MySeekBar page bar, and offers sharing through OnekeyShare. initView reads the id extra,
 * installs an empty pager adapter and both listeners, and then requests the pages. The callback
 * fills the adapter, the seek bar range and the page total. Paging in either widget updates the
 * other: selecting a pager page sets the seek bar progress, and a seek bar page change sets the
 * pager item.
 */
package com.brameria.appropriatepeople.magazine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.magazine.bean.MagaDetailList;
import com.brameria.appropriatepeople.magazine.parser.MagazineBaseResponse;
import com.brameria.appropriatepeople.magazine.viewpager.DescMagazinePagerAdapter;
import com.brameria.appropriatepeople.util.SDcardUtil;
import com.brameria.appropriatepeople.widget.mine.MySeekBar;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.List;

/**
 * 运城杂志详细页面
 * 
 */
public class MagazineDescActivity extends BaseActivity {

	@ViewInject(R.id.iv_back_descmagazine)
	private ImageView iv_back_descmagazine;// 左上角返回键
	@ViewInject(R.id.tv_allpageNum_descmagazine)
	private TextView tv_allpageNum_descmagazine;// 当前第??页（分母）
	@ViewInject(R.id.vp_descmagazine)
	private ViewPager vp_descmagazine;// 主要显示的内容区
	@ViewInject(R.id.sb_descmagazine)
	private MySeekBar sb_descmagazine;// 底部分页栏，可以点击跳转

	private DescMagazinePagerAdapter descMagazinePagerAdapter;

	private String id;// 传递过来的是第一季index的请求id字段
	private List<MagaDetailList> magaDetailList;
	/**
	 * Highest zero-based page index, which is the page count minus one, not the count itself.
	 */
	private int max;// 一共有多少页
	@ViewInject(R.id.iv_share_descmagazine)
	private ImageView iv_share_descmagazine;// 右上角分享按钮
	private int positionNow;// 当前显示第几页

	@Override
	public void setContentLayout() {
		setContentView(R.layout.magazine_desc_activity);
		// Injecting right after setContentView makes the ViewInject fields available before
		// initView uses them.
		ViewUtils.inject(MagazineDescActivity.this);// 注入view和事件
	}

	@Override
	public void dealLogicBeforeInitView() {
	}

	@Override
	public void initView() {
		id = getIntent().getStringExtra("id");

		// The adapter starts with no data and is filled later by the request callback, so the
		// pager is empty until the response arrives.
		setViewPagerData();

		setSeekBarData();

		getMagazineActivityData(id);
	}

	/**
	 * 底部seekbar的响应事件,跟viewpager的换页事件同步
	 */
	private void setSeekBarData() {
		iv_back_descmagazine.setOnClickListener(this);
		iv_share_descmagazine.setOnClickListener(this);
		sb_descmagazine.setOnMyPageChangeListener(new MySeekBar.OnMyPageChangeListener() {
			@Override
			public void onPageChanged(int currentPage) {
				// Seek bar pages and pager items share zero-based indexes, so the page number
				// passes straight through.
				vp_descmagazine.setCurrentItem(currentPage);
			}
		});
	}

	/**
	 * viewpager适配器加载,和viewpager换页事件的监听
	 */
	private void setViewPagerData() {
		descMagazinePagerAdapter = new DescMagazinePagerAdapter(this, null);
		vp_descmagazine.setAdapter(descMagazinePagerAdapter);
		vp_descmagazine.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Moves the seek bar to the page the user swiped to.
				sb_descmagazine.setProgress(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	@Override
	public void dealLogicAfterInitView() {
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.iv_back_descmagazine:
			finish();
			break;
		case R.id.iv_share_descmagazine:
			showShare();
			break;
		}
	}

	/**
	 * 请求具体页面的数据
	 * 
	 * @param level1Id
	 */
	private void getMagazineActivityData(String level1Id) {
		Request request = RequestMaker.getInstance().getDataMagazineDescActivityRequest(level1Id);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<MagazineBaseResponse>() {
			@Override
			public void onComplete(MagazineBaseResponse result, String resultString) {
				if (result != null) {
					if (result.code == 0) {
						// 获取成功

						magaDetailList = result.magaDetailList;

						// A list of n pages gives max = n - 1; for example, 12 pages set both seek
						// bar limits to 11 and show 12 as the total. An empty list gives -1 and a
						// total of 0.
						if (magaDetailList != null) {
							// seekbar相关
							max = magaDetailList.size() - 1;
							sb_descmagazine.setMaxPage(max);
							// The custom page limit and the inherited progress limit are both set
							// to the same value.
							sb_descmagazine.setMax(max);
							// textview相关
							tv_allpageNum_descmagazine.setText(String.valueOf(max + 1));
							// viewpager相关
							descMagazinePagerAdapter.setData(magaDetailList);
							// The pager redraws with the new pages only after
							// notifyDataSetChanged.
							descMagazinePagerAdapter.notifyDataSetChanged();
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

	/**
	 * 分享功能的具体实现和调用的地址
	 */
	public void showShare() {
		// Builds a OnekeyShare dialog with fixed text, title and link, an image file taken from
		// external storage, and QQ left out of the platforms shown.
		OnekeyShare oks = new OnekeyShare();
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
		oks.setText("运城送福利啦，下载运城客户端，进入可进行优惠活动哦,赶快参与吧！猛击连接： http://www.baidu.com");
		// titleUrl是标题的网络链接，仅在人人网和QQ空间使用
		oks.setTitle("运城");
		oks.setTitleUrl("http://www.baidu.com");
		// 分享图片取自内存卡上的icon
		String fileDirectory = SDcardUtil.getSDPath(SDcardUtil.getSDPath("yuncheng"));
		File file = new File(fileDirectory, "ic_launcher.png");
		oks.setImagePath(file.getPath());
		// url仅在微信（包括好友和朋友圈）中使用
		oks.setUrl("http://www.baidu.com");
		// 启动分享GUI
		oks.setSilent(false);
		// QQ is removed from the platform choices the dialog offers.
		oks.addHiddenPlatform(QQ.NAME);
		oks.show(this);
	}
}
