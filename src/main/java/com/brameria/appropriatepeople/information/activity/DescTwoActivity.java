/*
 * Shows a second-level listing screen with a cycling carousel on top, two filter tabs, and a paged
 * pull-to-refresh XListView of entries for the category pair passed in the launching intent.
 * initView reads the two category codes and, when both are present, wires the pager and list
 * before it requests the first page through getDescTwoRequst. Each successful response appends to
 * infoList, refreshes the carousel data and stores the area and order option lists that the filter
 * tabs later show in a PopupWindow. pageNum is shared by onRefresh, onLoadMore and the response
 * callback, which rolls it back when a page fails. Taps open a carousel page, an entry's detail
 * screen, or the upload screen after a login check.
 */
package com.brameria.appropriatepeople.information.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.information.bean.AreaBean;
import com.brameria.appropriatepeople.information.bean.CarouselList;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.bean.EmpInfoList;
import com.brameria.appropriatepeople.information.bean.InfoList;
import com.brameria.appropriatepeople.information.bean.Order;
import com.brameria.appropriatepeople.information.common.InfoConstans;
import com.brameria.appropriatepeople.information.listview.DescTwoXListViewdapter;
import com.brameria.appropriatepeople.information.popupwindow.PopAdapter;
import com.brameria.appropriatepeople.information.viewpager.MyViewPager;
import com.brameria.appropriatepeople.information.viewpager.QiuZhiViewPagerAdapter;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own XListView listener, so pull gestures arrive in onRefresh and onLoadMore.
 */
public class DescTwoActivity extends BaseActivity implements
		XListView.IXListViewListener {
	ContentClass contentClass;
	LayoutInflater myInflater;
	QiuZhiViewPagerAdapter qiuZhiViewPagerAdapter;
	DescTwoXListViewdapter descTwoXListViewdapter;
	PopupWindow popupWindow;
	private ListView contentView;
	/**
	 * Page last requested: it starts at 1, onRefresh resets it, onLoadMore raises it, and the
	 * callback lowers it again when that page fails.
	 */
	private int pageNum;
	/**
	 * Category codes from the intent. 65535 is the default when an extra is absent, and initView
	 * treats it as missing.
	 */
	private int constansTwo;
	private int constansOne;
	List<InfoList> datalist;
	/**
	 * Entries from all loaded pages. The list adapter and the item click handler both index into
	 * it, and onRefresh clears it.
	 */
	List<InfoList> infoList = new ArrayList<InfoList>();
	/**
	 * Carousel items from the latest response that carried any. It is null until then, which the
	 * tap handler checks for.
	 */
	private List<CarouselList> arrPager;
	private List<String> popList;
	/**
	 * Filter options from the latest successful response. While these are null, taps on the filter
	 * tabs do nothing.
	 */
	private AreaBean areaBean;
	private Order order;
	private SharedPreferences sp;
	/**
	 * Passed unchanged to the upload screen. It defaults to 2 when the intent has no mark extra.
	 */
	private int mark;
	EmpInfoList empInfoList;
	private long itemId;
	/**
	 * String forms of the codes, built once in initView and sent with every page request.
	 */
	private String constansOneStr;
	private String constansTwoStr;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.desc_two_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		// Must run before any contentClass field is used, because it fills the annotated views
		// from this activity's layout.
		ViewUtils.inject(contentClass, this);
		pageNum = 1;
		Intent intent = getIntent();
		mark = intent.getIntExtra("mark", 2);
		constansTwo = intent.getIntExtra("constansTwo", 65535);
		constansOne = intent.getIntExtra("constansOne", 65535);
		constansOneStr = constansOne + "";
		constansTwoStr = constansTwo + "";
		// Both codes must be present. Otherwise the pager and list are never set up, no request is
		// sent, and only a toast appears.
		if (constansTwo != 65535 && constansOne != 65535) {
			setViewPager();

			setXListView();
			// A first-level code that matches none of the three branches leaves the title unset
			// and sends no request.
			if (constansOne == InfoConstans.LEVL1_LIFESEVER) {
				contentClass.tv_title.setText("生活服务");
				getDescTwoRequst("1", constansOneStr, constansTwoStr);
			} else if (constansOne == InfoConstans.LEVL1_HOSTSEVER) {
				contentClass.tv_title.setText("本地服务");
				getDescTwoRequst("1", constansOneStr, constansTwoStr);
			} else if (constansOne == InfoConstans.LEVL1_EARNMONEY) {
				contentClass.tv_title.setText("我要赚钱");
				getDescTwoRequst("1", constansOneStr, constansTwoStr);
			}
		} else {
			showToastLong("请求错误，请退回上一层重试！");
			System.out
					.println("=====================请求错误============================================");
		}
		// These listeners are set in both branches, so back, upload and the tabs still respond
		// after the error toast.
		contentClass.iv_back.setOnClickListener(this);
		contentClass.iv_shangchuan.setOnClickListener(this);
		contentClass.rl_pop1_descTwo.setOnClickListener(this);
		contentClass.rl_pop2_descTwo.setOnClickListener(this);
	}

	/**
	 * Sets up the paged list with pull-to-refresh and load-more enabled, and reports both gestures
	 * to this activity.
	 */
	private void setXListView() {
		descTwoXListViewdapter = new DescTwoXListViewdapter(this);
		contentClass.lv_desc_two.setPullLoadEnable(true);
		contentClass.lv_desc_two.setPullRefreshEnable(true);
		contentClass.lv_desc_two.setXListViewListener(this);
		contentClass.lv_desc_two.setAdapter(descTwoXListViewdapter);
		contentClass.lv_desc_two.setDivider(new ColorDrawable(Color.GRAY));
		contentClass.lv_desc_two.setDividerHeight(1);
		contentClass.lv_desc_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click position runs one ahead of infoList, so position 1 opens infoList
				// entry 0.
				itemId = infoList.get(position - 1).id;
				turnToDescInformationActivity(itemId);
			}

		});
	}

	/**
	 * Attaches the carousel adapter before any data exists. arrPager is still null here, and the
	 * first response supplies the items.
	 */
	private void setViewPager() {
		qiuZhiViewPagerAdapter = new QiuZhiViewPagerAdapter(this,
				contentClass.ll_dot);
		contentClass.myviewpager.setAdapter(qiuZhiViewPagerAdapter);
		qiuZhiViewPagerAdapter.setData(arrPager);

		contentClass.myviewpager.setOnPageChangeListener(qiuZhiViewPagerAdapter.new MyOnPageChangeListener());

		contentClass.myviewpager
				.setOnSimpleClickListener(new MyViewPager.onSimpleClickListener() {

					@Override
					public void simpleClick(int position) {
						// Pager positions can run past the list while cycling. For example,
						// position 7 with 3 carousels opens item 1. A tap before any carousel has
						// arrived opens nothing.
						if (arrPager != null && arrPager.size() != 0) {
							turnToPagerDescActivity(arrPager
									.get(position % arrPager.size()).carouselUrl);
						}
					}
				});
	}

	protected void turnToPagerDescActivity(String url) {
		Intent intent = new Intent(DescTwoActivity.this, PagerDescActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);

	}

	//让颜色还原成黑色
	protected void goneView() {
		// Undoes setLine for both tabs and hides the dim overlay and both markers. The popup's
		// dismiss listener runs it.
		contentClass.iv_down1.setImageResource(R.drawable.jiantou_down);
		contentClass.tv_name1.setTextColor(Color.parseColor("#323232"));
		contentClass.view1_descTwo.setVisibility(View.INVISIBLE);

		contentClass.iv_down2.setImageResource(R.drawable.jiantou_down);
		contentClass.tv_name2.setTextColor(Color.parseColor("#323232"));
		contentClass.view2_descTwo.setVisibility(View.INVISIBLE);

		contentClass.ly_gone_xiaosanjiao_two.setVisibility(View.INVISIBLE);
		contentClass.iv_sanjiao1.setVisibility(View.INVISIBLE);
		contentClass.iv_sanjiao2.setVisibility(View.INVISIBLE);

	}

	@Override
	public void dealLogicAfterInitView() {
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_shangchuan:
			// Login state comes from the isLogin preferences file. A true flag with no stored
			// userId opens nothing.
			sp = getSharedPreferences("isLogin", Context.MODE_PRIVATE);
			boolean isLogin = sp.getBoolean("isLogin", false);
			if (isLogin) {// 如果sp中isLogin为true，说明已经登录，直接跳转到上传界面
				String userId = sp.getString("userId", null);
				if (userId != null) {
					turnToUploadActivity(mark, userId);
				}
			} else {// 否则说明还未登录，跳转到登录界面
				trueToLoginActivity();
			}
			break;
		// A tab shows its popup only after a response has supplied its option list. Tab 1 uses
		// area values and tab 2 uses order values.
		case R.id.rl_pop1_descTwo:
			if (areaBean != null) {
				popList = areaBean.value;
				popShow(popList, contentClass.tv_name1, 1);
			}
			break;
		case R.id.rl_pop2_descTwo:
			if (order != null) {
				popList = order.value;
				popShow(popList, contentClass.tv_name2, 2);
			}
			break;
		}
	}

	/**
	 * Highlights tab x (1 or 2) with an up arrow, orange text, an underline and a marker. Any
	 * other value changes nothing.
	 */
	private void setLine(int x) {
		switch (x) {
		case 1:
			contentClass.iv_down1.setImageResource(R.drawable.jiantou_up);
			contentClass.tv_name1.setTextColor(Color.parseColor("#FF9024"));
			contentClass.view1_descTwo.setVisibility(View.VISIBLE);
			contentClass.iv_sanjiao1.setVisibility(View.VISIBLE);
			break;
		case 2:
			contentClass.iv_down2.setImageResource(R.drawable.jiantou_up);
			contentClass.tv_name2.setTextColor(Color.parseColor("#FF9024"));
			contentClass.view2_descTwo.setVisibility(View.VISIBLE);
			contentClass.iv_sanjiao2.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Builds a full-screen, focusable popup that lists popList below the overlay. Picking an entry
	 * writes it into tv_name and dismisses the popup, and the dismiss listener then runs goneView.
	 */
	private void popShow(final List<String> popList, final TextView tv_name,
			int x) {
		contentClass.ly_gone_xiaosanjiao_two.setVisibility(View.VISIBLE);
		contentClass.ly_gone_xiaosanjiao_two.setBackgroundColor(Color
				.parseColor("#99000000"));
		setLine(x);
		contentView = new ListView(this);
		contentView.setSelector(new ColorDrawable(Color.parseColor("#22000000")));
		contentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String name = popList.get(position);
				tv_name.setText(name);
				popupWindow.dismiss();
			}
		});
		PopAdapter popAdapter = new PopAdapter(this);
		popAdapter.setData(popList);
		contentView.setAdapter(popAdapter);
		contentView.setDivider(new ColorDrawable(Color.GRAY));
		contentView.setDividerHeight(1);
		popupWindow = new PopupWindow(contentView, getScreenWidth(),
				getScreenHeight(), true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#99000000")));
		popupWindow.showAsDropDown(contentClass.ly_gone_xiaosanjiao_two);
		popupWindow.setOutsideTouchable(true);
		 /*
		  * PopupWindow关闭时还原筛选栏的状态
		  */
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				goneView();
			}
		});
	}

	/**
	 * Requests one page for the given codes. The callback both fills the list and maintains
	 * pageNum.
	 */
	private void getDescTwoRequst(String pageNum, String level1TypeCode,
			String level2TypeCode) {
		Request request = RequestMaker.getInstance().getDescTwoRequst(pageNum,
				level1TypeCode, level2TypeCode);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<DescOneResponse>() {

			@Override
			public void onComplete(DescOneResponse result, String resultString) {
				// Both pull indicators stop before the result is checked, so they end on success
				// and on failure alike.
				stopXListView();
				if (result != null) {
					if (result.code == 0) {
						datalist = result.infoList;
						if (datalist != null) {
							// Appends rather than replaces, and onRefresh empties the list first.
							// For example, pages 1 and 2 of ten entries each give twenty rows, and
							// a refresh shows page 1 alone.
							infoList.addAll(datalist);
							descTwoXListViewdapter
									.setData(infoList);
							descTwoXListViewdapter.notifyDataSetChanged();
						}
						// A response without carousels keeps the previous ones.
						if (result.carousels != null) {
							arrPager = result.carousels;
							qiuZhiViewPagerAdapter.setData(arrPager);
							qiuZhiViewPagerAdapter.notifyDataSetChanged();
						}

						// These are stored even when null, which makes the matching filter tab
						// ignore taps again.
						areaBean = result.area;
						order = result.order;
					} else {
						// After the rollback, the next onLoadMore asks for the same page. If page
						// 3 fails, pageNum drops to 2, and the next pull requests 3 again.
						showToast(result.msg);
						DescTwoActivity.this.pageNum--;// 这一页没有加载到，下次还请求它
					}
				} else {
					showToast("链接服务器失败");
					DescTwoActivity.this.pageNum--;// 这一页没有加载到，下次还请求它
				}

			}
		});
	}

	/**
	 * Forwards mark, both category codes and the user id to the upload screen.
	 */
	private void turnToUploadActivity(int mark, String userId) {
		Intent intent = new Intent(DescTwoActivity.this, UploadActivity.class);
		intent.putExtra("mark", mark);
		intent.putExtra("constansOne", constansOne);
		intent.putExtra("constansTwo", constansTwo);
		intent.putExtra("userId", userId);
		startActivity(intent);
	}

	private void trueToLoginActivity() {
		Intent intent = new Intent(DescTwoActivity.this, LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * Opens an entry's details with type 1 and the first-level code.
	 */
	public void turnToDescInformationActivity(long itemId) {
		Intent intent = new Intent(DescTwoActivity.this,
				DescInformationActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("itemId", itemId);
		intent.putExtra("constansOne", constansOne);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		// Carousel cycling runs only between onResume and onPause.
		contentClass.myviewpager.startCycle();
		super.onResume();
	}

	@Override
	public void onPause() {
		contentClass.myviewpager.stopCycle();
		super.onPause();
	}

	@Override
	public void onRefresh() {

		// Resets to page 1 and empties the list before the request, so the view stays blank until
		// the first page returns.
		pageNum = 1;
		String num = pageNum + "";
		if (infoList != null) {
			infoList.clear();
			descTwoXListViewdapter.notifyDataSetChanged();
		}
		getDescTwoRequst(num, constansOneStr, constansTwoStr);
	}

	@Override
	public void onLoadMore() {
		// Raised before the request; the callback lowers it again if the page fails.
		pageNum++;
		String num = pageNum + "";
		getDescTwoRequst(num, constansOneStr, constansTwoStr);
	}

	private void stopXListView() {
		contentClass.lv_desc_two.stopRefresh();
		contentClass.lv_desc_two.stopLoadMore();
	}

	/**
	 * Holder for the layout's views, filled by ViewUtils.inject from the ViewInject ids.
	 */
	class ContentClass {
		@ViewInject(R.id.tv_title)
		private TextView tv_title;
		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.iv_shangchuan)
		private ImageView iv_shangchuan;

		@ViewInject(R.id.myviewpager)
		private MyViewPager myviewpager;
		@ViewInject(R.id.ll_dot)
		private LinearLayout ll_dot;

		@ViewInject(R.id.rl_pop1_descTwo)
		private RelativeLayout rl_pop1_descTwo;
		@ViewInject(R.id.iv_down1)
		private ImageView iv_down1;
		@ViewInject(R.id.tv_name1)
		private TextView tv_name1;
		@ViewInject(R.id.view1_descTwo)
		private View view1_descTwo;

		@ViewInject(R.id.rl_pop2_descTwo)
		private RelativeLayout rl_pop2_descTwo;
		@ViewInject(R.id.iv_down2)
		private ImageView iv_down2;
		@ViewInject(R.id.tv_name2)
		private TextView tv_name2;
		@ViewInject(R.id.view2_descTwo)
		private View view2_descTwo;
		@ViewInject(R.id.pop_fengexian)
		private View pop_fengexian;
		@ViewInject(R.id.iv_sanjiao1)
		private ImageView iv_sanjiao1;
		@ViewInject(R.id.iv_sanjiao2)
		private ImageView iv_sanjiao2;
		@ViewInject(R.id.ly_gone_xiaosanjiao_two)
		private LinearLayout ly_gone_xiaosanjiao_two;
		@ViewInject(R.id.lv_desc_two)
		private XListView lv_desc_two;
	}
}
