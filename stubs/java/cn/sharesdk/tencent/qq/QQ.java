// 本项目自写的 ShareSDK 替身（stand-in）：登录和分享服务没有重建，它不连接任何服务，只含本应用用到的成员。
package cn.sharesdk.tencent.qq;

/**
 * 平台名
 */
public class QQ {

	public static final String NAME = "QQ";

	private QQ() {
	}
}
