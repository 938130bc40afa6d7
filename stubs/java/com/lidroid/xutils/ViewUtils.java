// 本项目自写的 xUtils 2 替身（stand-in），只含本应用用到的成员。
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

/**
 * 控件注入：把带 @ViewInject 的字段设为对应 id 的控件
 */
public class ViewUtils {

	private ViewUtils() {
	}

	/** 字段在 activity 本身上 */
	public static void inject(Activity activity) {
		inject(activity, activity);
	}

	/** 字段在 handler 上，控件从 activity 的界面里找 */
	public static void inject(Object handler, Activity activity) {
		injectFields(handler, activity, null);
	}

	/** 字段在 handler 上，控件从 view 下面找 */
	public static void inject(Object handler, View view) {
		injectFields(handler, null, view);
	}

	private static void injectFields(Object handler, Activity activity, View view) {
		// 只看 handler 自己的类里声明的字段（私有的也算）
		for (Field field : handler.getClass().getDeclaredFields()) {
			ViewInject inject = field.getAnnotation(ViewInject.class);
			if (inject == null) {
				continue;
			}
			View found = activity != null ? activity.findViewById(inject.value()) : view.findViewById(inject.value());
			field.setAccessible(true);
			try {
				field.set(handler, found);
			} catch (IllegalAccessException e) {
				throw new RuntimeException("cannot inject " + field, e);
			}
		}
	}
}
