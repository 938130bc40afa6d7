/*
 * An empty PopupWindow subclass that adds no behaviour of its own.
 */
package com.brameria.appropriatepeople.information.popupwindow;

import android.widget.PopupWindow;

public class MyPopUpWindow extends PopupWindow {
}
