/*
 * Shows the detail page for one classified-information item, whose id and category arrive as
 * intent extras. initView injects the views, builds the image pager, then uses the category to
 * pick a title and one of six request methods. Every request callback copies the response into
 * shared String fields, writes them to the text views through setActivityContext and hands the
 * carousel list to the pager adapter. Clicks on the injected views are handled in onClickEvent:
 * back, share through OnekeyShare, dialing the shown number, and saving the item, which needs a
 * logged-in user id from SharedPreferences.
 */
package com.brameria.appropriatepeople.information.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.framework.activity.BaseActivity;
import com.brameria.appropriatepeople.framework.bean.SubBaseResponse;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask.OnCompleteListener;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.information.bean.InfoDescResponse;
import com.brameria.appropriatepeople.information.common.InfoConstans;
import com.brameria.appropriatepeople.information.viewpager.DescInformationPagerAdapter;
import com.brameria.appropriatepeople.information.viewpager.MyViewPager;
import com.brameria.appropriatepeople.information.viewpager.MyViewPager.onSimpleClickListener;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.util.SDcardUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.util.List;

/**
 * 这个activity是资讯类的所有 描述 activity
 * */
public class DescInformationActivity extends BaseActivity {
	private LayoutInflater myInflater;
	/**
	 * Holds every injected view; it is created and filled in initView, so it stays null until
	 * then.
	 */
	private ContentClass contentClass;
	private DescInformationPagerAdapter descInformationPagerAdapter;
	/**
	 * Id of the displayed item, used both to load its details and as the infoId when it is saved.
	 */
	private long itemId;
	/**
	 * Category code from the intent; initView compares it with the InfoConstans values to choose
	 * the title and the request.
	 */
	private int constansOne;
	private SharedPreferences sp;
	/**
	 * Filled only when the phone icon is tapped, from whatever text the phone view shows at that
	 * moment.
	 */
	String phoneNum;
	/**
	 * Filled by the request callbacks on a code 0 response; setActivityContext copies six of them
	 * into the text views.
	 */
	private String content;
	private String head;
	private String jobPosition;
	private String linkman;
	private String linkPhone;
	private String praiseCount;
	private String price;
	private String publishTime;
	/**
	 * Carousel entries from the response, passed to the pager adapter.
	 */
	private List<String> arr;

	@Override
	public void setContentLayout() {
		// The layout must be set before initView, because the injection looks up its ids in this
		// content view.
		setContentView(R.layout.desc_information_activity);
	}

	@Override
	public void dealLogicBeforeInitView() {

	}

	@Override
	public void initView() {
		contentClass = new ContentClass();
		// The xUtils library fills each @ViewInject field of contentClass with the view that has
		// the matching id in this activity.
		ViewUtils.inject(contentClass, this);

		Intent intent = getIntent();
		// Falls back to 13 when no itemId extra is present; constansOne falls back to 0.
		itemId = intent.getLongExtra("itemId", 13);
		constansOne = intent.getIntExtra("constansOne", 0);

		// The adapter is created here, before any request is sent, because every success callback
		// calls setData on it.
		setViewPager();

		// If constansOne matches none of these categories, no request is sent and the views keep
		// their layout text.
		if (constansOne == InfoConstans.LEVL1_EMPLOY) {
			contentClass.tv_title.setText("招聘详情");
			getDateDescInfo(String.valueOf(itemId));
		} else if (constansOne == InfoConstans.LEVL1_APPLYJOB) {
			contentClass.tv_title.setText("求职详情");
			getQiuZhiDateDescInfo(String.valueOf(itemId));
		} else if (constansOne == InfoConstans.LEVL1_HOUSE) {
			contentClass.tv_title.setText("房产详情");
			getFangChanDateDescInfo(String.valueOf(itemId));
		} else if (constansOne == InfoConstans.LEVL1_SECHAND) {
			contentClass.tv_title.setText("二手详情");
			getErShouDateDescInfo(String.valueOf(itemId));
		} else if (constansOne == InfoConstans.LEVL1_CAR) {
			contentClass.tv_title.setText("车市详情");
			getCheShiDateDescInfo(String.valueOf(itemId));
		} else if (constansOne == InfoConstans.LEVL1_LIFESEVER) {
			contentClass.tv_title.setText("生活服务");
			// Only the three service categories show the praise layout, and they share one request
			// method, getTwoDateDescInfo.
			contentClass.ly_dianzan_descinfo.setVisibility(View.VISIBLE);

			getTwoDateDescInfo(String.valueOf(itemId));
		} else if (constansOne == InfoConstans.LEVL1_HOSTSEVER) {
			contentClass.tv_title.setText("本地服务");
			contentClass.ly_dianzan_descinfo.setVisibility(View.VISIBLE);

			getTwoDateDescInfo(String.valueOf(itemId));

		} else if (constansOne == InfoConstans.LEVL1_EARNMONEY) {
			contentClass.tv_title.setText("我要赚钱");
			contentClass.ly_dianzan_descinfo.setVisibility(View.VISIBLE);

			getTwoDateDescInfo(String.valueOf(itemId));

		}

		// Six views are registered with the activity as their listener; onClickEvent acts on the
		// back, share, phone and save ids.
		contentClass.iv_back.setOnClickListener(this);
		contentClass.iv_share.setOnClickListener(this);
		contentClass.iv_zan_allDesc_information.setOnClickListener(this);
		contentClass.iv_phoneCall_allDesc_information.setOnClickListener(this);
		contentClass.ly_dianzan_descinfo.setOnClickListener(this);
		contentClass.iv_save.setOnClickListener(this);

	}

	private void setActivityContext() {

		// Called only from the success callbacks, so it shows the last response loaded.
		contentClass.tv_money_allDesc_information.setText(price);
		contentClass.tv_name_allDesc_information.setText(linkman);
		contentClass.tv_news_desc_activity.setText(content);
		contentClass.tv_phoneNum_allDesc_information.setText(linkPhone);
		contentClass.tv_time_allDesc_information.setText(publishTime);
		contentClass.tv_title_allDesc_information.setText(head);

	}

	/**
	 * 为viewpager设置数据
	 * */
	public void setViewPager() {

		// The adapter gets the ll_dot layout along with the activity.
		descInformationPagerAdapter = new DescInformationPagerAdapter(this,
				contentClass.ll_dot);
		contentClass.myviewpager.setAdapter(descInformationPagerAdapter);
		// 页面option回调
		contentClass.myviewpager
				.setOnPageChangeListener(descInformationPagerAdapter.new MyOnPageChangeListener());

		// The tap callback receives the current page index but does nothing with it.
		contentClass.myviewpager
				.setOnSimpleClickListener(new onSimpleClickListener() {
					@Override
					public void simpleClick(int curItem) {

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
			finish();
			break;
		case R.id.iv_share:
			// 分享
			showShare();

			break;
		case R.id.iv_phoneCall_allDesc_information:
			// 打电话
			phoneNum = contentClass.tv_phoneNum_allDesc_information.getText()
					.toString().trim();
			callPhone(phoneNum);
			break;

		case R.id.iv_save:
			// 收藏
			sp = getSharedPreferences("isLogin", Context.MODE_PRIVATE);
			boolean isLogin = sp.getBoolean("isLogin", false);
			if (isLogin) {
				String userId = sp.getString("userId", null);
				// A logged-in user with no stored userId gets no request and no message.
				if (userId != null) {
					// The item is saved with collectType 1.
					addCollectZiXunData(userId, itemId, 1);

				}
			} else {
				// Not logged in: the login screen opens, and the save is not retried afterwards.
				trueToLoginActivity();
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 得到招聘页面详情
	 * */
	private void getDateDescInfo(String infoId) {
		// Each detail loader follows the same path: build a request for the id, send it with
		// getNetWorkDate, then handle the result in the callback.
		Request request = RequestMaker.getInstance().getInfoDescDataRequest(
				infoId);

		getNetWorkDate(request, new OnCompleteListener<InfoDescResponse>() {

			@Override
			public void onComplete(InfoDescResponse result, String resultString) {
				// A null result leads to the connection-failure toast; a non-zero code shows the
				// server's msg instead.
				if (result != null) {
					if (result.code == 0) {
						// This assumes result.information is present whenever code is 0.
						content = result.information.content;
						head = result.information.head;
						jobPosition = result.information.jobPosition;
						linkman = result.information.linkman;
						linkPhone = result.information.linkPhone;
						praiseCount = result.information.praiseCount;
						price = result.information.price;
						publishTime = result.information.publishTime;
						arr = result.carousels;

						setActivityContext();
						// notifyDataSetChanged after setData makes the pager rebuild its pages
						// with the new carousel list.
						descInformationPagerAdapter.setData(arr);
						descInformationPagerAdapter.notifyDataSetChanged();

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
	 * 得到求职详情数据
	 * */
	private void getQiuZhiDateDescInfo(String infoId) {

		// Same handling as getDateDescInfo; only the request builder differs.
		Request request = RequestMaker.getInstance()
				.getInfoDescDataQiuZhiRequest(infoId);

		getNetWorkDate(request, new OnCompleteListener<InfoDescResponse>() {

			@Override
			public void onComplete(InfoDescResponse result, String resultString) {
				if (result != null) {
					if (result.code == 0) {
						content = result.information.content;
						head = result.information.head;
						jobPosition = result.information.jobPosition;
						linkman = result.information.linkman;
						linkPhone = result.information.linkPhone;
						praiseCount = result.information.praiseCount;
						price = result.information.price;
						publishTime = result.information.publishTime;
						arr = result.carousels;

						setActivityContext();
						descInformationPagerAdapter.setData(arr);
						descInformationPagerAdapter.notifyDataSetChanged();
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
	 * 得到房产详情数据
	 * */
	private void getFangChanDateDescInfo(String infoId) {

		// Same handling as getDateDescInfo; only the request builder differs.
		Request request = RequestMaker.getInstance()
				.getInfoDescDataFangChanRequest(infoId);
		getNetWorkDate(request, new OnCompleteListener<InfoDescResponse>() {

			@Override
			public void onComplete(InfoDescResponse result, String resultString) {
				if (result != null) {
					if (result.code == 0) {
						content = result.information.content;
						head = result.information.head;
						jobPosition = result.information.jobPosition;
						linkman = result.information.linkman;
						linkPhone = result.information.linkPhone;
						praiseCount = result.information.praiseCount;
						price = result.information.price;
						publishTime = result.information.publishTime;
						arr = result.carousels;

						setActivityContext();
						descInformationPagerAdapter.setData(arr);
						descInformationPagerAdapter.notifyDataSetChanged();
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
	 * 二手详情数据
	 * */
	private void getErShouDateDescInfo(String infoId) {
		// Same handling as getDateDescInfo; only the request builder differs.
		Request request = RequestMaker.getInstance()
				.getInfoDescDataErShouRequest(infoId);
		getNetWorkDate(request, new OnCompleteListener<InfoDescResponse>() {

			@Override
			public void onComplete(InfoDescResponse result, String resultString) {
				if (result != null) {
					if (result.code == 0) {
						content = result.information.content;
						head = result.information.head;
						jobPosition = result.information.jobPosition;
						linkman = result.information.linkman;
						linkPhone = result.information.linkPhone;
						praiseCount = result.information.praiseCount;
						price = result.information.price;
						publishTime = result.information.publishTime;
						arr = result.carousels;

						setActivityContext();
						descInformationPagerAdapter.setData(arr);
						descInformationPagerAdapter.notifyDataSetChanged();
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
	 * 车市详情
	 * */
	private void getCheShiDateDescInfo(String infoId) {
		// Same handling as getDateDescInfo; only the request builder differs.
		Request request = RequestMaker.getInstance()
				.getInfoDescDataCheShiRequest(infoId);
		getNetWorkDate(request, new OnCompleteListener<InfoDescResponse>() {

			@Override
			public void onComplete(InfoDescResponse result, String resultString) {
				if (result != null) {
					if (result.code == 0) {
						content = result.information.content;
						head = result.information.head;
						jobPosition = result.information.jobPosition;
						linkman = result.information.linkman;
						linkPhone = result.information.linkPhone;
						praiseCount = result.information.praiseCount;
						price = result.information.price;
						publishTime = result.information.publishTime;
						arr = result.carousels;

						setActivityContext();
						descInformationPagerAdapter.setData(arr);
						descInformationPagerAdapter.notifyDataSetChanged();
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
	 * 生活服务//////本地服务///////我要赚钱的详情data
	 * */
	private void getTwoDateDescInfo(String infoId) {
		// Serves all three service categories.
		Request request = RequestMaker.getInstance()
				.getInfoDescDataTwoRequest(infoId);
		getNetWorkDate(request, new OnCompleteListener<InfoDescResponse>() {

			@Override
			public void onComplete(InfoDescResponse result, String resultString) {
				if (result != null) {
					if (result.code == 0) {
						// Unlike the other loaders, this one does not copy jobPosition, so the
						// field keeps its earlier value.
						content = result.information.content;
						head = result.information.head;
						linkman = result.information.linkman;
						linkPhone = result.information.linkPhone;
						praiseCount = result.information.praiseCount;
						price = result.information.price;
						publishTime = result.information.publishTime;
						arr = result.carousels;
						setActivityContext();
						descInformationPagerAdapter.setData(arr);
						descInformationPagerAdapter.notifyDataSetChanged();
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
	 * 显示分享选择框
	 * */
	public void showShare() {
		// Builds a ShareSDK OnekeyShare dialog with fixed text, title, link and image, then shows
		// it.
		OnekeyShare oks = new OnekeyShare();
		oks.setText("运城送福利啦，下载运城客户端，进入可进行优惠活动哦,赶快参与吧！猛击连接： http://www.baidu.com");
		oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
		oks.setTitle("运城");
		oks.setTitleUrl("http://www.baidu.com");

		// The folder path is built by passing the result of getSDPath for the folder name back
		// into getSDPath; the launcher image is then expected inside that folder.
		String file = SDcardUtil.getSDPath(SDcardUtil.getSDPath("yuncheng"));
		File image = new File(file, "ic_launcher.png");
		oks.setImagePath(image.getPath());

		oks.setUrl("http://www.baidu.com");

		// 启动分享GUI
		oks.setSilent(false);
		// QQ is removed from the list of platforms offered.
		oks.addHiddenPlatform(QQ.NAME);
		oks.show(this);
	}

	/**
	 * 点击拨打电话
	 * */
	private void callPhone(String phoneNum) {
		// ACTION_DIAL only opens the dialer with the number filled in, so the user still has to
		// place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ phoneNum));
		startActivity(intent);

	}

	/**
	 * Plain holder for the injected views; being nested, its private fields can be read directly
	 * by the enclosing activity.
	 */
	class ContentClass {
		@ViewInject(R.id.tv_title_allDesc_information)
		private TextView tv_title_allDesc_information;
		@ViewInject(R.id.tv_news_desc_activity)
		private TextView tv_news_desc_activity;
		@ViewInject(R.id.tv_money_allDesc_information)
		private TextView tv_money_allDesc_information;
		@ViewInject(R.id.tv_time_allDesc_information)
		private TextView tv_time_allDesc_information;
		@ViewInject(R.id.tv_name_allDesc_information)
		private TextView tv_name_allDesc_information;
		@ViewInject(R.id.tv_phoneNum_allDesc_information)
		private TextView tv_phoneNum_allDesc_information;
		/**
		 * Injected like the others, but no code in the activity writes to it.
		 */
		@ViewInject(R.id.tv_zan_allDesc_information)
		private TextView tv_zan_allDesc_information;
		@ViewInject(R.id.tv_title)
		private TextView tv_title;

		@ViewInject(R.id.myviewpager)
		private MyViewPager myviewpager;

		@ViewInject(R.id.iv_back)
		private ImageView iv_back;
		@ViewInject(R.id.iv_share)
		private ImageView iv_share;
		@ViewInject(R.id.iv_zan_allDesc_information)
		private ImageView iv_zan_allDesc_information;
		@ViewInject(R.id.iv_phoneCall_allDesc_information)
		private ImageView iv_phoneCall_allDesc_information;
		@ViewInject(R.id.iv_save)
		private ImageView iv_save;

		/**
		 * Hidden unless one of the three service categories turns it on in initView; it is also
		 * registered for clicks.
		 */
		@ViewInject(R.id.ly_dianzan_descinfo)
		private LinearLayout ly_dianzan_descinfo;
		/**
		 * Given to the pager adapter when it is built.
		 */
		@ViewInject(R.id.ll_dot)
		private LinearLayout ll_dot;

	}

	/**
	 * 收藏资讯
	 * */
	private void addCollectZiXunData(String userId, long infoId,
			int collectType) {
		// Sends the save request for the given user, item and collect type, and reports the
		// outcome in a toast.
		Request request = RequestMaker.getInstance()
				.addCollectZiXunDataRequest(userId, infoId, collectType);
		getNetWorkDate(request, new OnCompleteListener<SubBaseResponse>() {

			@Override
			public void onComplete(SubBaseResponse result, String resultString) {
				if (result != null) {
					if (result.code == 0) {
						// On success the server's msg is shown after a fixed prefix; on failure it
						// is shown alone.
						showToast("收藏"+result.msg);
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
	 * 到登录界面
	 * */
	private void trueToLoginActivity() {
		// This activity is not finished, so pressing back from the login screen returns to the
		// detail page.
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

}
