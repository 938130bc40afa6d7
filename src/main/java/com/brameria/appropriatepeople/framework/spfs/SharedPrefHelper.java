package com.brameria.appropriatepeople.framework.spfs;

import android.content.Context;
import android.content.SharedPreferences;

import com.brameria.appropriatepeople.application.SoftApplication;

/**
 * 登录信息的保存，与登录界面共用 "isLogin" 文件
 */
public class SharedPrefHelper {

	private static final String FILE_NAME = "isLogin";
	private static SharedPrefHelper instance;

	private SharedPrefHelper() {
	}

	public static synchronized SharedPrefHelper getInstance() {
		if (instance == null) {
			instance = new SharedPrefHelper();
		}
		return instance;
	}

	// 每次从当前的应用取，不留旧的对象
	private SharedPreferences getSp() {
		return SoftApplication.softApplication.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/** 保存的密码，登录界面从同一个键读出 */
	public void setPassword(String password) {
		getSp().edit().putString("password", password).commit();
	}
}
