package com.brameria.appropriatepeople.framework.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;
import com.brameria.appropriatepeople.framework.network.HttpRequestAsyncTask;
import com.brameria.appropriatepeople.framework.network.Request;

/**
 * Fragment 基类：onCreateView 中调用 onLayoutView 和 initView，点击交给 onclickEvent；
 * 提供提示、进度框和网络请求。
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

	protected Context context;
	private ProgressDialog progressDialog;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = onLayoutView(inflater, container, savedInstanceState);
		initView(view);
		return view;
	}

	protected abstract View onLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	protected abstract void initView(View contentView);

	protected abstract void onclickEvent(View v);

	@Override
	public void onClick(View v) {
		onclickEvent(v);
	}

	public void showToast(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public void showProgressDialog(String msg) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
		}
		progressDialog.setMessage(msg);
		if (getActivity() != null && !getActivity().isFinishing()) {
			progressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.dismiss();
			} catch (IllegalArgumentException e) {
				// 界面已关闭
			}
		}
	}

	public <T extends BaseResponse> void getNetWorkDate(Request request, HttpRequestAsyncTask.OnCompleteListener<T> listener) {
		new HttpRequestAsyncTask<T>(listener).execute(request);
	}
}
