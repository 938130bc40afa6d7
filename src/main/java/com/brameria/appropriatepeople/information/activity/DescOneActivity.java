/*
 * Shows one classified-listing category as a paged pull-to-refresh list under an image carousel,
 * with four filter tabs that open popup choice lists and an upload button that needs a stored
 * login. The two category codes read from the launching intent choose which request method, list
 * adapter, backing list and carousel adapter are used. Each of these is wired up once in initView,
 * and page 1 is requested there. Every successful response appends rows to the category's
 * accumulated list, replaces the carousel data and stores the filter beans that the tab clicks
 * later read. onRefresh restarts from page 1, onLoadMore moves pageNum forward, and each failed
 * response moves pageNum back one.
 */
package com.brameria.appropriatepeople.information.activity;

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
import com.brameria.appropriatepeople.information.bean.ApplyInfoList;
import com.brameria.appropriatepeople.information.bean.AreaBean;
import com.brameria.appropriatepeople.information.bean.Brand;
import com.brameria.appropriatepeople.information.bean.CarList;
import com.brameria.appropriatepeople.information.bean.CarouselImgsBean;
import com.brameria.appropriatepeople.information.bean.CarouselList;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.bean.EmpInfoList;
import com.brameria.appropriatepeople.information.bean.JobPositionBean;
import com.brameria.appropriatepeople.information.bean.OriginateBean;
import com.brameria.appropriatepeople.information.bean.Price;
import com.brameria.appropriatepeople.information.bean.SalaryBean;
import com.brameria.appropriatepeople.information.bean.SecHandList;
import com.brameria.appropriatepeople.information.common.InfoConstans;
import com.brameria.appropriatepeople.information.listview.DescTwoCheShiListViewAdapter;
import com.brameria.appropriatepeople.information.listview.DescTwoErShouListViewAdapter;
import com.brameria.appropriatepeople.information.listview.DescTwoListViewdapter;
import com.brameria.appropriatepeople.information.listview.DescTwoQiuZhiListViewdapter;
import com.brameria.appropriatepeople.information.popupwindow.PopAdapter;
import com.brameria.appropriatepeople.information.viewpager.MyViewPager;
import com.brameria.appropriatepeople.information.viewpager.NewsPagerAdapter;
import com.brameria.appropriatepeople.information.viewpager.QiuZhiViewPagerAdapter;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.widget.XListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * Every branching method below tests constansOne against the same five level-1 constants in the
 * same order, so a new category must be added to each of those chains.
 */
public class DescOneActivity extends BaseActivity implements XListView.IXListViewListener{
	
	/**
	 * Read from the intent with default 0 and used only when forwarding to the upload screen.
	 */
	private int mark; 
	/**
	 * Both codes use 65535 as the "missing" default, and initView does nothing category-specific
	 * unless both differ from it.
	 */
	private int constansTwo;
	private int constansOne;
	/**
	 * String forms of the two codes, built once in initView and passed to every list request so
	 * refresh and load-more send the same category.
	 */
	private String constansOneStr;
	private String constansTwoStr;
	/**
	 * Set by the list click listeners just before opening the detail screen, so it holds the id of
	 * the last row tapped.
	 */
	private long itemId;//详情页面，item的id
	private SharedPreferences sp;//登录状态
	//列表数据实体类
	List<EmpInfoList> datalist;
	/**
	 * Each of these holds only the last page a response delivered; the lists declared further down
	 * are the ones that accumulate all pages.
	 */
	List<CarList> datalistCheShi;
	List<SecHandList> datalistErShou;
	/**
	 * Filled by both the job-seeking and the house requests, which share this field, the
	 * applyInfoList list and the same adapter type.
	 */
	List<ApplyInfoList> datalistQiuzhi;//求职、房产的数据
	//轮播图图片实体类
	private List<CarouselImgsBean> arrPager;
	private List<CarouselList> qiuzhiPager ;
	//四个pop的数据bean
	private AreaBean areaBean;//地区
	/**
	 * These beans are set from each successful response and read by onClickEvent when a filter tab
	 * is tapped; until the first success they are null and the tabs do nothing.
	 */
	private JobPositionBean jobPositionBean;//岗位
	private Brand brand;//品牌
	private SalaryBean salaryBean;//薪资
	private Price price; //价格
	private OriginateBean originateBean;//来源
	//pop的数据集合
	private List<String> popList;
	LayoutInflater myInflater;
	NewsPagerAdapter newsPagerAdapter;//招聘
	QiuZhiViewPagerAdapter qiuZhiViewPagerAdapter;
	//子条目的组装类集合——————招聘
	List<EmpInfoList> arrlistBean = new ArrayList<EmpInfoList>();
	EmpInfoList empInfoList;//招聘实体类
	//子条目的组装类集合——————求职、房产
	List<ApplyInfoList> applyInfoList = new ArrayList<ApplyInfoList>();
	//子条目的组装类集合————二手
	SecHandList secHandBean;//二手组装类
	List<SecHandList> secHandList = new ArrayList<SecHandList>();//二手集合的Item
	//子条目的组装类集合————车市
	List<CarList> carList = new ArrayList<CarList>();
	//设置页码
	private int pageNum;//初始时为1
	//加载网络时的listview的适配器
	DescTwoListViewdapter descTwoListViewdapter;//请求招聘的当前listview的适配器
	DescTwoQiuZhiListViewdapter descTwoQiuZhiListViewdapter;
	DescTwoErShouListViewAdapter descTwoErShouListViewAdapter;
	DescTwoCheShiListViewAdapter descTwoCheShiListViewAdapter;
	
	@Override
	public void setContentLayout() {
		// initView injects views into ContentClass, so this layout must already be set when
		// initView runs.
		setContentView(R.layout.desc_one_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
		
	}
	ContentClass contentClass ;
	/**
	 * View holder whose annotated fields xUtils fills by resource id when ViewUtils.inject is
	 * called; every UI access in the activity goes through the contentClass instance.
	 */
	class ContentClass{
    	@ViewInject(R.id.rl_pop1_descOne)private RelativeLayout rl_pop1_descOne;
    	@ViewInject(R.id.rl_pop2_descOne)private RelativeLayout rl_pop2_descOne;
    	@ViewInject(R.id.rl_pop3_descOne)private RelativeLayout rl_pop3_descOne;
    	@ViewInject(R.id.rl_pop4_descOne)private RelativeLayout rl_pop4_descOne;
    	@ViewInject(R.id.iv_down1)private ImageView iv_down1;
    	@ViewInject(R.id.iv_down2)private ImageView iv_down2;
    	@ViewInject(R.id.iv_down3)private ImageView iv_down3;
    	@ViewInject(R.id.iv_down4)private ImageView iv_down4;
    	@ViewInject(R.id.tv_name1)private TextView tv_name1;
    	@ViewInject(R.id.tv_name2)private TextView tv_name2;
    	@ViewInject(R.id.tv_name3)private TextView tv_name3;
    	@ViewInject(R.id.tv_name4)private TextView tv_name4;
    	@ViewInject(R.id.view1_descOne)private View view1_descOne;
    	@ViewInject(R.id.view2_descOne)private View view2_descOne;
    	@ViewInject(R.id.view3_descOne)private View view3_descOne;
    	@ViewInject(R.id.view4_descOne)private View view4_descOne;
    	@ViewInject(R.id.ly_gone_xiaosanjiao)private LinearLayout ly_gone_xiaosanjiao;
    	@ViewInject(R.id.ly_pop_fengexian)private View ly_pop_fengexian;
    	@ViewInject(R.id.iv_sanjiao1)private ImageView iv_sanjiao1;
    	@ViewInject(R.id.iv_sanjiao2)private ImageView iv_sanjiao2;
    	@ViewInject(R.id.iv_sanjiao3)private ImageView iv_sanjiao3;
    	@ViewInject(R.id.iv_sanjiao4)private ImageView iv_sanjiao4;
    	/**
    	 * The XListView supplies the pull-to-refresh and load-more callbacks that this activity
    	 * implements.
    	 */
    	@ViewInject(R.id.lv_listview_desc_one)private XListView  lv_listview_desc_one;
    	@ViewInject(R.id.ll_dot)private LinearLayout ll_dot;
    	@ViewInject(R.id.myviewpager)private MyViewPager myviewpager;
    	@ViewInject(R.id.iv_shangchuan)private ImageView iv_shangchuan;
    	@ViewInject(R.id.iv_back)private ImageView iv_back;
    	@ViewInject(R.id.tv_title)private TextView tv_title;
	}
	
	@Override
	public void initView() {
		contentClass = new ContentClass();
		// Injection has to come before anything else in initView, because every later line reads
		// views through contentClass.
		ViewUtils.inject(contentClass, this);
		
		// 从intent中获取数据
        Intent intent = getIntent();	
        mark = intent.getIntExtra("mark", 0);
        // A missing extra leaves 65535, which the check below treats as an invalid launch.
        constansTwo = intent.getIntExtra("constansTwo", 65535);//二级分类的typeCode，用于请求中的level2TypeCode
        constansOne =getIntent().getIntExtra("constansOne", 65535);//一级分类的typeCode，用于请求中的level1TypeCode
        
        constansOneStr = String.valueOf(constansOne);
        constansTwoStr =String.valueOf(constansTwo);
        
        // Example: if the intent carries constansOne but no constansTwo, constansTwo is 65535, so
        // no adapter is created, no request is sent and only the error toast shows; the click
        // listeners below are still registered.
        if(constansTwo !=65535 && constansOne != 65535){//两级分类都已传入
        	pageNum = 1;//定义页码
    		// The carousel and list adapters must exist before the first request, since the
    		// response callbacks call setData on them without a null check.
    		setViewPager();
            setXListView();
            /**请求部分网络，请求创建的listView的adapter*/
            if(constansOne == InfoConstans.LEVL1_EMPLOY){//  招聘
            	contentClass.tv_title.setText("招聘");
            	// The first page is sent as the literal "1", matching the pageNum just set above.
            	getDescOneRequstZhaoPin("1",constansOneStr,constansTwoStr);
            }else if(constansOne == InfoConstans.LEVL1_APPLYJOB){//  求职
            	contentClass.tv_title.setText("求职");
            	getDescOneRequstQiuZhi("1",constansOneStr,constansTwoStr);
            }else if(constansOne == InfoConstans.LEVL1_HOUSE){//  房产
            	contentClass.tv_title.setText("房产");
            	// House, second-hand and car relabel tabs 2 and 3, because for them those tabs
            	// show room layout or brand and rent or price instead of the layout's default
            	// labels.
            	contentClass.tv_name2.setText("厅室");
            	contentClass.tv_name3.setText("租金");
            	getDescOneRequstFangChan("1",constansOneStr,constansTwoStr);
            }else if(constansOne == InfoConstans.LEVL1_SECHAND){//  二手
            	contentClass.tv_title.setText("二手");
            	contentClass.tv_name2.setText("品牌");
            	contentClass.tv_name3.setText("价格");
            	getDescOneRequstErShou("1",constansOneStr,constansTwoStr);
            }else if(constansOne == InfoConstans.LEVL1_CAR){//  车市
            	contentClass.tv_title.setText("车市");
            	contentClass.tv_name2.setText("品牌");
            	contentClass.tv_name3.setText("价格");
            	getDescOneRequstCheShi("1",constansOneStr,constansTwoStr);
            }
        }else{
        	showToastLong("请求错误，请退回上一层重试！"); //请求失败
        }
        
        //设置点击事件
        contentClass.iv_back.setOnClickListener(this);
        contentClass.rl_pop1_descOne.setOnClickListener(this);
        contentClass.rl_pop2_descOne.setOnClickListener(this);
        contentClass.rl_pop3_descOne.setOnClickListener(this);
        contentClass.rl_pop4_descOne.setOnClickListener(this);
        contentClass.iv_shangchuan.setOnClickListener(this);
	}
	
	/*****************设置XListView******************/
    //让控件加载XListView和适配器以及设置点击事件
    private void setXListView() {
    	// The five branches differ only in the adapter and in the backing list the click listener
    	// reads; house reuses the job-seeking adapter type and applyInfoList.
    	if(constansOne == InfoConstans.LEVL1_EMPLOY){//招聘
    		descTwoListViewdapter = new DescTwoListViewdapter(DescOneActivity.this);
    		// Enabling both gestures makes the XListView call back onRefresh and onLoadMore on
    		// this activity, the listener set two lines below.
    		contentClass.lv_listview_desc_one.setPullLoadEnable(true);
            contentClass.lv_listview_desc_one.setPullRefreshEnable(true);
            contentClass.lv_listview_desc_one.setXListViewListener(DescOneActivity.this);
            contentClass.lv_listview_desc_one.setAdapter(descTwoListViewdapter);
            contentClass.lv_listview_desc_one.setDivider(new ColorDrawable(Color.GRAY));
            contentClass.lv_listview_desc_one.setDividerHeight(1);

            // The listener maps list position p to element p-1 of the accumulated list, so
            // position 1 opens the first loaded row.
            contentClass.lv_listview_desc_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					itemId = arrlistBean.get(position-1).id;
					turnToDescInformationActivity(itemId);
				}
			});
    	}else if(constansOne == InfoConstans.LEVL1_APPLYJOB){//求职		
    		descTwoQiuZhiListViewdapter = new DescTwoQiuZhiListViewdapter(DescOneActivity.this);
    		contentClass.lv_listview_desc_one.setPullLoadEnable(true);
            contentClass.lv_listview_desc_one.setPullRefreshEnable(true);
            contentClass.lv_listview_desc_one.setXListViewListener(DescOneActivity.this);
            contentClass.lv_listview_desc_one.setAdapter(descTwoQiuZhiListViewdapter);
            contentClass.lv_listview_desc_one.setDivider(new ColorDrawable(Color.GRAY));
            contentClass.lv_listview_desc_one.setDividerHeight(1);
            
            contentClass.lv_listview_desc_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					// Same mapping as above, read from the list shared by job-seeking and house.
					itemId = applyInfoList.get(position-1).id;
					turnToDescInformationActivity(itemId);
				}
			});
    	}else if(constansOne == InfoConstans.LEVL1_HOUSE){//房产
    		descTwoQiuZhiListViewdapter = new DescTwoQiuZhiListViewdapter(DescOneActivity.this);
    		contentClass.lv_listview_desc_one.setPullLoadEnable(true);
            contentClass.lv_listview_desc_one.setPullRefreshEnable(true);
            contentClass.lv_listview_desc_one.setXListViewListener(DescOneActivity.this);
            contentClass.lv_listview_desc_one.setAdapter(descTwoQiuZhiListViewdapter);
            contentClass.lv_listview_desc_one.setDivider(new ColorDrawable(Color.GRAY));
            contentClass.lv_listview_desc_one.setDividerHeight(1);
            
            contentClass.lv_listview_desc_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					itemId = applyInfoList.get(position-1).id;
					turnToDescInformationActivity(itemId);
				}
			});
    	}else if(constansOne == InfoConstans.LEVL1_SECHAND){//二手
    		descTwoErShouListViewAdapter = new DescTwoErShouListViewAdapter(DescOneActivity.this);
    		contentClass.lv_listview_desc_one.setPullLoadEnable(true);
            contentClass.lv_listview_desc_one.setPullRefreshEnable(true);
            contentClass.lv_listview_desc_one.setXListViewListener(DescOneActivity.this);
            contentClass.lv_listview_desc_one.setAdapter(descTwoErShouListViewAdapter);
            contentClass.lv_listview_desc_one.setDivider(new ColorDrawable(Color.GRAY));
            contentClass.lv_listview_desc_one.setDividerHeight(1);
            
            contentClass.lv_listview_desc_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					itemId = secHandList.get(position-1).id;
					turnToDescInformationActivity(itemId);
				}
			});
    	}else if(constansOne == InfoConstans.LEVL1_CAR){//车市
    		descTwoCheShiListViewAdapter = new DescTwoCheShiListViewAdapter(DescOneActivity.this);
    		contentClass.lv_listview_desc_one.setPullLoadEnable(true);
            contentClass.lv_listview_desc_one.setPullRefreshEnable(true);
            contentClass.lv_listview_desc_one.setXListViewListener(DescOneActivity.this);
            contentClass.lv_listview_desc_one.setAdapter(descTwoCheShiListViewAdapter);
            contentClass.lv_listview_desc_one.setDivider(new ColorDrawable(Color.GRAY));
            contentClass.lv_listview_desc_one.setDividerHeight(1);
            
            contentClass.lv_listview_desc_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					itemId = carList.get(position-1).id;
					turnToDescInformationActivity(itemId);
				}
			});
    	}
    }

	private void setViewPager() {
		// Recruitment uses NewsPagerAdapter over arrPager; the other four categories use
		// QiuZhiViewPagerAdapter over qiuzhiPager, with otherwise identical setup.
		if(constansOne == InfoConstans.LEVL1_EMPLOY){//招聘
			// The adapter receives the dot container, so it is the adapter that draws the page
			// indicator dots.
			newsPagerAdapter = new NewsPagerAdapter(this,contentClass.ll_dot);
			// On the first call arrPager has not been loaded yet; the request callback later calls
			// setData again with the server's carousel list.
			newsPagerAdapter.setData(arrPager);
	        contentClass.myviewpager.setAdapter(newsPagerAdapter);
	        // The page-change listener is an inner class of the adapter, so it is created through
	        // that adapter instance.
	        contentClass.myviewpager.setOnPageChangeListener(newsPagerAdapter.new MyOnPageChangeListener());
	        contentClass.myviewpager.setOnSimpleClickListener(new MyViewPager.onSimpleClickListener() {
				@Override
				public void simpleClick(int position) {
					// A tap before any carousel data arrives, or with an empty list, is ignored
					// rather than indexing into nothing.
					if(arrPager == null || arrPager.size() == 0){
						
					}else{
						// The pager can report positions beyond the list size, so the modulo folds
						// them back: position 7 with 3 images opens image 1.
						turnToPagerDescActivity( arrPager.get(position % arrPager.size()).carouselUrl);
					}
				}
	        });
		}else if(constansOne == InfoConstans.LEVL1_APPLYJOB){//求职	
			// The same adapter type serves job-seeking, house, second-hand and car, all fed from
			// qiuzhiPager.
			qiuZhiViewPagerAdapter = new QiuZhiViewPagerAdapter(this,contentClass.ll_dot);
			qiuZhiViewPagerAdapter.setData(qiuzhiPager);
	        contentClass.myviewpager.setAdapter(qiuZhiViewPagerAdapter);
	        contentClass.myviewpager.setOnPageChangeListener(qiuZhiViewPagerAdapter.new MyOnPageChangeListener());
	        contentClass.myviewpager.setOnSimpleClickListener(new MyViewPager.onSimpleClickListener() {
				@Override
				public void simpleClick(int position) {
					if(qiuzhiPager == null || qiuzhiPager.size() == 0){
						
					}else{
						turnToPagerDescActivity( qiuzhiPager.get(position % qiuzhiPager.size()).carouselUrl);
					}
				}
	        });
		}else if(constansOne == InfoConstans.LEVL1_HOUSE){//房产
			qiuZhiViewPagerAdapter = new QiuZhiViewPagerAdapter(this,contentClass.ll_dot);
			qiuZhiViewPagerAdapter.setData(qiuzhiPager);
	        contentClass.myviewpager.setAdapter(qiuZhiViewPagerAdapter);
	        contentClass.myviewpager.setOnPageChangeListener(qiuZhiViewPagerAdapter.new MyOnPageChangeListener());
	        contentClass.myviewpager.setOnSimpleClickListener(new MyViewPager.onSimpleClickListener() {
				@Override
				public void simpleClick(int position) {
					if(qiuzhiPager == null || qiuzhiPager.size() == 0){
						
					}else{
						turnToPagerDescActivity( qiuzhiPager.get(position % qiuzhiPager.size()).carouselUrl);
					}
				}
	        });
		}else if(constansOne == InfoConstans.LEVL1_SECHAND){//二手
			qiuZhiViewPagerAdapter = new QiuZhiViewPagerAdapter(this,contentClass.ll_dot);
			qiuZhiViewPagerAdapter.setData(qiuzhiPager);
	        contentClass.myviewpager.setAdapter(qiuZhiViewPagerAdapter);
	        contentClass.myviewpager.setOnPageChangeListener(qiuZhiViewPagerAdapter.new MyOnPageChangeListener());
	        contentClass.myviewpager.setOnSimpleClickListener(new MyViewPager.onSimpleClickListener() {
				@Override
				public void simpleClick(int position) {
					if(qiuzhiPager == null || qiuzhiPager.size() == 0){
						
					}else{
						turnToPagerDescActivity( qiuzhiPager.get(position % qiuzhiPager.size()).carouselUrl);
					}
				}
	        });
		}else if(constansOne == InfoConstans.LEVL1_CAR){//车市
			qiuZhiViewPagerAdapter = new QiuZhiViewPagerAdapter(this,contentClass.ll_dot);
			qiuZhiViewPagerAdapter.setData(qiuzhiPager);
	        contentClass.myviewpager.setAdapter(qiuZhiViewPagerAdapter);
	        contentClass.myviewpager.setOnPageChangeListener(qiuZhiViewPagerAdapter.new MyOnPageChangeListener());
	        contentClass.myviewpager.setOnSimpleClickListener(new MyViewPager.onSimpleClickListener() {
				@Override
				public void simpleClick(int position) {
					if(qiuzhiPager == null || qiuzhiPager.size() == 0){
						
					}else{
						turnToPagerDescActivity( qiuzhiPager.get(position % qiuzhiPager.size()).carouselUrl);
					}
				}
	        });
		}
	}
	/**
	 * Opens the web detail page for a carousel image, passing its URL as the "url" extra.
	 */
	protected void turnToPagerDescActivity(String url) {	// 跳转到网页浏览详情的Activity	
		Intent intent = new Intent(this,PagerDescActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
		
	}
    /**
     * Resets all four tabs to the unselected look and hides the overlay and its triangles; it runs
     * on every popup dismissal, so it does not need to know which tab was open.
     */
    protected void goneView() {// 清除控件原来的显示的效果，恢复初始状态
    	contentClass.iv_down1.setImageResource(R.drawable.jiantou_down);
    	contentClass.tv_name1.setTextColor (Color.parseColor("#323232") );
    	contentClass.view1_descOne.setVisibility(View.INVISIBLE);
    	contentClass.iv_down2.setImageResource(R.drawable.jiantou_down);
    	contentClass.tv_name2.setTextColor (Color.parseColor("#323232") );
    	contentClass.view2_descOne.setVisibility(View.INVISIBLE);
    	contentClass.iv_down3.setImageResource(R.drawable.jiantou_down);
    	contentClass.tv_name3.setTextColor (Color.parseColor("#323232") );
    	contentClass.view3_descOne.setVisibility(View.INVISIBLE);
    	contentClass.iv_down4.setImageResource(R.drawable.jiantou_down);
    	contentClass.tv_name4.setTextColor (Color.parseColor("#323232") );
    	contentClass.view4_descOne.setVisibility(View.INVISIBLE);
    	contentClass.ly_gone_xiaosanjiao.setVisibility(View.INVISIBLE);
    	contentClass.iv_sanjiao1.setVisibility(View.INVISIBLE);
    	contentClass.iv_sanjiao2.setVisibility(View.INVISIBLE);
    	contentClass.iv_sanjiao3.setVisibility(View.INVISIBLE);
    	contentClass.iv_sanjiao4.setVisibility(View.INVISIBLE);
	}
	
	@Override
	public void dealLogicAfterInitView() {
		
	}

	/**
	 * Recreated on every popShow call; the item click listener dismisses whichever popup is
	 * current.
	 */
	PopupWindow popupWindow;
	private ListView contentView;

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_shangchuan:
			// The login state lives in the private preferences file named "isLogin", under the key
			// isLogin, together with the saved userId.
			sp = getSharedPreferences("isLogin", MODE_PRIVATE);// 从指定XML文件中读取数据
	        // 获取值，并设置默认值
	        boolean isLogin = sp.getBoolean("isLogin", false);
	        if(isLogin){
	        	String userId = sp.getString("userId", null);
	        	// Logged in but with no saved userId, the tap does nothing.
	        	if(userId==null){
	        		
	        	}else{
	        		// The upload screen gets mark, both category codes and the userId.
	        		turnToUploadActivity(mark,userId);	
	        	}
	        }else{
	        	trueToLoginActivity();
	        }
			break;
		case R.id.rl_pop1_descOne:
			// The filter beans stay null until a successful response, so tabs tapped before that
			// do nothing.
			if(areaBean == null){
				
			}else{
			    popList = areaBean.value;
			    popShow(popList,contentClass.tv_name1,1);//设置上下滑动，获得点击的值，赋给textveiw
			}
			break;
		case R.id.rl_pop2_descOne:
			// The tab is skipped only when both beans are null, because which of the two is used
			// depends on the category.
			if(jobPositionBean == null&&brand == null){
				
			}else{
				// Recruitment, job-seeking and house responses set jobPositionBean, while
				// second-hand and car responses set brand.
				if(constansOne == InfoConstans.LEVL1_EMPLOY||constansOne == InfoConstans.LEVL1_APPLYJOB||constansOne == InfoConstans.LEVL1_HOUSE){//招聘、求职、房产
					popList = jobPositionBean.value;
				}else if(constansOne == InfoConstans.LEVL1_SECHAND||constansOne == InfoConstans.LEVL1_CAR){//二手、车市
					popList = brand.value;
				}
				popShow(popList,contentClass.tv_name2,2);//设置上下滑动，获得点击的值，赋给textveiw
			}
			break;
		case R.id.rl_pop3_descOne:
			// Tab 3 follows the same split: salaryBean for the first three categories and price
			// for second-hand and car.
			if(salaryBean == null&&price == null){
				
			}else{
				if(constansOne == InfoConstans.LEVL1_EMPLOY||constansOne == InfoConstans.LEVL1_APPLYJOB||constansOne == InfoConstans.LEVL1_HOUSE){//招聘、求职、房产
					popList = salaryBean.value;
				}else if(constansOne == InfoConstans.LEVL1_SECHAND||constansOne == InfoConstans.LEVL1_CAR){//二手、车市
					popList = price.value;
				}
				popShow(popList,contentClass.tv_name3,3);//设置上下滑动，获得点击的值，赋给textveiw
			}
			break;
		case R.id.rl_pop4_descOne:
			if(originateBean == null){
				
			}else{
				popList = originateBean.value;
				popShow(popList,contentClass.tv_name4,4);//设置上下滑动，获得点击的值，赋给textveiw
			}
			break;
		}
	}
	/**
	 * Highlights tab x, where x runs from 1 to 4, with an up arrow, orange text, an underline and
	 * a triangle marker; other values change nothing, and goneView undoes all of it.
	 */
	private void setLine(int x){//显示下面的横线和向上的图标
		if(x == 1){
			contentClass.iv_down1.setImageResource(R.drawable.jiantou_up);
			contentClass.tv_name1.setTextColor (Color.parseColor("#FF9024") );
			contentClass.view1_descOne.setVisibility(View.VISIBLE);	 	 
			contentClass.iv_sanjiao1.setVisibility(View.VISIBLE);	
		}else if(x == 2){
			contentClass.iv_down2.setImageResource(R.drawable.jiantou_up);
	    	contentClass.tv_name2.setTextColor (Color.parseColor("#FF9024") );
	    	contentClass.view2_descOne.setVisibility(View.VISIBLE);
	    	contentClass.iv_sanjiao2.setVisibility(View.VISIBLE);
		}else if(x == 3){
			contentClass.iv_down3.setImageResource(R.drawable.jiantou_up);
	    	contentClass.tv_name3.setTextColor (Color.parseColor("#FF9024") );
	    	contentClass.view3_descOne.setVisibility(View.VISIBLE);
	    	contentClass.iv_sanjiao3.setVisibility(View.VISIBLE);
		}else if(x == 4){
			contentClass.iv_down4.setImageResource(R.drawable.jiantou_up);
	    	contentClass.tv_name4.setTextColor (Color.parseColor("#FF9024") );
	    	contentClass.view4_descOne.setVisibility(View.VISIBLE);
	    	contentClass.iv_sanjiao4.setVisibility(View.VISIBLE);
		}
	}
	private void trueToLoginActivity() {//跳转登陆
		Intent intent = new Intent(this,LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * Builds a fresh ListView-backed popup over popList; choosing an item writes its text into
	 * tv_name, and any dismissal restores the tabs through goneView.
	 */
	private void popShow(final List<String> popList, final TextView tv_name, final int x) { // 显示pop
		// The overlay gets a semi-transparent black background and also serves as the anchor the
		// popup drops down from.
		contentClass.ly_gone_xiaosanjiao.setVisibility(View.VISIBLE);	
		contentClass.ly_gone_xiaosanjiao.setBackgroundColor( Color.parseColor("#99000000") );
		setLine(x);
		contentView = new ListView(DescOneActivity.this);
		contentView.setSelector(new ColorDrawable(Color.parseColor("#22000000")));//更换点击Item的背景色
		// The text is set first and the popup is then dismissed, which fires the dismiss listener
		// and resets the tab highlight while keeping the chosen label.
		contentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				final String name = popList.get(position);
				tv_name.setText(name);
				popupWindow.dismiss();
			}
		});
		PopAdapter popAdapter = new PopAdapter(DescOneActivity.this);
		popAdapter.setData(popList);
    	contentView.setAdapter(popAdapter);
    	contentView.setDivider(new ColorDrawable(Color.GRAY));
    	contentView.setDividerHeight(1);
    	
    	// The popup fills the screen size and is created focusable, so it takes touches while
    	// open.
    	popupWindow = new PopupWindow(contentView, getScreenWidth(), getScreenHeight(),true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#99000000")));      
        // Shown just below the overlay anchor, with the same translucent background as the
        // overlay.
        popupWindow.showAsDropDown(contentClass.ly_gone_xiaosanjiao);
        popupWindow.setOutsideTouchable(true);//点击窗口外侧消失
        // Every way of closing the popup, by item choice or by an outside touch, ends in goneView.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				goneView();
			}
		});
	}
	
	/**
	 * The response fields are read by recruitment-specific names: empInfoList for rows and
	 * carouselsList for the carousel.
	 */
	private void getDescOneRequstZhaoPin(String PageNum,String Level1TypeCode,String level2TypeCode) {// 获取招聘列表数据
		Request request = RequestMaker.getInstance().getDescOneRequstZhaoPin(PageNum,Level1TypeCode,level2TypeCode);
		// Only the callback runs on completion; a null result means no response could be parsed,
		// and code 0 means success.
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<DescOneResponse>() {
			@Override
			public void onComplete(DescOneResponse result, String resultString) {
				// Both loading indicators stop before any branch, so success and failure alike end
				// the refresh or load-more animation.
				stopXListView();
				if (result != null) {
					if (result.code == 0) {
						datalist = result.empInfoList;
						if (datalist != null) {
							// Rows are appended to the accumulated list, so page 3 adds to pages 1
							// and 2; only onRefresh empties it.
							arrlistBean.addAll(datalist);
							descTwoListViewdapter.setData(arrlistBean);
							descTwoListViewdapter.notifyDataSetChanged();
						}
						// Unlike the row list, the carousel is replaced wholesale by each response
						// that carries one.
						if (result.carouselsList != null) {
							arrPager = result.carouselsList;
							newsPagerAdapter.setData(arrPager);
							newsPagerAdapter.notifyDataSetChanged();
						}
					
						// These are assigned without a null check, so a later page whose response
						// leaves a bean out sets it back to null and that tab stops opening.
						areaBean = result.area;
						jobPositionBean = result.jobPosition;
						originateBean = result.originate;
						salaryBean = result.salary;
					} else {
						showToast(result.msg);// 加载失败
						// Example: page 2 fails, so pageNum goes from 2 back to 1, and the next
						// onLoadMore raises it to 2 and asks for page 2 again; if the very first
						// load fails, pageNum becomes 0 and the next load-more asks for page 1.
						pageNum--;// 这一页没有加载到，下次还请求它
					}
				} else {
					showToast("链接服务器失败");// 加载失败
					pageNum--;// 这一页没有加载到，下次还请求它
				}
			}
		});
	}
	
	/**
	 * Job-seeking rows come from applyInfoList and the carousel from carouselList; the flow is
	 * otherwise the same as the recruitment request.
	 */
	private void getDescOneRequstQiuZhi(String PageNum,String level1TypeCode,String level2TypeCode) {// 获取求职列表数据
		Request request = RequestMaker.getInstance().getDescOneRequstQiuZhi(PageNum,level1TypeCode,level2TypeCode);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<DescOneResponse>() {
			@Override
			public void onComplete(DescOneResponse result, String resultString) {
				stopXListView();
				if (result != null) {
					if (result.code == 0) {
						datalistQiuzhi = result.applyInfoList;
						if (datalistQiuzhi != null) {
							applyInfoList.addAll(datalistQiuzhi);
							descTwoQiuZhiListViewdapter.setData(applyInfoList);
							descTwoQiuZhiListViewdapter.notifyDataSetChanged();
						}
						// The carousel goes into qiuzhiPager, the list shared by the four
						// non-recruitment categories.
						if (result.carouselList != null) {
							qiuzhiPager = result.carouselList;
							qiuZhiViewPagerAdapter.setData(qiuzhiPager);
							qiuZhiViewPagerAdapter.notifyDataSetChanged();
						}
						areaBean = result.area;
						jobPositionBean = result.jobPosition;
						originateBean = result.originate;
						salaryBean = result.salary;
					} else {
						showToast(result.msg);// 加载失败
						pageNum--;// 这一页没有加载到，下次还请求它
					}
				} else {
					showToast("链接服务器失败");// 加载失败
					pageNum--;// 这一页没有加载到，下次还请求它
				}
			}
		});
	}
	
	/**
	 * House uses the same response fields, list, adapter and filter beans as job-seeking and
	 * differs only in the request it builds.
	 */
	private void getDescOneRequstFangChan(String PageNum,String level1TypeCode,String level2TypeCode) {// 获取房产列表数据
		Request request = RequestMaker.getInstance().getDescOneRequstFangChan(PageNum,level1TypeCode,level2TypeCode);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<DescOneResponse>() {
			@Override
			public void onComplete(DescOneResponse result, String resultString) {
				stopXListView();
				if (result != null) {
					if (result.code == 0) {
						datalistQiuzhi = result.applyInfoList;
						if (datalistQiuzhi != null) {
							applyInfoList.addAll(datalistQiuzhi);
							descTwoQiuZhiListViewdapter.setData(applyInfoList);
							descTwoQiuZhiListViewdapter.notifyDataSetChanged();
						}
						if (result.carouselList != null) {
							qiuzhiPager = result.carouselList;
							qiuZhiViewPagerAdapter.setData(qiuzhiPager);
							qiuZhiViewPagerAdapter.notifyDataSetChanged();
						}
						areaBean = result.area;
						jobPositionBean = result.jobPosition;
						originateBean = result.originate;
						salaryBean = result.salary;
					} else {
						showToast(result.msg);// 加载失败
						pageNum--;// 这一页没有加载到，下次还请求它
					}
				} else {
					showToast("链接服务器失败");// 加载失败
					pageNum--;// 这一页没有加载到，下次还请求它
				}
			}
		});
	}
	
	/**
	 * Second-hand rows come from secHandList and the carousel from the carousels field.
	 */
	private void getDescOneRequstErShou(String PageNum,String level1TypeCode,String level2TypeCode) {// 获取二手列表数据
		Request request = RequestMaker.getInstance().getDescOneRequstErShou(PageNum,level1TypeCode,level2TypeCode);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<DescOneResponse>() {
			@Override
			public void onComplete(DescOneResponse result, String resultString) {
				stopXListView();
				if (result != null) {
					if (result.code == 0) {
						datalistErShou= result.secHandList;
						if (datalistErShou != null) {
							secHandList.addAll(datalistErShou);
							descTwoErShouListViewAdapter.setData(secHandList);
							descTwoErShouListViewAdapter.notifyDataSetChanged();
						}
						if (result.carousels != null) {
							qiuzhiPager = result.carousels;
							qiuZhiViewPagerAdapter.setData(qiuzhiPager);
							qiuZhiViewPagerAdapter.notifyDataSetChanged();
						}
						// Brand and price take the places of job position and salary, matching the
						// beans that tabs 2 and 3 read for this category.
						areaBean = result.area;
						brand = result.brand;
						originateBean = result.originate;
						price = result.price;
					} else {
						showToast(result.msg);// 加载失败
						pageNum--;// 这一页没有加载到，下次还请求它
					}
				} else {
					showToast("链接服务器失败");// 加载失败
					pageNum--;// 这一页没有加载到，下次还请求它
				}
			}
		});
	}
	
	/**
	 * Car follows the second-hand flow, with rows from carList and the same carousels, brand and
	 * price fields.
	 */
	private void getDescOneRequstCheShi(String PageNum,String Level1TypeCode,String level2TypeCode) {// 获取车市列表数据
		Request request = RequestMaker.getInstance().getDescOneRequstCheShi(PageNum,Level1TypeCode,level2TypeCode);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<DescOneResponse>() {
			@Override
			public void onComplete(DescOneResponse result, String resultString) {
				stopXListView();
				if (result != null) {
					if (result.code == 0) {
						datalistCheShi= result.carList;
						if (datalistCheShi != null) {
							carList.addAll(datalistCheShi);
							descTwoCheShiListViewAdapter.setData(carList);
							descTwoCheShiListViewAdapter.notifyDataSetChanged();
						}
						
						if (result.carousels != null) {
							qiuzhiPager = result.carousels;
							qiuZhiViewPagerAdapter.setData(qiuzhiPager);
							qiuZhiViewPagerAdapter.notifyDataSetChanged();
						}
						areaBean = result.area;
						brand = result.brand;
						originateBean = result.originate;
						price = result.price;
					} else {
						showToast(result.msg);// 加载失败
						pageNum--;// 这一页没有加载到，下次还请求它
					}
				} else {
					showToast("链接服务器失败");// 加载失败
					pageNum--;// 这一页没有加载到，下次还请求它
				}
			}
		});
	}

	/**
	 * The detail screen receives the row id together with constansOne, so it can tell which
	 * category the id belongs to.
	 */
	public void turnToDescInformationActivity(long itemId) {	// 跳转到条目详情的Activity	
		Intent intent = new Intent(this,DescInformationActivity.class);
		intent.putExtra("itemId", itemId);
		intent.putExtra("constansOne", constansOne);
		startActivity(intent);
	}
	private void turnToUploadActivity(int mark,String userId) {	// 跳转到发布信息
		Intent intent = new Intent(this,UploadActivity.class);
		intent.putExtra("mark", mark);
		intent.putExtra("constansOne", constansOne);
		intent.putExtra("constansTwo", constansTwo);
		intent.putExtra("userId", userId);
		startActivity(intent);
	}

    /**
     * The carousel auto-cycles only while the activity is in the foreground; onPause stops what
     * onResume starts.
     */
    @Override
    public void onResume() {//开始轮播了
        contentClass.myviewpager.startCycle();
        super.onResume();
    }

    @Override
    public void onPause() {
    	contentClass.myviewpager.stopCycle();//停止轮播了
        super.onPause();
    }

    /**
     * 下拉刷新
     */
    @Override
	public void onRefresh() {
		// Resetting to 1 before clearing and requesting means a successful response rebuilds the
		// list from its first page.
		pageNum = 1;
		String num = String.valueOf(pageNum);
		if(constansOne == InfoConstans.LEVL1_EMPLOY){//  招聘
			// The list is emptied and the adapter notified before the request is sent, so the old
			// rows disappear at once; if the request fails the list stays empty and pageNum drops
			// to 0.
			if(arrlistBean!= null){
				arrlistBean.clear();
				descTwoListViewdapter.notifyDataSetChanged();
			}
        	getDescOneRequstZhaoPin(num,constansOneStr,constansTwoStr);
        }else if(constansOne == InfoConstans.LEVL1_APPLYJOB){//  求职
        	if(applyInfoList!= null){
        		applyInfoList.clear();
        		descTwoQiuZhiListViewdapter.notifyDataSetChanged();
			}
        	getDescOneRequstQiuZhi(num,constansOneStr,constansTwoStr);
        }else if(constansOne == InfoConstans.LEVL1_HOUSE){//  房产
        	if(applyInfoList!= null){
        		applyInfoList.clear();
        		descTwoQiuZhiListViewdapter.notifyDataSetChanged();
			}
        	getDescOneRequstFangChan(num,constansOneStr,constansTwoStr);
        }else if(constansOne == InfoConstans.LEVL1_SECHAND){//  二手
        	if(secHandList!= null){
        		secHandList.clear();
        		descTwoErShouListViewAdapter.notifyDataSetChanged();
			}
        	getDescOneRequstErShou(num,constansOneStr,constansTwoStr);
        }else if(constansOne == InfoConstans.LEVL1_CAR){//  车市
        	if(carList!= null){
				carList.clear();
				descTwoCheShiListViewAdapter.notifyDataSetChanged();
			}
        	getDescOneRequstCheShi(num,constansOneStr,constansTwoStr);
        }
	}
    
    /**
     * 上拉加载更多
     */
    @Override
	public void onLoadMore() {
    	// The counter is raised before the request: with pageNum 2 the request asks for page "3",
    	// and a failure returns pageNum to 2.
    	pageNum ++;
		String num = String.valueOf(pageNum);
		// Categories that match no constant send nothing, yet pageNum has still moved up by one.
		if(constansOne == InfoConstans.LEVL1_EMPLOY){//  招聘
        	getDescOneRequstZhaoPin(num,constansOneStr,constansTwoStr);
        }else if(constansOne == InfoConstans.LEVL1_APPLYJOB){//  求职
        	getDescOneRequstQiuZhi(num,constansOneStr,constansTwoStr);
        }else if(constansOne == InfoConstans.LEVL1_HOUSE){//  房产
        	getDescOneRequstFangChan(num,constansOneStr,constansTwoStr);
        }
		else if(constansOne == InfoConstans.LEVL1_SECHAND){//  二手
        	getDescOneRequstErShou(num,constansOneStr,constansTwoStr);
        }else if(constansOne == InfoConstans.LEVL1_CAR){//  车市
        	getDescOneRequstCheShi(num,constansOneStr,constansTwoStr);
        }
	}
    /**
     * Called at the start of every response callback, so it stops whichever gesture, refresh or
     * load-more, started the request.
     */
    private void stopXListView() {// 停止刷新和加载更多
		contentClass.lv_listview_desc_one.stopRefresh();
		contentClass.lv_listview_desc_one.stopLoadMore();
	}
}
