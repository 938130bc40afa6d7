/*
 * Shows the signed-in user's profile page: avatar, nickname and rows that open the account, bill,
 * posts, favourites, comments, messages and settings screens. onLayoutView inflates the layout
 * through ContentClass and registers the fragment on each clickable view. initView reads the
 * isLogin preferences and either fetches profile data for the stored userId or opens
 * LoginActivity. onResume fetches again, and each response fills the avatar through the shared
 * BitmapUtils and the nickname hint. Logging out clears the flag and starts MainActivity.
 */
package com.brameria.appropriatepeople.my.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;
import com.brameria.appropriatepeople.application.SoftApplication;
import com.brameria.appropriatepeople.framework.fragment.BaseFragment;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;
import com.brameria.appropriatepeople.framework.network.RequestMaker;
import com.brameria.appropriatepeople.login.activity.LoginActivity;
import com.brameria.appropriatepeople.main.activity.MainActivity;
import com.brameria.appropriatepeople.my.fragment.myaccount.activity.MyAccountActivity;
import com.brameria.appropriatepeople.my.fragment.mybill.activity.MyBillActivity;
import com.brameria.appropriatepeople.my.fragment.myfabu.activity.MyFaBuActivity;
import com.brameria.appropriatepeople.my.fragment.mypinglu.activity.MyPingLunActivity;
import com.brameria.appropriatepeople.my.fragment.myshoucang.activity.MyShouCangActivity;
import com.brameria.appropriatepeople.my.fragment.myxiaoxi.activity.MyXiaoXiActivity;
import com.brameria.appropriatepeople.my.fragment.myxinxi.MyXinXiActivity;
import com.brameria.appropriatepeople.my.fragment.myxinxi.parser.MyXinXiResponse;
import com.brameria.appropriatepeople.my.fragment.set.SetActivity;
import com.brameria.appropriatepeople.widget.CircleImageView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.view.annotation.ViewInject;

public class MyFragment extends BaseFragment {

	private ContentClass contentClass;
	private SharedPreferences sp;

	/**
	 * ContentClass.inject inflates with this inflater, so it must be assigned before inject runs.
	 */
	LayoutInflater myInflater;
	BitmapUtils bitmapUtils;
	BitmapDisplayConfig config;
	/**
	 * Read from the userId preference only when logged in. It stays null otherwise, and onResume
	 * still passes it to the request as it is.
	 */
	String userId;
	String nickname;

	@Override
	protected View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept before injection because ContentClass needs the inflater to build contentView.
		myInflater = inflater;
		contentClass = new ContentClass();
		contentClass.inject(this);
		
		// The fragment is the listener for each view registered here; the arrow icons and the
		// avatar get no listener.
		contentClass.bt_unLogin.setOnClickListener(this);
		contentClass.iv_setting.setOnClickListener(this);
		contentClass.rl_my.setOnClickListener(this);
		contentClass.rl_mydingdan.setOnClickListener(this);
		contentClass.rl_myfabu.setOnClickListener(this);
		contentClass.rl_myshoucang.setOnClickListener(this);
		contentClass.rl_mypinglun.setOnClickListener(this);
		contentClass.rl_zhanghuxinxi.setOnClickListener(this);
		contentClass.rl_myxiaoxi.setOnClickListener(this);
		return contentClass.contentView;
	}

	@Override
	protected void initView(View view) {
		// Both are application-wide instances from SoftApplication and are used later, when the
		// profile response arrives.
		config = SoftApplication.softApplication.userHeaderConfig;
		bitmapUtils = SoftApplication.softApplication.bitmapUtils;
		
		sp = getActivity().getSharedPreferences("isLogin", Activity.MODE_PRIVATE);
		boolean isLogin = sp.getBoolean("isLogin", false);
		// A missing flag counts as logged out. In that case LoginActivity opens and initView makes
		// no profile request.
		if (isLogin) {
			userId = sp.getString("userId", null);
			getMyXinXiData(userId);
		} else {
			Intent intent = new Intent(getActivity(),LoginActivity.class);
			startActivity(intent);
		}

		
	}

	@Override
	protected void onclickEvent(View view) {
		switch (view.getId()) {
		case R.id.iv_setting:
			Intent intentST = new Intent(getActivity(), SetActivity.class);
			startActivity(intentST);
			break;
		case R.id.rl_my:
			Intent intentMI = new Intent(getActivity(), MyXinXiActivity.class);
			startActivity(intentMI);
			break;
		case R.id.rl_myfabu:
			Intent intentMF = new Intent(getActivity(), MyFaBuActivity.class);
			// Only the posts and account screens receive userId as an extra; the other screens get
			// none.
			intentMF.putExtra("userId", userId);
			startActivity(intentMF);
			break;
		case R.id.rl_mydingdan:
			Intent intentMD = new Intent(getActivity(), MyBillActivity.class);
			startActivity(intentMD);
			break;
		case R.id.rl_myshoucang:
			Intent intentMS = new Intent(getActivity(), MyShouCangActivity.class);
			startActivity(intentMS);
			break;
		case R.id.rl_mypinglun:
			Intent intentMP = new Intent(getActivity(),MyPingLunActivity.class);
			startActivity(intentMP);
			break;
		case R.id.rl_zhanghuxinxi:
			Intent intentZH = new Intent(getActivity(), MyAccountActivity.class);
			intentZH.putExtra("userId", userId);
			startActivity(intentZH);
			break;
		case R.id.rl_myxiaoxi:
			Intent intentXX = new Intent(getActivity(),MyXiaoXiActivity.class);
			startActivity(intentXX);
			break;
		// Only the isLogin flag is set to false; the stored userId stays. commit() writes
		// synchronously, so MainActivity's check on the next my-tab tap reads false.
		case R.id.bt_unLogin:
			sp = context.getSharedPreferences("isLogin", Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = sp.edit();
			ed.putBoolean("isLogin", false);
			ed.commit();
			turnToMainActivity();
			break;

		default:
			break;
		}
	}

	private void turnToMainActivity() {
		Intent intent = new Intent(context,MainActivity.class);
		startActivity(intent);
	}

	/**
	 * Holds the views injected from my_fragment. The contentView field is filled by inject rather
	 * than by annotation.
	 */
	class ContentClass {
		View contentView;
		@ViewInject(R.id.rl_my)
		private RelativeLayout rl_my;
		@ViewInject(R.id.rl_mydingdan)
		private RelativeLayout rl_mydingdan;
		@ViewInject(R.id.rl_myfabu)
		private RelativeLayout rl_myfabu;
		@ViewInject(R.id.rl_myshoucang)
		private RelativeLayout rl_myshoucang;
		@ViewInject(R.id.rl_mypinglun)
		private RelativeLayout rl_mypinglun;
		@ViewInject(R.id.rl_zhanghuxinxi)
		private RelativeLayout rl_zhanghuxinxi;
		@ViewInject(R.id.rl_myxiaoxi)
		private RelativeLayout rl_myxiaoxi;
		@ViewInject(R.id.iv_jantou_photo)
		private ImageView iv_jantou_photo;
		@ViewInject(R.id.iv_jiantou_mydingdan)
		private ImageView iv_jiantou_mydingdan;
		@ViewInject(R.id.iv_jiantou_myfabu)
		private ImageView iv_jiantou_myfabu;
		@ViewInject(R.id.iv_jiantou_myshoucang)
		private ImageView iv_jiantou_myshoucang;
		@ViewInject(R.id.iv_jiantou_mypinglun)
		private ImageView iv_jiantou_mypinglun;
		@ViewInject(R.id.iv_jiantou_zhanghuxinxi)
		private ImageView iv_jiantou_zhanghuxinxi;
		@ViewInject(R.id.iv_setting)
		private ImageView iv_setting;
		@ViewInject(R.id.circleImageView1)
		private CircleImageView circleImageView1;
		@ViewInject(R.id.tv_name_myfragment)
		private TextView name;
		@ViewInject(R.id.bt_unLogin)
		private Button bt_unLogin;
		@SuppressLint("InflateParams")
		public void inject(View.OnClickListener l) {
			// Inflated without a parent, then ViewUtils fills the annotated fields from it, so the
			// fields are ready before onLayoutView sets listeners.
			contentView = myInflater.inflate(R.layout.my_fragment, null);
			ViewUtils.inject(this, contentView);
		}
	}

	/**
	 * Requests the profile on every resume, using whatever userId holds at that moment.
	 */
	@Override
	public void onResume() {
		getMyXinXiData(userId);
		super.onResume();
	}
	
	/**
	 * Builds the request through RequestMaker and passes it to getNetWorkDate with a completion
	 * listener. A null result shows a connection-failure toast, code 0 updates the views, and any
	 * other code shows the server's msg.
	 */
	public void getMyXinXiData(String userId) {
		Request request = RequestMaker.getInstance().getMyXinXiDataRequest(userId);
		getNetWorkDate(request, new HttpRequestAsyncTask.OnCompleteListener<MyXinXiResponse>() {

			@Override
			public void onComplete(MyXinXiResponse result, String resultString) {
				if (result != null) {
					if (result.code == 0) {
						// The avatar changes only when userImg is non-null; the nickname is shown
						// either way. It is set as the hint, not the text.
						if (result.bean.userImg != null) {
							bitmapUtils.display(contentClass.circleImageView1, result.bean.userImg,config);
						}else {
							System.out.println("-------nickname"+result.bean.nickname);
						}
						contentClass.name.setHint(result.bean.nickname);
						// Kept in a field as well as shown in the hint.
						nickname = result.bean.nickname;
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
