// 本项目自写的 ShareSDK 替身（stand-in）：登录和分享服务没有重建，它不连接任何服务，只含本应用用到的成员。
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * 平台操作的结果回调
 */
public interface PlatformActionListener {

	void onComplete(Platform platform, int action, HashMap<String, Object> res);

	void onError(Platform platform, int action, Throwable t);

	void onCancel(Platform platform, int action);
}
