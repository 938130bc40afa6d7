/*
 * A banner-and-category screen: it inflates its layout, binds views into ContentClass, fills an
 * auto-cycling banner ViewPager from a network request, and wires nine clickable headers. The news
 * header opens NewsActivity, and each of the other eight headers toggles one of three drop-down
 * panels (ly_gone, ly_gonetwo, ly_goneThree) and refills a shared list of GridViewBean items shown
 * through one GirdViewAdapter. Tapping a grid item opens DescOneActivity or DescTwoActivity,
 * chosen by the Type field that the last header click set. The fields list, Type and mark carry
 * state between onclickEvent and the grid listeners. onLayoutView must run before onclickEvent,
 * onResume or onPause, because those read contentClass and girdViewAdapter, which are created
 * there.
 */
package com.brameria.appropriatepeople.information.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.fragment.BaseFragment;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.information.activity.DescOneActivity;
import com.brameria.appropriatepeople.information.activity.DescTwoActivity;
import com.brameria.appropriatepeople.information.activity.NewsActivity;
import com.brameria.appropriatepeople.information.bean.GridViewBean;
import com.brameria.appropriatepeople.information.common.InfoConstans;
import com.brameria.appropriatepeople.information.girdview.GirdViewAdapter;
import com.brameria.appropriatepeople.information.parser.HomePagerResponse;
import com.brameria.appropriatepeople.information.viewpager.InformationPagerAdapter;
import com.brameria.appropriatepeople.information.viewpager.MyViewPager;
import com.brameria.appropriatepeople.main.activity.MainActivity;
import com.brameria.appropriatepeople.widget.FobidenGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseFragment {

	/**
	 * Holder of every bound view; it is null until onLayoutView runs, so onResume and onPause
	 * depend on that method having run first.
	 */
	ContentClass contentClass;
	/**
	 * Kept so ContentClass.inject can inflate the layout; it must be assigned before inject is
	 * called.
	 */
	LayoutInflater myInflater;
	/**
	 * The cast throws ClassCastException if the host activity is not a MainActivity.
	 */
	MainActivity parentActivity;
	/**
	 * One adapter instance shared by all three grids, so all of them render whatever list was set
	 * last.
	 */
	GirdViewAdapter girdViewAdapter;
	InformationPagerAdapter myPagerAdapter;

	/**
	 * Holds 1 to 8 for the header whose panel was last opened or switched to (0 before any click);
	 * onclickEvent compares it to decide between closing a panel and switching its content.
	 */
	private int mark;// 标记咯哪一个出现
	private List<GridViewBean> list = new ArrayList<GridViewBean>();
	/**
	 * The last top-level category chosen in onclickEvent; it is only stored and passed to
	 * getAndSetGridViewData there.
	 */
	private int categoryCode;
	// 标识进去不同的类别界面
	private int Type = 0;

	/**
	 * Builds the whole screen and returns its root view. Steps run in order: inflate and bind, set
	 * up the banner and start its data request, then attach the shared adapter and click listeners
	 * to the three grids.
	 */
	@Override
	protected View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Stored first because contentClass.inject on the next lines reads myInflater to inflate
		// the layout.
		myInflater = inflater;
		parentActivity = (MainActivity) getActivity();
		contentClass = new ContentClass();
		// The fragment itself is passed as the click listener; inject registers it on the nine
		// header ids that onclickEvent switches on.
		contentClass.inject(this);

		// 加载viewPager
		myPagerAdapter = new InformationPagerAdapter(context, contentClass.ll_dot);
		// The pager adapter receives ll_dot so it can maintain the page indicator dots under the
		// banner.
		contentClass.myviewpager.setAdapter(myPagerAdapter);
		// The listener is an inner class of InformationPagerAdapter created on this very instance,
		// so page changes reach the same adapter that owns the dots.
		contentClass.myviewpager.setOnPageChangeListener(myPagerAdapter.new MyOnPageChangeListener());
		contentClass.myviewpager.setOnSimpleClickListener(new MyViewPager.onSimpleClickListener() {

			@Override
			public void simpleClick(int postion) {
			}

		});

		// Starts the banner request; the pager stays empty until onComplete delivers data.
		getViewPagerData();
		// gridview的适配器
		girdViewAdapter = new GirdViewAdapter(context);
		// Sharing one adapter means a setData on it updates all three grids at once; only the grid
		// in the open panel is seen.
		contentClass.gv_information.setAdapter(girdViewAdapter);
		contentClass.gv_informationwo.setAdapter(girdViewAdapter);
		contentClass.gv_informationThree.setAdapter(girdViewAdapter);

		// A transparent selector removes the default pressed highlight from grid cells.
		contentClass.gv_information.setSelector(new ColorDrawable(Color.TRANSPARENT));// 去除子项的背景颜色
		contentClass.gv_informationwo.setSelector(new ColorDrawable(Color.TRANSPARENT));
		contentClass.gv_informationThree.setSelector(new ColorDrawable(Color.TRANSPARENT));

		contentClass.gv_information.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the shared list, which holds the items of the header clicked
				// last, so the tapped cell and the list entry match.
				int constansOne = list.get(position).contansOne;
				int constansTwo = list.get(position).constansTwo;

				// Type 0 (招聘, 求职) and 1 (房产, 二手, 车市) open DescOneActivity, while 2 (生活服务, 本地) and
				// 3 (赚钱) open DescTwoActivity; Type is sent along as the "mark" extra. Example:
				// after 房产, tapping index 2 sends the 宅院出租 bean's two codes with mark 1. Any other
				// Type value opens nothing.
				if (Type == 0) {
					turnToDescOneActivity(0, constansOne, constansTwo);
				} else if (Type == 1) {
					turnToDescOneActivity(1, constansOne, constansTwo);
				} else if (Type == 2) {
					turnToDescTwoActivity(2, constansOne, constansTwo);
				} else if (Type == 3) {
					turnToDescTwoActivity(3, constansOne, constansTwo);
				}
				// Runs after startActivity, so every panel and marker is collapsed when the user
				// returns.
				goneviewAll();
			}
		});
		// Same dispatch as the first grid; all three read the same list and Type.
		contentClass.gv_informationwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int constansOne = list.get(position).contansOne;
				int constansTwo = list.get(position).constansTwo;

				if (Type == 0) {
					turnToDescOneActivity(0, constansOne, constansTwo);
				} else if (Type == 1) {
					turnToDescOneActivity(1, constansOne, constansTwo);
				} else if (Type == 2) {
					turnToDescTwoActivity(2, constansOne, constansTwo);
				} else if (Type == 3) {
					turnToDescTwoActivity(3, constansOne, constansTwo);
				}
				goneviewAll();
			}
		});
		// Same dispatch again for the third grid.
		contentClass.gv_informationThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int constansOne = list.get(position).contansOne;
				int constansTwo = list.get(position).constansTwo;

				if (Type == 0) {
					turnToDescOneActivity(0, constansOne, constansTwo);
				} else if (Type == 1) {
					turnToDescOneActivity(1, constansOne, constansTwo);
				} else if (Type == 2) {
					turnToDescTwoActivity(2, constansOne, constansTwo);
				} else if (Type == 3) {
					turnToDescTwoActivity(3, constansOne, constansTwo);
				}
				goneviewAll();

			}
		});

		// Root view produced by ContentClass.inject.
		return contentClass.contentView;
	}

	/**
	 * 点击//新闻板块转跳出来的布局时将要用到
	 */
	protected void goneviewAll() {
		// Hides all eight marker images and all three panels; used on the news click and after any
		// grid item is opened.
		contentClass.iv_xiaosanjiao_bendi.setVisibility(View.GONE);
		contentClass.iv_xiaosanjiao_cheshi.setVisibility(View.GONE);
		contentClass.iv_xiaosanjiao_ershou.setVisibility(View.GONE);
		contentClass.iv_xiaosanjiao_fangchan.setVisibility(View.GONE);
		contentClass.iv_xiaosanjiao_money.setVisibility(View.GONE);
		contentClass.iv_xiaosanjiao_qiuzhi.setVisibility(View.GONE);
		contentClass.iv_xiaosanjiao_shenghuo.setVisibility(View.GONE);
		contentClass.iv_xiaosanjiao_zhaopin.setVisibility(View.GONE);
		contentClass.ly_gone.setVisibility(View.GONE);
		contentClass.ly_gonetwo.setVisibility(View.GONE);
		contentClass.ly_goneThree.setVisibility(View.GONE);
	}

	/**
	 * 点击招聘板块转跳出来的布局时将要用到的
	 */
	protected void goneviewOne() {
		// Collapses the first panel (招聘/求职) and its two markers; other headers call this so only
		// one panel is open.
		contentClass.iv_xiaosanjiao_zhaopin.setVisibility(View.GONE);
		contentClass.iv_xiaosanjiao_qiuzhi.setVisibility(View.GONE);

		contentClass.ly_gone.setVisibility(View.GONE);
	}

	/**
	 * 点击房产板块转跳出来的布局时将要用到的
	 */
	protected void goneviewTwo() {
		// Collapses the second panel and its three markers (房产, 二手, 车市).
		contentClass.iv_xiaosanjiao_cheshi.setVisibility(View.GONE);
		contentClass.iv_xiaosanjiao_ershou.setVisibility(View.GONE);
		contentClass.iv_xiaosanjiao_fangchan.setVisibility(View.GONE);

		contentClass.ly_gonetwo.setVisibility(View.GONE);
	}

	/**
	 * 点击同城板块转跳出来的布局时将要用到的
	 */
	protected void goneviewThree() {
		// Collapses the third panel and its three markers (生活服务, 本地, 赚钱).
		contentClass.iv_xiaosanjiao_shenghuo.setVisibility(View.GONE);
		contentClass.iv_xiaosanjiao_bendi.setVisibility(View.GONE);
		contentClass.iv_xiaosanjiao_money.setVisibility(View.GONE);

		contentClass.ly_goneThree.setVisibility(View.GONE);

	}

	/**
	 * Shows a progress dialog, then sends the home banner request through getNetWorkDate with a
	 * completion listener.
	 */
	private void getViewPagerData() {
		showProgressDialog("获取信息中...");
		Request request = RequestMaker.getInstance().getHomePagerDataRequest();
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<HomePagerResponse>() {
			@Override
			public void onComplete(HomePagerResponse result, String resultString) {
				// The dialog is dismissed before the result is checked, so it closes on success,
				// on a server error code and on a null result alike.
				dismissProgressDialog();
				if (result != null) {
					// Only code 0 counts as success; any other code shows the server's msg text as
					// a toast and leaves the banner unchanged.
					if (result.code == 0) {
						myPagerAdapter.setData(result.beans);
						myPagerAdapter.notifyDataSetChanged();
					} else {
						showToast(result.msg);
					}
				} else {
					// A null result, such as a failed or unparsable response, gets a generic toast
					// and no data.
					showToast("服务器异常");
				}
			}
		});
	}

	/**
	 * Refills the field list in place and returns that same instance, so the caller's assignment
	 * back to list keeps one object. Each known category gives nine beans except LEVL1_EARNMONEY,
	 * which gives two; an unknown code leaves the list untouched and returns it as is.
	 */
	private List<GridViewBean> getGridViewData(int categoryCode) {
		switch (categoryCode) {
		// Each case clears the list first so entries never pile up across clicks; without it,
		// switching from 招聘 to 求职 would leave 18 items.
		case InfoConstans.LEVL1_EMPLOY:
			list.clear();
			GridViewBean zpgvb = new GridViewBean("销售/业务员", InfoConstans.LEVL1_EMPLOY, InfoConstans.EMPLOY_LEVL2_SALES);
			list.add(zpgvb);
			GridViewBean zpgvb1 = new GridViewBean("导购/营业员", InfoConstans.LEVL1_EMPLOY, InfoConstans.EMPLOY_LEVL2_GUAID);
			list.add(zpgvb1);
			GridViewBean zpgvb2 = new GridViewBean("客服/行政", InfoConstans.LEVL1_EMPLOY, InfoConstans.EMPLOY_LEVL2_CUSTOMSERVICE);
			list.add(zpgvb2);
			GridViewBean zpgvb3 = new GridViewBean("司机/保安", InfoConstans.LEVL1_EMPLOY, InfoConstans.EMPLOY_LEVL2_DRIVER);
			list.add(zpgvb3);
			GridViewBean zpgvb4 = new GridViewBean("财务/人事", InfoConstans.LEVL1_EMPLOY, InfoConstans.EMPLOY_LEVL2_FINANCE);
			list.add(zpgvb4);
			GridViewBean zpgvb5 = new GridViewBean("美容美发", InfoConstans.LEVL1_EMPLOY, InfoConstans.EMPLOY_LEVL2_BEAUTY);
			list.add(zpgvb5);
			GridViewBean zpgvb6 = new GridViewBean("金融/保险", InfoConstans.LEVL1_EMPLOY, InfoConstans.EMPLOY_LEVL2_INSURANCE);
			list.add(zpgvb6);
			GridViewBean zpgvb7 = new GridViewBean("网络/广告", InfoConstans.LEVL1_EMPLOY, InfoConstans.EMPLOY_LEVL2_ADVERTISMENT);
			list.add(zpgvb7);
			GridViewBean zpgvb8 = new GridViewBean("策划/编辑", InfoConstans.LEVL1_EMPLOY, InfoConstans.EMPLOY_LEVL2_EDITOR);
			list.add(zpgvb8);
			break;

		case InfoConstans.LEVL1_APPLYJOB:
			list.clear();
			GridViewBean qzgvb = new GridViewBean("销售/业务员", InfoConstans.LEVL1_APPLYJOB, InfoConstans.APPLY_LEVL2_SALES);
			list.add(qzgvb);
			GridViewBean qzgvb1 = new GridViewBean("导购/营业员", InfoConstans.LEVL1_APPLYJOB, InfoConstans.APPLY_LEVL2_GUAID);
			list.add(qzgvb1);
			GridViewBean qzgvb2 = new GridViewBean("客服/行政", InfoConstans.LEVL1_APPLYJOB, InfoConstans.APPLY_LEVL2_CUSTOMSERVICE);
			list.add(qzgvb2);
			GridViewBean qzgvb3 = new GridViewBean("司机/保安", InfoConstans.LEVL1_APPLYJOB, InfoConstans.APPLY_LEVL2_DRIVER);
			list.add(qzgvb3);
			GridViewBean qzgvb4 = new GridViewBean("财务/人事", InfoConstans.LEVL1_APPLYJOB, InfoConstans.APPLY_LEVL2_FINANCE);
			list.add(qzgvb4);
			GridViewBean qzgvb5 = new GridViewBean("美容美发", InfoConstans.LEVL1_APPLYJOB, InfoConstans.APPLY_LEVL2_BEAUTY);
			list.add(qzgvb5);
			GridViewBean qzgvb6 = new GridViewBean("金融/保险", InfoConstans.LEVL1_APPLYJOB, InfoConstans.APPLY_LEVL2_INSURANCE);
			list.add(qzgvb6);
			GridViewBean qzgvb7 = new GridViewBean("网络/广告", InfoConstans.LEVL1_APPLYJOB, InfoConstans.APPLY_LEVL2_ADVERTISMENT);
			list.add(qzgvb7);
			GridViewBean qzgvb8 = new GridViewBean("策划/编辑", InfoConstans.LEVL1_APPLYJOB, InfoConstans.APPLY_LEVL2_EDITOR);
			list.add(qzgvb8);
			break;

		case InfoConstans.LEVL1_HOUSE:
			list.clear();
			GridViewBean fcgvb = new GridViewBean("二手房出售", InfoConstans.LEVL1_HOUSE, InfoConstans.HOUSE_LEVL2_SCHOUSE_SALE);
			list.add(fcgvb);
			GridViewBean fcgvb1 = new GridViewBean("单元楼出租", InfoConstans.LEVL1_HOUSE, InfoConstans.HOUSE_LEVL2_UNIT_LEND);
			list.add(fcgvb1);
			GridViewBean fcgvb2 = new GridViewBean("宅院出租", InfoConstans.LEVL1_HOUSE, InfoConstans.HOUSE_LEVL2_COURTYARD_LEND);
			list.add(fcgvb2);
			GridViewBean fcgvb3 = new GridViewBean("写字楼出租", InfoConstans.LEVL1_HOUSE, InfoConstans.HOUSE_LEVL2_OFFICE_LEND);
			list.add(fcgvb3);
			GridViewBean fcgvb4 = new GridViewBean("商铺租售", InfoConstans.LEVL1_HOUSE, InfoConstans.HOUSE_LEVL2_SHOP_LEND);
			list.add(fcgvb4);
			GridViewBean fcgvb5 = new GridViewBean("厂房/仓库/土地", InfoConstans.LEVL1_HOUSE, InfoConstans.HOUSE_LEVL2_STOREHOUSE_LEND);
			list.add(fcgvb5);
			GridViewBean fcgvb6 = new GridViewBean("求租房", InfoConstans.LEVL1_HOUSE, InfoConstans.HOUSE_LEVL2_APPLY_RENT);
			list.add(fcgvb6);
			GridViewBean fcgvb7 = new GridViewBean("日租/短租", InfoConstans.LEVL1_HOUSE, InfoConstans.HOUSE_LEVL2_SHORT_RENT);
			list.add(fcgvb7);
			GridViewBean fcgvb8 = new GridViewBean("生意转让", InfoConstans.LEVL1_HOUSE, InfoConstans.HOUSE_LEVL2_BUSINESS_TRANSFER);
			list.add(fcgvb8);
			break;
		case InfoConstans.LEVL1_SECHAND:
			list.clear();

			GridViewBean esgvb = new GridViewBean("手机", InfoConstans.LEVL1_SECHAND, InfoConstans.SECOND_LEVL2_CELLPHONE);
			list.add(esgvb);
			GridViewBean esgvb1 = new GridViewBean("数码/通讯", InfoConstans.LEVL1_SECHAND, InfoConstans.SECOND_LEVL2_DIGITAL);
			list.add(esgvb1);
			GridViewBean esgvb2 = new GridViewBean("家电", InfoConstans.LEVL1_SECHAND, InfoConstans.SECOND_LEVL2_ELECTRICAL);
			list.add(esgvb2);
			GridViewBean esgvb3 = new GridViewBean("家具", InfoConstans.LEVL1_SECHAND, InfoConstans.SECOND_LEVL2_FITMENT);
			list.add(esgvb3);
			GridViewBean esgvb4 = new GridViewBean("机械设备", InfoConstans.LEVL1_SECHAND, InfoConstans.SECOND_LEVL2_EQUIPMENT);
			list.add(esgvb4);
			GridViewBean esgvb5 = new GridViewBean("办公设备/用品", InfoConstans.LEVL1_SECHAND, InfoConstans.SECOND_LEVL2_OFFICE);
			list.add(esgvb5);
			GridViewBean esgvb6 = new GridViewBean("收藏/工艺品", InfoConstans.LEVL1_SECHAND, InfoConstans.SECOND_LEVL2_COLLECTOR);
			list.add(esgvb6);
			GridViewBean esgvb7 = new GridViewBean("物品交换", InfoConstans.LEVL1_SECHAND, InfoConstans.SECOND_LEVL2_EXCHANGE);
			list.add(esgvb7);
			GridViewBean esgvb8 = new GridViewBean("其他", InfoConstans.LEVL1_SECHAND, InfoConstans.SECOND_LEVL2_ELSE);
			list.add(esgvb8);
			break;

		case InfoConstans.LEVL1_CAR:
			list.clear();
			GridViewBean csgvb = new GridViewBean("二手车", InfoConstans.LEVL1_CAR, InfoConstans.CAR_LEVL2_SC_CAR);
			list.add(csgvb);
			GridViewBean csgvb1 = new GridViewBean("准新车", InfoConstans.LEVL1_CAR, InfoConstans.CAR_LEVL2_QUASI_CAR);
			list.add(csgvb1);
			GridViewBean csgvb2 = new GridViewBean("自行车/电动车", InfoConstans.LEVL1_CAR, InfoConstans.CAR_LEVL2_BIKE);
			list.add(csgvb2);
			GridViewBean csgvb3 = new GridViewBean("代驾/陪驾/驾校", InfoConstans.LEVL1_CAR, InfoConstans.CAR_LEVL2_DRIVING);
			list.add(csgvb3);
			GridViewBean csgvb4 = new GridViewBean("汽车租聘", InfoConstans.LEVL1_CAR, InfoConstans.CAR_LEVL2_CAR_LEND);
			list.add(csgvb4);
			GridViewBean csgvb5 = new GridViewBean("过户/检车", InfoConstans.LEVL1_CAR, InfoConstans.CAR_LEVL2_CAR_CHECK);
			list.add(csgvb5);
			GridViewBean csgvb6 = new GridViewBean("汽车装饰配件", InfoConstans.LEVL1_CAR, InfoConstans.CAR_LEVL2_CAR_DECORATE);
			list.add(csgvb6);
			GridViewBean csgvb7 = new GridViewBean("工具车/货车", InfoConstans.LEVL1_CAR, InfoConstans.CAR_LEVL2_TOOL_CAR);
			list.add(csgvb7);
			GridViewBean csgvb8 = new GridViewBean("其他", InfoConstans.LEVL1_CAR, InfoConstans.CAR_LEVL2_ELSE);
			list.add(csgvb8);
			break;
		case InfoConstans.LEVL1_LIFESEVER:
			list.clear();
			GridViewBean shgvb = new GridViewBean("保洁清洗", InfoConstans.LEVL1_LIFESEVER, InfoConstans.LIFESERVER_LEVL2_CLEANING);
			list.add(shgvb);
			GridViewBean shgvb1 = new GridViewBean("保姆/月嫂", InfoConstans.LEVL1_LIFESEVER, InfoConstans.LIFESERVER_LEVL2_HOUSEKEEPER);
			list.add(shgvb1);
			GridViewBean shgvb2 = new GridViewBean("搬家/搬运", InfoConstans.LEVL1_LIFESEVER, InfoConstans.LIFESERVER_LEVL2_MOVE);
			list.add(shgvb2);
			GridViewBean shgvb3 = new GridViewBean("家电维修", InfoConstans.LEVL1_LIFESEVER, InfoConstans.LIFESERVER_LEVL2_MACHINE_REPAIR);
			list.add(shgvb3);
			GridViewBean shgvb4 = new GridViewBean("开锁换锁", InfoConstans.LEVL1_LIFESEVER, InfoConstans.LIFESERVER_LEVL2_LOCK);
			list.add(shgvb4);
			GridViewBean shgvb5 = new GridViewBean("电脑维修", InfoConstans.LEVL1_LIFESEVER, InfoConstans.LIFESERVER_LEVL2_COMPUTER_CLEANING);
			list.add(shgvb5);
			GridViewBean shgvb6 = new GridViewBean("手机/数码维修", InfoConstans.LEVL1_LIFESEVER, InfoConstans.LIFESERVER_LEVL2_DIGITAL_REPAIR);
			list.add(shgvb6);
			GridViewBean shgvb7 = new GridViewBean("管道疏通", InfoConstans.LEVL1_LIFESEVER, InfoConstans.LIFESERVER_LEVL2_PIPELINE_DREDGE);
			list.add(shgvb7);
			GridViewBean shgvb8 = new GridViewBean("生活配送", InfoConstans.LEVL1_LIFESEVER, InfoConstans.LIFESERVER_LEVL2_DISTRIBUTION);
			list.add(shgvb8);
			break;
		case InfoConstans.LEVL1_HOSTSEVER:
			list.clear();
			GridViewBean bdgvb = new GridViewBean("宠物", InfoConstans.LEVL1_HOSTSEVER, InfoConstans.HOSTSERVER_LEVL2_PET);
			list.add(bdgvb);
			GridViewBean bdgvb1 = new GridViewBean("教育培训", InfoConstans.LEVL1_HOSTSEVER, InfoConstans.HOSTSERVER_LEVL2_TEACHING);
			list.add(bdgvb1);
			GridViewBean bdgvb2 = new GridViewBean("招商加盟", InfoConstans.LEVL1_HOSTSEVER, InfoConstans.HOSTSERVER_LEVL2_AFFILIATES);
			list.add(bdgvb2);
			GridViewBean bdgvb3 = new GridViewBean("装修建材", InfoConstans.LEVL1_HOSTSEVER, InfoConstans.HOSTSERVER_LEVL2_DECRATION);
			list.add(bdgvb3);
			GridViewBean bdgvb4 = new GridViewBean("休闲娱乐", InfoConstans.LEVL1_HOSTSEVER, InfoConstans.HOSTSERVER_LEVL2_ENJOYMENT);
			list.add(bdgvb4);
			GridViewBean bdgvb5 = new GridViewBean("摄影/旅游/酒店", InfoConstans.LEVL1_HOSTSEVER, InfoConstans.HOSTSERVER_LEVL2_TOURISM);
			list.add(bdgvb5);
			GridViewBean bdgvb6 = new GridViewBean("批发采购", InfoConstans.LEVL1_HOSTSEVER, InfoConstans.HOSTSERVER_LEVL2_PURCHASE);
			list.add(bdgvb6);
			GridViewBean bdgvb7 = new GridViewBean("鲜花绿植", InfoConstans.LEVL1_HOSTSEVER, InfoConstans.HOSTSERVER_LEVL2_FLOWER);
			list.add(bdgvb7);
			GridViewBean bdgvb8 = new GridViewBean("商家电话", InfoConstans.LEVL1_HOSTSEVER, InfoConstans.HOSTSERVER_LEVL2_SHOPNUM);
			list.add(bdgvb8);
			break;
		// Only two entries, which is why getAndSetGridViewData gives this category two columns
		// instead of three.
		case InfoConstans.LEVL1_EARNMONEY:
			list.clear();
			GridViewBean wygvb = new GridViewBean("雇主", InfoConstans.LEVL1_EARNMONEY, InfoConstans.EARNMONEY_LEVL2_EMPLOYER);
			list.add(wygvb);
			GridViewBean wygvb1 = new GridViewBean("服务商", InfoConstans.LEVL1_EARNMONEY, InfoConstans.EARNMONEY_LEVL2_FACILITATOR);
			list.add(wygvb1);
			break;

		}
		// The returned reference is the same object the grid click listeners read through the list
		// field.
		return list;
	}

	/**
	 * Views are bound in onLayoutView through ContentClass, so nothing is needed here.
	 */
	@Override
	protected void initView(View contentView) {
	}

	/**
	 * Each category header sets Type, stores categoryCode, refills the shared grid, closes the
	 * other two panels and hides the sibling markers of its own panel, then toggles on visibility
	 * and mark. Example: 招聘 with ly_gone hidden opens it and sets mark 1; 求职 next finds it open
	 * with mark 1, so it sets mark 2 and only swaps the marker; 求职 again matches mark 2 and closes
	 * the panel.
	 */
	@Override
	protected void onclickEvent(View v) {
		switch (v.getId()) {
		// Panels are collapsed before leaving so they are closed on return from NewsActivity.
		case R.id.ly_news:
			goneviewAll();
			turnToNewsActivity();
			break;
		case R.id.ly_zhaopin:
			// Type 0 routes grid taps in this panel to DescOneActivity.
			Type = 0;
			// 点击招聘板块转跳出来的界面
			categoryCode = InfoConstans.LEVL1_EMPLOY;
			// The grid data is replaced even when the toggle below ends up closing the panel.
			getAndSetGridViewData(categoryCode);
			goneviewTwo();
			goneviewThree();
			// The sibling marker is hidden before the toggle so at most one arrow shows in this
			// panel.
			contentClass.iv_xiaosanjiao_qiuzhi.setVisibility(View.GONE);

			// Three cases: panel closed opens it; panel open with this header's mark closes it;
			// panel open for the sibling header keeps it open and moves the marker to this header.
			if (contentClass.ly_gone.getVisibility() == View.GONE) {
				// 当时没有显示出来
				contentClass.ly_gone.setVisibility(View.VISIBLE);
				contentClass.iv_xiaosanjiao_zhaopin.setVisibility(View.VISIBLE);
				mark = 1;

			} else if (mark == 1 && contentClass.ly_gone.getVisibility() == View.VISIBLE) {
				// 当前已经显示出来,直接隐藏坐标
				contentClass.ly_gone.setVisibility(View.GONE);
				contentClass.iv_xiaosanjiao_zhaopin.setVisibility(View.GONE);

				break;
			} else {
				mark = 1;
				// 值不一样，可是已经显示出来
				contentClass.iv_xiaosanjiao_zhaopin.setVisibility(View.VISIBLE);
				break;
			}

			break;
		case R.id.ly_qiuzhi:
			// Same panel and Type as 招聘, with mark 2 and the application-side category.
			Type = 0;
			// 点击求职之类显示出来的界面
			categoryCode = InfoConstans.LEVL1_APPLYJOB;
			getAndSetGridViewData(categoryCode);
			goneviewTwo();
			goneviewThree();

			contentClass.iv_xiaosanjiao_zhaopin.setVisibility(View.GONE);

			if (contentClass.ly_gone.getVisibility() == View.GONE) {
				// 当时没有显示出来
				contentClass.ly_gone.setVisibility(View.VISIBLE);
				contentClass.iv_xiaosanjiao_qiuzhi.setVisibility(View.VISIBLE);
				mark = 2;

			} else if (mark == 2 && contentClass.ly_gone.getVisibility() == View.VISIBLE) {
				// 当前已经显示出来
				contentClass.ly_gone.setVisibility(View.GONE);
				contentClass.iv_xiaosanjiao_qiuzhi.setVisibility(View.GONE);

				break;
			} else {
				mark = 2;
				// 值不一样，可是已经显示出来
				contentClass.iv_xiaosanjiao_qiuzhi.setVisibility(View.VISIBLE);
				break;
			}
			break;
		case R.id.ly_fangchan:
			// Type 1 also routes to DescOneActivity; these three headers share the second panel
			// and track marks 3 to 5.
			Type = 1;
			// 点击房产显示布局
			categoryCode = InfoConstans.LEVL1_HOUSE;
			getAndSetGridViewData(InfoConstans.LEVL1_HOUSE);
			goneviewOne();
			goneviewThree();
			// The two sibling markers of the second panel are hidden so only this header's arrow
			// can show.
			contentClass.iv_xiaosanjiao_ershou.setVisibility(View.GONE);
			contentClass.iv_xiaosanjiao_cheshi.setVisibility(View.GONE);

			if (contentClass.ly_gonetwo.getVisibility() == View.GONE) {
				// 当时没有显示出来
				contentClass.ly_gonetwo.setVisibility(View.VISIBLE);
				contentClass.iv_xiaosanjiao_fangchan.setVisibility(View.VISIBLE);
				mark = 3;

			} else if (mark == 3 && contentClass.ly_gonetwo.getVisibility() == View.VISIBLE) {
				// 当前已经显示出来
				contentClass.ly_gonetwo.setVisibility(View.GONE);
				contentClass.iv_xiaosanjiao_fangchan.setVisibility(View.GONE);

				break;
			} else {
				mark = 3;
				// 值不一样，可是已经显示出来
				contentClass.iv_xiaosanjiao_fangchan.setVisibility(View.VISIBLE);
				break;
			}
			break;
		case R.id.ly_ershou:
			// Same panel as 房产, with mark 4 and the second-hand category.
			Type = 1;
			// 点击二手显示布局
			categoryCode = InfoConstans.LEVL1_SECHAND;
			getAndSetGridViewData(InfoConstans.LEVL1_SECHAND);
			goneviewOne();
			goneviewThree();
			contentClass.iv_xiaosanjiao_fangchan.setVisibility(View.GONE);
			contentClass.iv_xiaosanjiao_cheshi.setVisibility(View.GONE);

			if (contentClass.ly_gonetwo.getVisibility() == View.GONE) {
				// 当时没有显示出来
				contentClass.ly_gonetwo.setVisibility(View.VISIBLE);
				contentClass.iv_xiaosanjiao_ershou.setVisibility(View.VISIBLE);
				mark = 4;

			} else if (mark == 4 && contentClass.ly_gonetwo.getVisibility() == View.VISIBLE) {
				// 当前已经显示出来
				contentClass.ly_gonetwo.setVisibility(View.GONE);
				contentClass.iv_xiaosanjiao_ershou.setVisibility(View.GONE);

				break;
			} else {
				mark = 4;
				// 值不一样，可是已经显示出来
				contentClass.iv_xiaosanjiao_ershou.setVisibility(View.VISIBLE);
				break;
			}
			break;
		case R.id.ly_cheshi:
			// Same panel as 房产, with mark 5 and the car category.
			Type = 1;
			// 点击车市显示布局
			categoryCode = InfoConstans.LEVL1_CAR;
			getAndSetGridViewData(InfoConstans.LEVL1_CAR);

			goneviewOne();
			goneviewThree();
			contentClass.iv_xiaosanjiao_ershou.setVisibility(View.GONE);
			contentClass.iv_xiaosanjiao_fangchan.setVisibility(View.GONE);

			if (contentClass.ly_gonetwo.getVisibility() == View.GONE) {
				// 当时没有显示出来
				contentClass.ly_gonetwo.setVisibility(View.VISIBLE);
				contentClass.iv_xiaosanjiao_cheshi.setVisibility(View.VISIBLE);
				mark = 5;

			} else if (mark == 5 && contentClass.ly_gonetwo.getVisibility() == View.VISIBLE) {
				// 当前已经显示出来
				contentClass.ly_gonetwo.setVisibility(View.GONE);
				contentClass.iv_xiaosanjiao_cheshi.setVisibility(View.GONE);

				break;
			} else {
				mark = 5;
				// 值不一样，可是已经显示出来
				contentClass.iv_xiaosanjiao_cheshi.setVisibility(View.VISIBLE);
				break;
			}
			break;
		case R.id.ly_shenghuofuwu:
			// Type 2 routes taps to DescTwoActivity; this header shares the third panel with 本地
			// and 赚钱 (marks 6 to 8).
			Type = 2;
			categoryCode = InfoConstans.LEVL1_LIFESEVER;
			// 点击生活服务，布局个中个
			getAndSetGridViewData(InfoConstans.LEVL1_LIFESEVER);

			goneviewOne();
			goneviewTwo();
			contentClass.iv_xiaosanjiao_bendi.setVisibility(View.GONE);
			contentClass.iv_xiaosanjiao_money.setVisibility(View.GONE);

			if (contentClass.ly_goneThree.getVisibility() == View.GONE) {
				// 当时没有显示出来
				contentClass.ly_goneThree.setVisibility(View.VISIBLE);
				contentClass.iv_xiaosanjiao_shenghuo.setVisibility(View.VISIBLE);
				mark = 6;

			} else if (mark == 6 && contentClass.ly_goneThree.getVisibility() == View.VISIBLE) {
				// 当前已经显示出来
				contentClass.ly_goneThree.setVisibility(View.GONE);
				contentClass.iv_xiaosanjiao_shenghuo.setVisibility(View.GONE);

				break;
			} else {
				mark = 6;
				// 值不一样，可是已经显示出来
				contentClass.iv_xiaosanjiao_shenghuo.setVisibility(View.VISIBLE);
				break;
			}
			break;

		case R.id.ly_bendi:
			// Same third panel and Type 2, with mark 7 and the local-services category.
			Type = 2;
			// 点击本地，布局
			categoryCode = InfoConstans.LEVL1_HOSTSEVER;
			getAndSetGridViewData(InfoConstans.LEVL1_HOSTSEVER);

			goneviewOne();
			goneviewTwo();
			contentClass.iv_xiaosanjiao_shenghuo.setVisibility(View.GONE);
			contentClass.iv_xiaosanjiao_money.setVisibility(View.GONE);

			if (contentClass.ly_goneThree.getVisibility() == View.GONE) {
				// 当时没有显示出来
				contentClass.ly_goneThree.setVisibility(View.VISIBLE);
				contentClass.iv_xiaosanjiao_bendi.setVisibility(View.VISIBLE);
				mark = 7;

			} else if (mark == 7 && contentClass.ly_goneThree.getVisibility() == View.VISIBLE) {
				// 当前已经显示出来
				contentClass.ly_goneThree.setVisibility(View.GONE);
				contentClass.iv_xiaosanjiao_bendi.setVisibility(View.GONE);

				break;
			} else {
				mark = 7;
				// 值不一样，可是已经显示出来
				contentClass.iv_xiaosanjiao_bendi.setVisibility(View.VISIBLE);
				break;
			}

			break;
		case R.id.ly_money:
			// Type 3 also routes to DescTwoActivity but sends mark 3, so the receiver can tell it
			// apart from Type 2.
			Type = 3;
			// 点击发钱有关信息，布局
			categoryCode = InfoConstans.LEVL1_EARNMONEY;
			getAndSetGridViewData(InfoConstans.LEVL1_EARNMONEY);

			goneviewOne();
			goneviewTwo();
			contentClass.iv_xiaosanjiao_bendi.setVisibility(View.GONE);
			contentClass.iv_xiaosanjiao_shenghuo.setVisibility(View.GONE);

			if (contentClass.ly_goneThree.getVisibility() == View.GONE) {
				// 当时没有显示出来
				contentClass.ly_goneThree.setVisibility(View.VISIBLE);
				contentClass.iv_xiaosanjiao_money.setVisibility(View.VISIBLE);
				mark = 8;

			} else if (mark == 8 && contentClass.ly_goneThree.getVisibility() == View.VISIBLE) {
				// 当前已经显示出来
				contentClass.ly_goneThree.setVisibility(View.GONE);
				contentClass.iv_xiaosanjiao_money.setVisibility(View.GONE);

				break;
			} else {
				mark = 8;
				// 值不一样，可是已经显示出来
				contentClass.iv_xiaosanjiao_money.setVisibility(View.VISIBLE);
				break;
			}

			break;
		// Ids not registered in ContentClass.inject are ignored.
		default:
			break;
		}

	}

	/**
	 * Fills the list for a category, hands it to the shared adapter and redraws. Every case is
	 * identical except the column count of the third grid: 3 columns for nine items (three full
	 * rows), 2 for the two 赚钱 items (one full row). An unknown code changes nothing.
	 */
	private void getAndSetGridViewData(int categoryCode) {
		switch (categoryCode) {
		case InfoConstans.LEVL1_EMPLOY:
			list = getGridViewData(InfoConstans.LEVL1_EMPLOY);
			girdViewAdapter.setData(list);
			// Only gv_informationThree's column count is set; the other two grids keep their
			// layout-defined columns.
			contentClass.gv_informationThree.setNumColumns(3);
			// Called after setData so all three grids sharing the adapter redraw with the new
			// items.
			girdViewAdapter.notifyDataSetChanged();
			break;
		case InfoConstans.LEVL1_APPLYJOB:
			list = getGridViewData(InfoConstans.LEVL1_APPLYJOB);
			girdViewAdapter.setData(list);
			contentClass.gv_informationThree.setNumColumns(3);
			girdViewAdapter.notifyDataSetChanged();
			break;
		case InfoConstans.LEVL1_HOUSE:
			list = getGridViewData(InfoConstans.LEVL1_HOUSE);
			girdViewAdapter.setData(list);
			contentClass.gv_informationThree.setNumColumns(3);
			girdViewAdapter.notifyDataSetChanged();
			break;
		case InfoConstans.LEVL1_SECHAND:
			list = getGridViewData(InfoConstans.LEVL1_SECHAND);
			girdViewAdapter.setData(list);
			contentClass.gv_informationThree.setNumColumns(3);
			girdViewAdapter.notifyDataSetChanged();
			break;
		case InfoConstans.LEVL1_CAR:
			list = getGridViewData(InfoConstans.LEVL1_CAR);
			girdViewAdapter.setData(list);
			contentClass.gv_informationThree.setNumColumns(3);
			girdViewAdapter.notifyDataSetChanged();
			break;
		case InfoConstans.LEVL1_LIFESEVER:
			list = getGridViewData(InfoConstans.LEVL1_LIFESEVER);
			girdViewAdapter.setData(list);
			contentClass.gv_informationThree.setNumColumns(3);
			girdViewAdapter.notifyDataSetChanged();
			break;
		case InfoConstans.LEVL1_HOSTSEVER:
			list = getGridViewData(InfoConstans.LEVL1_HOSTSEVER);
			girdViewAdapter.setData(list);
			contentClass.gv_informationThree.setNumColumns(3);
			girdViewAdapter.notifyDataSetChanged();
			break;
		case InfoConstans.LEVL1_EARNMONEY:
			list = getGridViewData(InfoConstans.LEVL1_EARNMONEY);
			girdViewAdapter.setData(list);
			// Two columns fit the two 赚钱 entries exactly.
			contentClass.gv_informationThree.setNumColumns(2);
			girdViewAdapter.notifyDataSetChanged();
			break;

		}

	}

	/**
	 * 跳转到第二个描述界面
	 * 
	 */
	protected void turnToDescTwoActivity(int type, int constansOne, int constansTwo) {
		// Packs the Type value and the bean's two codes as int extras; the string keys must be
		// spelled identically by whatever reads them.
		Intent intent = new Intent(getActivity(), DescTwoActivity.class);
		intent.putExtra("mark", type);
		intent.putExtra("constansOne", constansOne);
		intent.putExtra("constansTwo", constansTwo);
		startActivity(intent);
	}

	/**
	 * 跳转到第一个描述界面
	 * 
	 */
	protected void turnToDescOneActivity(int type, int constansOne, int constansTwo) {
		// Same extras as turnToDescTwoActivity, aimed at DescOneActivity, which the Type 0 and 1
		// headers use.
		Intent intent = new Intent(getActivity(), DescOneActivity.class);
		intent.putExtra("mark", type);
		intent.putExtra("constansOne", constansOne);
		intent.putExtra("constansTwo", constansTwo);
		startActivity(intent);
	}

	/**
	 * 跳转到新闻界面
	 * 
	 */
	private void turnToNewsActivity() {
		// Opens the news screen with no extras.
		Intent intent = new Intent(getActivity(), NewsActivity.class);
		startActivity(intent);
	}

	/**
	 * Banner cycling runs only while the fragment is resumed; startCycle needs contentClass, so
	 * onLayoutView must already have run.
	 */
	@Override
	public void onResume() {
		// 在此处开始循环
		contentClass.myviewpager.startCycle();
		super.onResume();
	}

	/**
	 * Stops cycling so the banner does not keep advancing while the fragment is not in the
	 * foreground.
	 */
	@Override
	public void onPause() {
		// 在此处停止循环
		contentClass.myviewpager.stopCycle();
		super.onPause();
	}

	/**
	 * Holder whose annotated fields are filled by xUtils ViewUtils.inject from matching ids in the
	 * inflated layout; its private fields stay reachable from the enclosing fragment because it is
	 * a nested class.
	 */
	class ContentClass {
		/**
		 * Root of the inflated layout, set in inject and returned by onLayoutView.
		 */
		View contentView;

		public ContentClass() {
		}

		/**
		 * Marker images, one per category header, shown under the header whose panel content is
		 * active.
		 */
		@ViewInject(R.id.iv_xiaosanjiao_fangchan)
		private ImageView iv_xiaosanjiao_fangchan;
		@ViewInject(R.id.iv_xiaosanjiao_ershou)
		private ImageView iv_xiaosanjiao_ershou;
		@ViewInject(R.id.iv_xiaosanjiao_cheshi)
		private ImageView iv_xiaosanjiao_cheshi;
		@ViewInject(R.id.iv_xiaosanjiao_shenghuo)
		private ImageView iv_xiaosanjiao_shenghuo;
		@ViewInject(R.id.iv_xiaosanjiao_bendi)
		private ImageView iv_xiaosanjiao_bendi;
		@ViewInject(R.id.iv_xiaosanjiao_money)
		private ImageView iv_xiaosanjiao_money;
		@ViewInject(R.id.iv_xiaosanjiao_qiuzhi)
		private ImageView iv_xiaosanjiao_qiuzhi;
		@ViewInject(R.id.iv_xiaosanjiao_zhaopin)
		private ImageView iv_xiaosanjiao_zhaopin;
		/**
		 * The three drop-down panels: the first for 招聘/求职, the second for 房产/二手/车市, the third for
		 * 生活服务/本地/赚钱.
		 */
		@ViewInject(R.id.ly_gone)
		LinearLayout ly_gone;
		@ViewInject(R.id.ly_gonetwo)
		LinearLayout ly_gonetwo;
		@ViewInject(R.id.ly_goneThree)
		LinearLayout ly_goneThree;
		@ViewInject(R.id.gv_information)
		FobidenGridView gv_information;
		/**
		 * The field name gv_informationwo is bound to the id gv_informationtwo.
		 */
		@ViewInject(R.id.gv_informationtwo)
		FobidenGridView gv_informationwo;
		@ViewInject(R.id.gv_informationThree)
		FobidenGridView gv_informationThree;

		/** ViewPager 下面显示页码的布局 */
		@ViewInject(R.id.ll_dot)
		LinearLayout ll_dot;
		/** ViewPager */
		@ViewInject(R.id.myviewpager)
		MyViewPager myviewpager;

		/**
		 * Inflates information_fragment with a null parent, so the layout root's own layout
		 * parameters are not applied; then binds the annotated fields and registers the listener
		 * on the nine header ids. myInflater must be set beforehand or the inflate call throws.
		 */
		public void inject(View.OnClickListener l) {
			contentView = myInflater.inflate(R.layout.information_fragment, null);
			ViewUtils.inject(this, contentView);
			// These nine ids are exactly the cases onclickEvent handles.
			contentView.findViewById(R.id.ly_news).setOnClickListener(l);
			contentView.findViewById(R.id.ly_zhaopin).setOnClickListener(l);
			contentView.findViewById(R.id.ly_fangchan).setOnClickListener(l);
			contentView.findViewById(R.id.ly_ershou).setOnClickListener(l);
			contentView.findViewById(R.id.ly_cheshi).setOnClickListener(l);
			contentView.findViewById(R.id.ly_shenghuofuwu).setOnClickListener(l);
			contentView.findViewById(R.id.ly_bendi).setOnClickListener(l);
			contentView.findViewById(R.id.ly_money).setOnClickListener(l);
			contentView.findViewById(R.id.ly_qiuzhi).setOnClickListener(l);

		}

	}
}
