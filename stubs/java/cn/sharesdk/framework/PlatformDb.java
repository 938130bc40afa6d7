// 本项目自写的 ShareSDK 替身（stand-in）：登录和分享服务没有重建，它不连接任何服务，只含本应用用到的成员。
package cn.sharesdk.framework;

/**
 * 平台上的授权用户资料：替身里没人登录，都是 null
 */
public class PlatformDb {

	PlatformDb() {
	}

	public String getUserId() {
		return null;
	}

	public String getUserName() {
		return null;
	}
}
