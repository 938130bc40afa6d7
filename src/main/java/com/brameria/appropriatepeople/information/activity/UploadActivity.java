/*
 * Builds and sends a classified post, either a new one or an edit of an existing one, for one of
 * several top-level categories. initView reads the category code and a layout flag from the
 * launching intent, relabels the shared form rows, and requests that category's option lists,
 * which are kept in fields until a row tap passes one to SelectActivity. Photos taken with the
 * camera or picked from the gallery are collected as file paths in urilist and shown in a
 * horizontal strip. The upload button checks the required fields for the category. It then sends
 * the text fields plus the photo streams, creating a post, or updating one by id when a post bean
 * was passed in.
 */
package com.brameria.appropriatepeople.information.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.framework.uploadimage.FormFile;
import com.brameria.appropriatepeople.framework.uploadimage.PublishResponse;
import com.brameria.appropriatepeople.framework.uploadimage.UpLoadImageHelper;
import com.brameria.appropriatepeople.information.bean.AreaBean;
import com.brameria.appropriatepeople.information.bean.Brand;
import com.brameria.appropriatepeople.information.bean.Category;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.bean.JobPositionBean;
import com.brameria.appropriatepeople.information.bean.OriginateBean;
import com.brameria.appropriatepeople.information.bean.RoomFormat;
import com.brameria.appropriatepeople.information.bean.SalaryBean;
import com.brameria.appropriatepeople.information.common.InfoConstans;
import com.brameria.appropriatepeople.information.listview.HorizontalListView;
import com.brameria.appropriatepeople.information.listview.HorizontalListViewAdapter;
import com.brameria.appropriatepeople.information.popupwindow.UploadPopupAdapter;
import com.brameria.appropriatepeople.my.fragment.myfabu.bean.MyFaBuBean;
import com.brameria.appropriatepeople.my.fragment.myfabu.bean.MyFaBuBianJiBean;
import com.brameria.appropriatepeople.my.fragment.myfabu.parser.MyFaBuBianJiResponse;
import com.brameria.appropriatepeople.util.CommonUtil;
import com.brameria.appropriatepeople.util.DensityUtil;
import com.brameria.appropriatepeople.util.LogUtil;
import com.brameria.appropriatepeople.util.StringUtil;
import com.brameria.appropriatepeople.widget.ClearEditText;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 信息上传
 * 
 */
public class UploadActivity extends BaseActivity implements GestureDetector.OnGestureListener,
		AdapterView.OnItemClickListener {
	/**
	 * Adapter for the photo strip; onActivityResult calls notifyDataSetChanged on it after each
	 * path is added to urilist, so the strip redraws.
	 */
	private HorizontalListViewAdapter hlva;

	/**
	 * The launching intent, kept so that getContextData can read the "userId" extra at send time.
	 */
	private Intent intent;
	/**
	 * Layout flag from the "mark" extra, 0 when absent. 0 shows the salary and source rows, 1 also
	 * shows the price row, 2 and 3 show only the price row, and any other value shows none of
	 * them.
	 */
	private int mark;// 公用
	/**
	 * Last code produced by getareaType; it persists between calls, so an area text that matches
	 * no known name returns whatever code was stored before.
	 */
	private String areaType;
	/**
	 * Top-level category code from the "constansOne" extra. It decides the title and labels, which
	 * option lists are fetched, which list each selector row receives, and which fields are
	 * required on send.
	 */
	private int constansOne;
	private int constansTwo;
	/**
	 * The string forms are sent with the upload; constansOneStr is set only inside the matching
	 * category branches of initView, so it stays null for a code none of them handle.
	 */
	private String constansOneStr;
	private String constansTwoStr;

	/**
	 * View holder; every field in it is null until ViewUtils.inject runs in initView.
	 */
	private ContentClass contentClass;
	/**
	 * Local file paths of the chosen photos, in the order they were added; the upload methods open
	 * each one as a stream.
	 */
	private ArrayList<String> urilist = new ArrayList<String>();
	/**
	 * Photo-source popup; popshowphoto replaces it with a new one each time it runs, and its item
	 * listener dismisses it.
	 */
	PopupWindow popupWindow;
	List<String> popList;
	Bundle savedInstanceState;

	// 获取地区，岗位等
	private AreaBean areaBean;
	/**
	 * Job list, filled by the employment and job-seeking responses and passed to the selector for
	 * Type 3.
	 */
	private JobPositionBean job;
	/**
	 * Source list, filled by every category response except the service one; passed for Type 2.
	 */
	private OriginateBean originateBean;
	/**
	 * Salary list, filled only for employment and job seeking; passed for Type 1 in those
	 * categories.
	 */
	private SalaryBean salaryBean;
	/**
	 * Rebuilt from urilist on each send; being a field, it outlasts the call.
	 */
	private FormFile formFile;

	// 房产
	public RoomFormat roomFormat;
	// 二手
	public Brand brand;
	/**
	 * Category list for house, second-hand, car and service posts; passed for Type 3 in those
	 * categories.
	 */
	public Category category;

	/**
	 * Name of the file the camera is told to write. Request 666 rebuilds the path from it, so it
	 * must stay unchanged between startphoto and the result.
	 */
	private String myPicName;
	/**
	 * Photo folder under external storage; set only by startphoto, and onDestroy deletes it
	 * together with its contents.
	 */
	private File dir;
	/**
	 * Folder name that startphoto and the 666 result both join to the external storage root; the
	 * two must agree for the rebuilt path to match.
	 */
	public String localTempImgDir = "yunchengimage";

	@Override
	public void setContentLayout() {
		setContentView(R.layout.uploda_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// Post being edited, or null for a new post; initView loads its saved data, and
		// getContextData chooses update over create while it is non-null.
		bean = (MyFaBuBean) getIntent().getSerializableExtra("bean");
	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		// Must run before any contentClass field is used. inject fills each @ViewInject field with
		// this activity's view of that id.
		ViewUtils.inject(contentClass, this);
		intent = getIntent();
		mark = intent.getIntExtra("mark", 0);
		if (mark == 0) {
			contentClass.rl_xinzi_uploadactivity.setVisibility(View.VISIBLE);
			contentClass.rl_laiyuan_uploadactivity.setVisibility(View.VISIBLE);
		} else if (mark == 1) {
			contentClass.rl_jiage_uploadactivity.setVisibility(View.VISIBLE);
			contentClass.rl_xinzi_uploadactivity.setVisibility(View.VISIBLE);
			contentClass.rl_laiyuan_uploadactivity.setVisibility(View.VISIBLE);
		} else if (mark == 2) {
			contentClass.rl_jiage_uploadactivity.setVisibility(View.VISIBLE);
		} else if (mark == 3) {
			contentClass.rl_jiage_uploadactivity.setVisibility(View.VISIBLE);
		}

		constansOne = intent.getIntExtra("constansOne", 0);
		constansTwo = intent.getIntExtra("constansTwo", 0);
		constansTwoStr = constansTwo + "";
		// Each branch sets the title, relabels the shared rows for its category and requests that
		// category's option lists. Employment and job seeking keep the labels from the layout.
		if (constansOne == InfoConstans.LEVL1_EMPLOY) {
			contentClass.tv_fabu_top.setText("招聘发布");
			constansOneStr = constansOne + "";
			getUploadRequstZhaoPin(constansOneStr);

		} else if (constansOne == InfoConstans.LEVL1_APPLYJOB) {
			contentClass.tv_fabu_top.setText("求职发布");
			constansOneStr = constansOne + "";
			getUploadRequstQiuZhi(constansOneStr);
		} else if (constansOne == InfoConstans.LEVL1_HOUSE) {
			contentClass.tv_fabu_top.setText("房产发布");
			contentClass.tv_zhiwei_uploadactivity.setText("类别");
			contentClass.tv_xinzi_uploadactivity.setText("厅事");
			contentClass.tv_jiage_uploadactivity.setText("租金");
			constansOneStr = constansOne + "";
			getUploadRequstFangChan(constansOneStr);
		} else if (constansOne == InfoConstans.LEVL1_SECHAND) {
			contentClass.tv_fabu_top.setText("二手发布");
			contentClass.tv_zhiwei_uploadactivity.setText("类别");
			contentClass.tv_xinzi_uploadactivity.setText("品牌");
			contentClass.tv_jiage_uploadactivity.setText("价格");
			constansOneStr = constansOne + "";
			getUploadRequstErShou(constansOneStr);
		} else if (constansOne == InfoConstans.LEVL1_CAR) {
			contentClass.tv_fabu_top.setText("车市发布");
			contentClass.tv_zhiwei_uploadactivity.setText("类别");
			contentClass.tv_xinzi_uploadactivity.setText("品牌");
			contentClass.tv_jiage_uploadactivity.setText("价格");
			constansOneStr = constansOne + "";
			getUploadRequstCheShi(constansOneStr);
		} else if (constansOne == InfoConstans.LEVL1_LIFESEVER) {
			contentClass.tv_fabu_top.setText("生活服务发布");
			contentClass.tv_zhiwei_uploadactivity.setText("类别");
			constansOneStr = constansOne + "";
			getUploadRequstTwo(constansOneStr);
		} else if (constansOne == InfoConstans.LEVL1_HOSTSEVER) {
			contentClass.tv_fabu_top.setText("本地服务发布");
			constansOneStr = constansOne + "";
			getUploadRequstTwo(constansOneStr);
		} else if (constansOne == InfoConstans.LEVL1_EARNMONEY) {
			contentClass.tv_fabu_top.setText("我要赚钱发布");
			constansOneStr = constansOne + "";
			getUploadRequstTwo(constansOneStr);
		}
		// The option requests finish later through their callbacks, so the strip and listeners are
		// ready before any list arrives.
		setHorizontalListView();
		setListener();
		// 更新
		if (bean != null) {
			// Edit mode loads the saved post into the form; infoId is the key that doUploadRequst2
			// later sends to identify the post.
			getMyFaBuBianJiData(bean.id);
			infoId = bean.id;
		}
	}

	private void setListener() {
		// Every view registered here is handled by id in the switch of onClickEvent.
		contentClass.iv_back.setOnClickListener(this);
		contentClass.iv_upload.setOnClickListener(this);
		contentClass.iv_add_uploadactivity.setOnClickListener(this);
		contentClass.rl_quyu_upload.setOnClickListener(this);
		contentClass.rl_zhiwei_upload.setOnClickListener(this);
		contentClass.rl_xinzi_uploadactivity.setOnClickListener(this);
		contentClass.rl_laiyuan_uploadactivity.setOnClickListener(this);
	}

	private void setHorizontalListView() {
		hlva = new HorizontalListViewAdapter(this, urilist);
		contentClass.hlv.setAdapter(hlva);
		// Taps on the photo strip go to onItemClick, which opens the photo popup from the first
		// item.
		contentClass.hlv.setOnItemClickListener(this);

	}

	/**
	 * Fetches the employment option lists: area, job, source and salary. On code 0 they are stored
	 * for turnToSelectActivity. A non-zero code shows the server message, and a null result,
	 * meaning nothing was parsed, shows a connection-failure toast. Until this runs the fields
	 * stay null.
	 */
	private void getUploadRequstZhaoPin(String level1TypeCode) {
		Request request = RequestMaker.getInstance().getUploadRequstZhaoPin(
				level1TypeCode); // 第一步，获取请求对象
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<DescOneResponse>() { // 第二步
					// 解析回来的数据
					@Override
					public void onComplete(DescOneResponse result,
							String resultString) {
						if (result != null) {
							if (result.code == 0) {
								areaBean = result.area;
								job = result.job;
								originateBean = result.originate;
								salaryBean = result.salary;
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
	 * Job-seeking version of the same fetch, with its own request builder, storing the same four
	 * lists.
	 */
	private void getUploadRequstQiuZhi(String level1TypeCode) {
		Request request = RequestMaker.getInstance().getUploadRequstQiuZhi(
				level1TypeCode); // 第一步，获取请求对象
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<DescOneResponse>() { // 第二步
					// 解析回来的数据
					@Override
					public void onComplete(DescOneResponse result,
							String resultString) {
						if (result != null) {
							if (result.code == 0) {
								areaBean = result.area;
								job = result.job;
								originateBean = result.originate;
								salaryBean = result.salary;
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
	 * House fetch. It stores category and roomFormat in place of job and salary, so the Type 1
	 * selector receives room formats.
	 */
	private void getUploadRequstFangChan(String level1TypeCode) {
		Request request = RequestMaker.getInstance().getUploadRequstFangChan(
				level1TypeCode); // 第一步，获取请求对象
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<DescOneResponse>() { // 第二步
					// 解析回来的数据
					@Override
					public void onComplete(DescOneResponse result,
							String resultString) {
						if (result != null) {
							if (result.code == 0) {
								areaBean = result.area;
								category = result.category;
								originateBean = result.originate;
								roomFormat = result.roomFormat;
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
	 * Second-hand fetch; stores category and brand, so the Type 1 selector receives brands.
	 */
	private void getUploadRequstErShou(String level1TypeCode) {
		Request request = RequestMaker.getInstance().getUploadRequstErShou(
				level1TypeCode); // 第一步，获取请求对象
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<DescOneResponse>() { // 第二步
					// 解析回来的数据
					@Override
					public void onComplete(DescOneResponse result,
							String resultString) {
						if (result != null) {
							if (result.code == 0) {
								areaBean = result.area;
								category = result.category;
								originateBean = result.originate;
								brand = result.brand;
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
	 * Car fetch; stores the same four fields as the second-hand fetch, from its own request.
	 */
	private void getUploadRequstCheShi(String level1TypeCode) {
		Request request = RequestMaker.getInstance().getUploadRequstCheShi(
				level1TypeCode); // 第一步，获取请求对象
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<DescOneResponse>() { // 第二步
					// 解析回来的数据
					@Override
					public void onComplete(DescOneResponse result,
							String resultString) {
						if (result != null) {
							if (result.code == 0) {
								areaBean = result.area;
								category = result.category;
								originateBean = result.originate;
								brand = result.brand;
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
	 * Service fetch. Only area and category come back; source, salary, brand and room format keep
	 * whatever they held, which is null in a freshly created activity.
	 */
	private void getUploadRequstTwo(String level1TypeCode) {
		Request request = RequestMaker.getInstance().getUploadRequstTwo(
				level1TypeCode); // 第一步，获取请求对象
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<DescOneResponse>() { // 第二步
					// 解析回来的数据
					@Override
					public void onComplete(DescOneResponse result,
							String resultString) {
						if (result != null) {
							if (result.code == 0) {
								areaBean = result.area;
								category = result.category;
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
	 * Reads the whole form and checks the fields required by the current category. When they are
	 * filled, it sends an update if a post bean exists, or creates a new post otherwise. An
	 * incomplete form only shows a long toast and sends nothing. A category code that matches no
	 * branch does nothing at all.
	 */
	private void getContextData() {
		String level1TypeCode = constansOneStr;
		String level2TypeCode = constansTwoStr;
		String head = contentClass.et_biaoti_uploadactivity.getText()
				.toString().trim();
		String content = contentClass.et_xiangxineirong_uploadactivity
				.getText().toString().trim();
		String address = contentClass.et_dizhi_uploadactivity.getText()
				.toString().trim();
		String linkman = contentClass.et_lianxiren_uploadactivity.getText()
				.toString().trim();
		String linkPhone = contentClass.et_lianxifangshi_uploadactivity
				.getText().toString().trim();
		// priceVar, roomFormat and brand below are all read from the same salary-row text. The
		// category decides which of the three names is checked, and all three are passed to the
		// request.
		String priceVar = contentClass.tv_xinzicon_uploadactivity.getText()
				.toString().trim();
		String price = contentClass.et_jiage_uploadactivity.getText()
				.toString().trim();
		// The displayed area name is turned into a numeric code here; an unmatched name yields the
		// previously stored code.
		String areaType = getareaType();
		String category = contentClass.tv_zhiweicon_uploadactivity.getText()
				.toString().trim();
		String originate = contentClass.tv_laiyuancon_uploadactivity.getText()
				.toString().trim();
		String roomFormat = contentClass.tv_xinzicon_uploadactivity.getText()
				.toString().trim();
		String brand = contentClass.tv_xinzicon_uploadactivity.getText()
				.toString().trim();
		// Read at send time from the launching intent; only the create path uses it.
		String userId = intent.getStringExtra("userId");
		// Employment and job seeking require the salary-row text (priceVar) and a source, but not
		// the price row.
		if (constansOne == InfoConstans.LEVL1_EMPLOY || constansOne == InfoConstans.LEVL1_APPLYJOB) {
			// 职位和工资不可能为空
			if (!StringUtil.isNullOrEmpty(head)
					&& !StringUtil.isNullOrEmpty(content)
					&& !StringUtil.isNullOrEmpty(address)
					&& !StringUtil.isNullOrEmpty(linkman)
					&& !StringUtil.isNullOrEmpty(linkPhone)
					&& !StringUtil.isNullOrEmpty(areaType)
					&& !StringUtil.isNullOrEmpty(originate)
					&& !StringUtil.isNullOrEmpty(category)
					&& !StringUtil.isNullOrEmpty(priceVar)) {
				// 网络请求第一步
				if (bean != null) {
					// The update path sends infoId in place of userId; the other arguments are the
					// same as in the create call.
					doUploadRequst2(infoId, level1TypeCode, level2TypeCode,
							head, areaType, category, content, address,
							linkman, linkPhone, originate, brand, priceVar,
							roomFormat, price);
				} else {
					doUploadRequst(userId, level1TypeCode, level2TypeCode, head,
							areaType, category, content, address, linkman,
							linkPhone, originate, brand, priceVar, roomFormat,
							price);
				}

			} else {
				showToastLong("信息填写不完整");
			}

		} else if (constansOne == InfoConstans.LEVL1_HOUSE) {
			// House requires the price row and the salary-row text, which is checked here as
			// roomFormat.
			if (!StringUtil.isNullOrEmpty(head)
					&& !StringUtil.isNullOrEmpty(content)
					&& !StringUtil.isNullOrEmpty(address)
					&& !StringUtil.isNullOrEmpty(linkman)
					&& !StringUtil.isNullOrEmpty(linkPhone)
					&& !StringUtil.isNullOrEmpty(areaType)
					&& !StringUtil.isNullOrEmpty(originate)
					&& !StringUtil.isNullOrEmpty(category)
					&& !StringUtil.isNullOrEmpty(price)
					&& !StringUtil.isNullOrEmpty(roomFormat)) {
				if (bean != null) {
					doUploadRequst2(infoId, level1TypeCode, level2TypeCode,
							head, areaType, category, content, address,
							linkman, linkPhone, originate, brand, priceVar,
							roomFormat, price);
				} else {
					// 网络请求第一步
					doUploadRequst(userId, level1TypeCode, level2TypeCode, head,
							areaType, category, content, address, linkman,
							linkPhone, originate, brand, priceVar, roomFormat,
							price);
				}

			} else {
				showToastLong("信息填写不完整");
			}
		} else if (constansOne == InfoConstans.LEVL1_SECHAND) {

			// Second-hand requires the price row and the salary-row text, which is checked here as
			// brand.
			if (!StringUtil.isNullOrEmpty(head)
					&& !StringUtil.isNullOrEmpty(content)
					&& !StringUtil.isNullOrEmpty(address)
					&& !StringUtil.isNullOrEmpty(linkman)
					&& !StringUtil.isNullOrEmpty(linkPhone)
					&& !StringUtil.isNullOrEmpty(areaType)
					&& !StringUtil.isNullOrEmpty(originate)
					&& !StringUtil.isNullOrEmpty(category)
					&& !StringUtil.isNullOrEmpty(price)
					&& !StringUtil.isNullOrEmpty(brand)) {
				if (bean != null) {
					doUploadRequst2(infoId, level1TypeCode, level2TypeCode,
							head, areaType, category, content, address,
							linkman, linkPhone, originate, brand, priceVar,
							roomFormat, price);
				} else {
					// 网络请求第一步
					doUploadRequst(userId, level1TypeCode, level2TypeCode, head,
							areaType, category, content, address, linkman,
							linkPhone, originate, brand, priceVar, roomFormat,
							price);
				}

			} else {
				showToastLong("信息填写不完整");
			}
		} else if (constansOne == InfoConstans.LEVL1_CAR) {

			// Car uses the same required fields as second-hand.
			if (!StringUtil.isNullOrEmpty(head)
					&& !StringUtil.isNullOrEmpty(content)
					&& !StringUtil.isNullOrEmpty(address)
					&& !StringUtil.isNullOrEmpty(linkman)
					&& !StringUtil.isNullOrEmpty(linkPhone)
					&& !StringUtil.isNullOrEmpty(areaType)
					&& !StringUtil.isNullOrEmpty(originate)
					&& !StringUtil.isNullOrEmpty(category)
					&& !StringUtil.isNullOrEmpty(price)
					&& !StringUtil.isNullOrEmpty(brand)) {
				if (bean != null) {
					doUploadRequst2(infoId, level1TypeCode, level2TypeCode,
							head, areaType, category, content, address,
							linkman, linkPhone, originate, brand, priceVar,
							roomFormat, price);
				} else {
					// 网络请求第一步
					doUploadRequst(userId, level1TypeCode, level2TypeCode, head,
							areaType, category, content, address, linkman,
							linkPhone, originate, brand, priceVar, roomFormat,
							price);
				}

			} else {
				showToastLong("信息填写不完整");
			}
		} else if (constansOne == InfoConstans.LEVL1_LIFESEVER || constansOne == InfoConstans.LEVL1_EARNMONEY
				|| constansOne == InfoConstans.LEVL1_HOSTSEVER) {

			// Service categories need neither a source nor any price or salary-row value; they
			// need only the text fields, the area and the category.
			if (!StringUtil.isNullOrEmpty(head)
					&& !StringUtil.isNullOrEmpty(content)
					&& !StringUtil.isNullOrEmpty(address)
					&& !StringUtil.isNullOrEmpty(linkman)
					&& !StringUtil.isNullOrEmpty(linkPhone)
					&& !StringUtil.isNullOrEmpty(areaType)
					&& !StringUtil.isNullOrEmpty(category)) {
				if (bean != null) {
					doUploadRequst2(infoId, level1TypeCode, level2TypeCode,
							head, areaType, category, content, address,
							linkman, linkPhone, originate, brand, priceVar,
							roomFormat, price);
				} else {
					// 网络请求第一步
					doUploadRequst(userId, level1TypeCode, level2TypeCode, head,
							areaType, category, content, address, linkman,
							linkPhone, originate, brand, priceVar, roomFormat,
							price);
				}

			} else {
				showToastLong("信息填写不完整");
			}
		}

	}

	/**
	 * Fills the form from the post being edited. For 101/102 price is the salary and goes into the
	 * salary row; for the other categories it goes into the price row, and the salary row holds the
	 * room format (103) or the brand (104/105).
	 */
	private void setContextData(MyFaBuBianJiBean beanbj) {
		contentClass.et_biaoti_uploadactivity.setText(beanbj.head);
		contentClass.tv_quyucon_uploadactivity.setText(beanbj.area);
		contentClass.tv_zhiweicon_uploadactivity.setText(beanbj.jobPosition);
		contentClass.tv_xinzicon_uploadactivity.setText(beanbj.price);
		// The test is numeric, so any category code at or above LEVL1_HOUSE takes this branch. In
		// that case the salary-row text set just above is replaced.
		if (constansOne >= InfoConstans.LEVL1_HOUSE) {
			contentClass.tv_xinzicon_uploadactivity.setText(constansOne == InfoConstans.LEVL1_HOUSE ? beanbj.roomFormat : beanbj.brand);
			contentClass.et_jiage_uploadactivity.setText(beanbj.price);
		}
		contentClass.tv_laiyuancon_uploadactivity.setText(beanbj.originateVar);
		contentClass.et_xiangxineirong_uploadactivity.setText(beanbj.content);
		contentClass.et_dizhi_uploadactivity.setText(beanbj.address);
		contentClass.et_lianxiren_uploadactivity.setText(beanbj.linkman);
		contentClass.et_lianxifangshi_uploadactivity.setText(beanbj.linkPhone);
	}

	/**
	 * Maps the displayed area name to a code string from "0" to "5" in the order of the checks;
	 * for example, text equal to "东区" gives "2". Text that matches none of them leaves the
	 * areaType field as it was, null on the first call, and returns it.
	 */
	public String getareaType() {
		String areaName = contentClass.tv_quyucon_uploadactivity.getText()
				.toString().trim();
		if (areaName.equals("不限")) {
			areaType = "0";
		} else if (areaName.equals("中心区")) {
			areaType = "1";
		} else if (areaName.equals("东区")) {
			areaType = "2";
		} else if (areaName.equals("南区")) {
			areaType = "3";
		} else if (areaName.equals("北区")) {
			areaType = "4";
		} else if (areaName.equals("郊外")) {
			areaType = "5";
		}
		return areaType;
	}

	/**
	 * Creates a new post for userId. Each path in urilist is opened as a stream and sent under the
	 * form field "files" with the request; a photo that cannot be opened stops the post. Success
	 * closes the activity; failure only dismisses the dialog so the user can send again.
	 */
	private void doUploadRequst(String userId, String level1TypeCode,
			String level2TypeCode, String head, String areaType,
			String category, String content, String address, String linkman,
			String linkPhone, String originate, String brand, String priceVar,
			String roomFormat, String price) {
		// The dialog stays up until one of the upload callbacks runs or an early return below
		// dismisses it.
		showProgressDialog("信息上传中...");
		Request request = RequestMaker.getInstance().doUploadRequst(userId,
				level1TypeCode, level2TypeCode, head, areaType, category,
				content, address, linkman, linkPhone, originate, brand,
				priceVar, roomFormat, price); // 第一步，获取请求对象
		System.out
				.println("-------第一个" + urilist.size() + "=========================================");
		// Only sizes 0 to 3 are handled; onItemClick stops offering the picker once three paths
		// are in the list.
		List<InputStream> file;
		InputStream is1 = null;
		InputStream is2 = null;
		InputStream is3 = null;
		if (urilist.size() == 0) {
			// With no photos, FormFile gets the single-stream overload with a null stream instead
			// of a list.
			formFile = new FormFile("files", is1, "sss.jpg");
		} else if (urilist.size() == 1) {
			String uri1 = urilist.get(0);
			try {
				// If opening any path throws, the method shows a toast, dismisses the dialog and
				// returns before any request is sent.
				is1 = CommonUtil.getimage(uri1);
				LogUtil.log(uri1);
			} catch (Exception e) {
				showToast("图片转存失败");
				dismissProgressDialog();
				return;
			}
			file = new ArrayList<InputStream>();
			file.add(is1);
			formFile = new FormFile("files", file, "sss.jpg");
		} else if (urilist.size() == 2) {
			String uri1 = urilist.get(0);
			String uri2 = urilist.get(1);
			try {
				is1 = CommonUtil.getimage(uri1);
				is2 = CommonUtil.getimage(uri2);
				LogUtil.log(uri1);
				LogUtil.log(uri2);
			} catch (Exception e) {
				showToast("图片转存失败");
				dismissProgressDialog();
				return;
			}
			file = new ArrayList<InputStream>();
			file.add(is1);
			file.add(is2);
			formFile = new FormFile("files", file, "sss.jpg");
		} else if (urilist.size() == 3) {
			String uri1 = urilist.get(0);
			String uri2 = urilist.get(1);
			String uri3 = urilist.get(2);
			try {
				is1 = CommonUtil.getimage(uri1);
				is2 = CommonUtil.getimage(uri2);
				is3 = CommonUtil.getimage(uri3);
				LogUtil.log(uri1);
				LogUtil.log(uri2);
				LogUtil.log(uri3);
			} catch (Exception e) {
				showToast("图片转存失败");
				dismissProgressDialog();
				return;
			}
			file = new ArrayList<InputStream>();
			file.add(is1);
			file.add(is2);
			file.add(is3);
			formFile = new FormFile("files", file, "sss.jpg");
		}
		// The request fields and photo streams go out together; the helper reports the outcome
		// through this listener.
		UpLoadImageHelper.getInstance(this).upLoadingImageArray(request,
				formFile,
				new UpLoadImageHelper.OnUploadImageArrayCompleteListener() { // 第二步解析回来的数据

					@Override
					public void onUploadImageArraySuccess(PublishResponse response) {
						showToastLong("上传成功");
						dismissProgressDialog();
						// Success closes the activity, and onDestroy then deletes the camera
						// folder.
						finish();
					}

					@Override
					public void onUploadImageArrayFailed() {
						dismissProgressDialog();
						showToastLong("上传失败");
					}	
				});
	}

	/**
	 * Same flow as doUploadRequst, but the request is an update keyed by infoId, not a create for
	 * userId. It is used when the activity was opened with a post bean, and photos are handled the
	 * same way.
	 */
	private void doUploadRequst2(long infoId, String level1TypeCode,
			String level2TypeCode, String head, String areaType,
			String category, String content, String address, String linkman,
			String linkPhone, String originate, String brand, String priceVar,
			String roomFormat, String price) {
		showProgressDialog("信息上传中...");
		Request request = RequestMaker.getInstance().doUploadRequst2(infoId,
				level1TypeCode, level2TypeCode, head, areaType, category,
				content, address, linkman, linkPhone, originate, brand,
				priceVar, roomFormat, price); // 第一步，获取请求对象
		System.out.println("-------第二个编辑-" + urilist.size()
				+ "=========================================");
		List<InputStream> file;
		InputStream is1 = null;
		InputStream is2 = null;
		InputStream is3 = null;
		if (urilist.size() == 0) {
			// An empty strip sends one null stream, as in the create path.
			formFile = new FormFile("files", is1, "sss.jpg");
		} else if (urilist.size() == 1) {
			String uri1 = urilist.get(0);
			try {
				is1 = CommonUtil.getimage(uri1);
				LogUtil.log(uri1);
			} catch (Exception e) {
				showToast("图片转存失败");
				dismissProgressDialog();
				return;
			}
			file = new ArrayList<InputStream>();
			file.add(is1);
			formFile = new FormFile("files", file, "sss.jpg");
		} else if (urilist.size() == 2) {
			String uri1 = urilist.get(0);
			String uri2 = urilist.get(1);
			try {
				is1 = CommonUtil.getimage(uri1);
				is2 = CommonUtil.getimage(uri2);
				LogUtil.log(uri1);
				LogUtil.log(uri2);
			} catch (Exception e) {
				showToast("图片转存失败");
				dismissProgressDialog();
				return;
			}
			file = new ArrayList<InputStream>();
			file.add(is1);
			file.add(is2);
			formFile = new FormFile("files", file, "sss.jpg");
		} else if (urilist.size() == 3) {
			String uri1 = urilist.get(0);
			String uri2 = urilist.get(1);
			String uri3 = urilist.get(2);
			try {
				is1 = CommonUtil.getimage(uri1);
				is2 = CommonUtil.getimage(uri2);
				is3 = CommonUtil.getimage(uri3);
				LogUtil.log(uri1);
				LogUtil.log(uri2);
				LogUtil.log(uri3);
			} catch (Exception e) {
				showToast("图片转存失败");
				dismissProgressDialog();
				return;
			}
			file = new ArrayList<InputStream>();
			file.add(is1);
			file.add(is2);
			file.add(is3);
			formFile = new FormFile("files", file, "sss.jpg");
		}
		UpLoadImageHelper.getInstance(this).upLoadingImageArray(request,
				formFile,
				new UpLoadImageHelper.OnUploadImageArrayCompleteListener() { // 第二步解析回来的数据

					@Override
					public void onUploadImageArraySuccess(PublishResponse response) {
						showToastLong("上传成功");
						dismissProgressDialog();
						// Closing after success lets onDestroy clear the camera folder and
						// urilist.
						finish();
					}

					@Override
					public void onUploadImageArrayFailed() {
						dismissProgressDialog();
						showToastLong("上传失败");
					}
				});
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
		case R.id.iv_upload:
			getContextData();
			break;
		case R.id.iv_add_uploadactivity:
			// The first add hides this button and shows the strip; later additions start from the
			// strip's first item in onItemClick.
			contentClass.iv_add_uploadactivity.setVisibility(View.GONE);
			contentClass.hlv.setVisibility(View.VISIBLE);
			popshowphoto();
			break;
		case R.id.rl_quyu_upload:
			// Type records which row opened the selector. Result 555 writes the returned name into
			// the row that matches Type, so Type must hold the same value until that result
			// arrives.
			Type = 0;
			turnToSelectActivity();
			break;
		case R.id.rl_zhiwei_upload:
			Type = 3;
			turnToSelectActivity();
			break;
		case R.id.rl_xinzi_uploadactivity:
			Type = 1;
			turnToSelectActivity();
			break;
		case R.id.rl_laiyuan_uploadactivity:
			Type = 2;
			turnToSelectActivity();
			break;

		default:
			break;
		}
	}

	/**
	 * Selector row: 0 area, 1 salary, room-format or brand row, 2 source, 3 job or category row.
	 */
	int Type;

	/**
	 * Opens SelectActivity by class name, passing the option list for the current Type as the
	 * "data" extra. If that list has not arrived yet the extra is null. For a category with no
	 * list for that row, such as Type 1 in the service categories, no extra is put at all.
	 */
	private void turnToSelectActivity() {
		Intent intent = new Intent();
		intent.setClassName(this,
				"com.brameria.appropriatepeople.information.activity.SelectActivity");
		// 地区
		if (Type == 0) {
			intent.putExtra("data", areaBean);
		} else if (Type == 1) {
			if (constansOne == InfoConstans.LEVL1_HOUSE) {
				intent.putExtra("data", roomFormat);
			} else if (constansOne == InfoConstans.LEVL1_EMPLOY || constansOne == InfoConstans.LEVL1_APPLYJOB) {
				intent.putExtra("data", salaryBean);
			} else if (constansOne == InfoConstans.LEVL1_SECHAND || constansOne == InfoConstans.LEVL1_CAR) {
				intent.putExtra("data", brand);
			}
		} else if (Type == 2) {
			intent.putExtra("data", originateBean);
		} else if (Type == 3) {
			if (constansOne == InfoConstans.LEVL1_EMPLOY || constansOne == InfoConstans.LEVL1_APPLYJOB) {
				intent.putExtra("data", job);
			} else if (constansOne == InfoConstans.LEVL1_HOUSE || constansOne == InfoConstans.LEVL1_SECHAND
					|| constansOne == InfoConstans.LEVL1_CAR || constansOne == InfoConstans.LEVL1_EARNMONEY
					|| constansOne == InfoConstans.LEVL1_HOSTSEVER || constansOne == InfoConstans.LEVL1_LIFESEVER) {
				intent.putExtra("data", category);
			}
		}
		// Request code 555 is matched in onActivityResult, which writes the chosen name into the
		// row selected by Type.
		startActivityForResult(intent, 555);
		// 过渡动画
		this.overridePendingTransition(R.anim.selectactivity_open, 0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int postion,
			long id) {
		// Only the first item opens the popup, and only while the list holds at most two paths.
		// For example, with 2 paths the popup opens and a third can be added; with 3 a toast is
		// shown instead.
		if (postion == 0) {
			if (urilist.size() <= 2) {
				popshowphoto();
			} else {
				Toast.makeText(this, "上传图片不能超过3张", Toast.LENGTH_LONG).show();
			}
		}
	}

	private ListView contentView;

	/**
	 * Builds a popup list whose height allows three 70dp rows and whose width is the full screen,
	 * anchored below view_dingweipop. Row 0 opens the camera, row 1 the gallery, and row 2 only
	 * closes the popup.
	 */
	private void popshowphoto() {
		contentView = new ListView(this);
		contentView.setDivider(null);
		contentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (position == 0) {
					startphoto();
					popupWindow.dismiss();
				} else if (position == 1) {
					startpicture();
					popupWindow.dismiss();
				} else if (position == 2) {
					popupWindow.dismiss();
				}
			}
		});
		contentView.setAdapter(new UploadPopupAdapter(this));
		// dip2px converts 210dp to pixels for this screen's density.
		int popupHeight = DensityUtil.dip2px(this, 70 * 3);
		popupWindow = new PopupWindow(contentView, getScreenWidth(),
				popupHeight, true);
		// The popup is transparent; the true flag in the constructor makes it focusable while it
		// is shown.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.showAsDropDown(contentClass.view_dingweipop);
		popupWindow.setOutsideTouchable(true);
	}

	protected void startpicture() {
		Intent picture = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Request code 888 is the gallery case in onActivityResult, which resolves the picked item
		// to a file path.
		startActivityForResult(picture, 888);
	}

	protected void startphoto() {
		// The camera is used only when external storage is mounted; otherwise a toast is shown and
		// nothing starts.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				dir = new File(Environment.getExternalStorageDirectory() + "/"
						+ localTempImgDir);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);

				// Named by the current time in milliseconds plus ".jpg", so each capture gets a
				// new file.
				myPicName = String.valueOf(System.currentTimeMillis()) + ".jpg";
				File picFile = new File(dir, myPicName);
				Uri picUri = Uri.fromFile(picFile);
				intent.putExtra("orientation", 0);
				// EXTRA_OUTPUT makes the camera write the image to picFile. The result intent is
				// not used for the path, which is why case 666 rebuilds it from dir and myPicName.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
				this.startActivityForResult(intent, 666);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "没有找到储存目录", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "没有储存卡", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK, such as a cancel, change nothing; super is still called
		// below.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 555:
				// SelectActivity returns the label of the chosen option under "name"; a null name
				// leaves every row unchanged.
				String name = data.getExtras().getString("name");
				if (name != null) {
					if (Type == 0) {
						contentClass.tv_quyucon_uploadactivity.setText(name);
					} else if (Type == 1) {
						contentClass.tv_xinzicon_uploadactivity.setText(name);
					} else if (Type == 2) {
						contentClass.tv_laiyuancon_uploadactivity
								.setText(name);
					} else if (Type == 3) {
						contentClass.tv_zhiweicon_uploadactivity.setText(name);
					}
				}
				break;
			case 666:
				// Same folder and file name that startphoto gave the camera, so this path points
				// at the captured image.
				String path = Environment.getExternalStorageDirectory() + "/"
						+ localTempImgDir + "/" + myPicName;
				urilist.add(path);
				hlva.notifyDataSetChanged();
				break;
			case 888:
				Uri selectedImage = data.getData();
				String[] filePathColumns = { MediaStore.Images.Media.DATA };
				// Queries the picked content Uri for its DATA column to turn it into a file path
				// that getimage can open.
				Cursor c = getContentResolver().query(selectedImage,
						filePathColumns, null, null, null);
				int columnIndex = c.getColumnIndex(filePathColumns[0]);
				// 没有这一行或没有路径列时不加图片
				if (c.moveToFirst() && columnIndex != -1) {
					String picturePath = c.getString(columnIndex);
					urilist.add(picturePath);
					hlva.notifyDataSetChanged();
				}
				// The cursor is closed whether or not a path was read.
				c.close();
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * None of the gesture callbacks consume an event: each returns false or does nothing.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * View holder filled by ViewUtils.inject; each field is bound to the view whose id is in its
	 * annotation.
	 */
	class ContentClass {

		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.iv_upload)
		private ImageView iv_upload;

		@ViewInject(R.id.tv_fabu_top)
		private TextView tv_fabu_top;

		@ViewInject(R.id.et_biaoti_uploadactivity)
		private ClearEditText et_biaoti_uploadactivity;

		@ViewInject(R.id.rl_quyu_upload)
		private RelativeLayout rl_quyu_upload;
		@ViewInject(R.id.rl_zhiwei_upload)
		private RelativeLayout rl_zhiwei_upload;
		@ViewInject(R.id.rl_xinzi_uploadactivity)
		private RelativeLayout rl_xinzi_uploadactivity;
		@ViewInject(R.id.rl_laiyuan_uploadactivity)
		private RelativeLayout rl_laiyuan_uploadactivity;
		@ViewInject(R.id.rl_jiage_uploadactivity)
		private RelativeLayout rl_jiage_uploadactivity;

		@ViewInject(R.id.tv_zhiwei_uploadactivity)
		private TextView tv_zhiwei_uploadactivity;
		@ViewInject(R.id.tv_xinzi_uploadactivity)
		private TextView tv_xinzi_uploadactivity;
		@ViewInject(R.id.tv_jiage_uploadactivity)
		private TextView tv_jiage_uploadactivity;

		@ViewInject(R.id.tv_quyucon_uploadactivity)
		private TextView tv_quyucon_uploadactivity;
		@ViewInject(R.id.tv_zhiweicon_uploadactivity)
		private TextView tv_zhiweicon_uploadactivity;
		@ViewInject(R.id.tv_xinzicon_uploadactivity)
		private TextView tv_xinzicon_uploadactivity;
		@ViewInject(R.id.tv_laiyuancon_uploadactivity)
		private TextView tv_laiyuancon_uploadactivity;

		@ViewInject(R.id.et_xiangxineirong_uploadactivity)
		private ClearEditText et_xiangxineirong_uploadactivity;
		@ViewInject(R.id.et_dizhi_uploadactivity)
		private ClearEditText et_dizhi_uploadactivity;
		@ViewInject(R.id.et_lianxiren_uploadactivity)
		private ClearEditText et_lianxiren_uploadactivity;
		@ViewInject(R.id.et_lianxifangshi_uploadactivity)
		private ClearEditText et_lianxifangshi_uploadactivity;
		@ViewInject(R.id.et_jiage_uploadactivity)
		private ClearEditText et_jiage_uploadactivity;

		@ViewInject(R.id.iv_add_uploadactivity)
		private ImageView iv_add_uploadactivity;
		@ViewInject(R.id.horizontial_listview)
		private HorizontalListView hlv;

		/**
		 * Anchor view below which the photo popup drops down.
		 */
		@ViewInject(R.id.view_dingweipop)
		private View view_dingweipop;
	}

	/**
	 * Deletes depth first: a file is removed directly, and a directory only after its children,
	 * because File.delete does not remove a non-empty directory. A missing path does nothing. For
	 * example, a folder holding a.jpg deletes a.jpg and then the folder.
	 */
	public void DeleteFile(File file) {
		if (file.exists() == false) {
		} else {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File[] childFile = file.listFiles();
				// listFiles returns null when the directory cannot be listed; both null and an
				// empty array delete the directory at once.
				if (childFile == null || childFile.length == 0) {
					file.delete();
					return;
				}
				for (File f : childFile) {
					DeleteFile(f);
				}
				file.delete();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Removes the camera folder and every file in it; gallery photos live elsewhere and are
		// not touched.
		if (dir != null) {
			DeleteFile(dir);
		}
		if (urilist != null) {
			urilist.clear();
		}
		super.onDestroy();
	}

	/**
	 * Id of the post being edited. initView copies it from bean, and doUploadRequst2 sends it.
	 */
	private long infoId;
	MyFaBuBean bean;

	/**
	 * Loads a saved post by id. The dialog is dismissed on every callback, and the form is filled
	 * only when the result code is 0.
	 */
	public void getMyFaBuBianJiData(long infoId) {
		showProgressDialog("获取发布信息中...");
		Request request = RequestMaker.getInstance()
				.getMyFaBuDataBianJiRequest(infoId);// 第一步
		getNetWorkDate(request,
				new HttpRequestAsyncTask.OnCompleteListener<MyFaBuBianJiResponse>() { // 第二步

					@Override
					public void onComplete(MyFaBuBianJiResponse result,
							String resultString) {
						dismissProgressDialog();
						if (result != null) {
							if (result.code == 0) {
								setContextData(result.bean);
							} else {
								showToast(result.msg);
							}
						} else {
							showToast("服务器异常");
						}
					}

				});
	}
}
