/*
 * Builds a two-button dialog from the dialog layout in the MyDialog style, fills the title,
 * message and button texts, and shows the dialog before returning it.
 */
package com.brameria.appropriatepeople.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brameria.appropriatepeople.R;

public class DialogUtils {

	/**
	 * 建立并显示一个两按钮的对话框。左按钮是 textView3，右按钮是 textView4，
	 * 两个都交给 listener，由它按 id 区分并自己关闭对话框。
	 */
	public static Dialog createDialog(Context context, String title, String message, String leftText,
			String rightText, View.OnClickListener listener) {
		Dialog dialog = new Dialog(context, R.style.MyDialog);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog, null);
		((TextView) view.findViewById(R.id.textView1)).setText(title);
		((TextView) view.findViewById(R.id.textView2)).setText(message);
		TextView left = (TextView) view.findViewById(R.id.textView3);
		TextView right = (TextView) view.findViewById(R.id.textView4);
		left.setText(leftText);
		right.setText(rightText);
		// Both buttons share the listener, and nothing here dismisses the dialog, so the listener
		// has to call dismiss on the returned Dialog.
		left.setOnClickListener(listener);
		right.setOnClickListener(listener);
		dialog.setContentView(view);
		dialog.show();
		return dialog;
	}
}
