package com.brameria.appropriatepeople.framework.network;

/**
 * 服务器接口地址。所有地址都建立在 SERVER_URL 之上，它取自系统属性 server.url，
 * 未设置时指向本机。
 */
public class ServerInterfaceDefinition {

	public static final String SERVER_URL = System.getProperty("server.url", "http://127.0.0.1:8080/");

	/** 登陆注册 */
	public static final String LOGIN = SERVER_URL + "user/login";
	public static final String REGIST = SERVER_URL + "user/regist";
	public static final String ValidateCode = SERVER_URL + "user/validateCode";
	public static final String NEXTSENDCODE = SERVER_URL + "user/checkCode";
	public static final String SETNEWPASSWORD = SERVER_URL + "user/setNewPassword";

	/** 首页 */
	public static final String OPT_GET_HOMEPAGERDATA = SERVER_URL + "home/carousels";
	public static final String NEWSPAGER = SERVER_URL + "news/list";
	public static final String ONEDESC = SERVER_URL + "info/zhaopin/list";
	public static final String ONEDESCQIUZHI = SERVER_URL + "info/qiuzhi/list";
	public static final String ONEDESCERSHOU = SERVER_URL + "info/ershou/list";
	public static final String ONEDESCCHESHI = SERVER_URL + "info/cheshi/list";
	public static final String TWODESC = SERVER_URL + "info/two/list";
	public static final String INFODESC = SERVER_URL + "info/zhaopin/detail";
	public static final String INFODESCQIUZHI = SERVER_URL + "info/qiuzhi/detail";
	public static final String INFODESCFANGCHAN = SERVER_URL + "info/fangchan/detail";
	public static final String INFODESCERSHOU = SERVER_URL + "info/ershou/detail";
	public static final String INFODESCCHESHI = SERVER_URL + "info/cheshi/detail";
	public static final String INFODESCTWO = SERVER_URL + "info/two/detail";
	public static final String OPT_GET_ERSHOUDATA = SERVER_URL + "info/ershou/brands";

	/** 发布 */
	public static final String UPLOADDATAZHAOPIN = SERVER_URL + "publish/zhaopin/options";
	public static final String UPLOADDATAQIUZHI = SERVER_URL + "publish/qiuzhi/options";
	public static final String UPLOADDATAFANGCHAN = SERVER_URL + "publish/fangchan/options";
	public static final String UPLOADDATAERSHOU = SERVER_URL + "publish/ershou/options";
	public static final String UPLOADDATA = SERVER_URL + "publish/add";
	public static final String UPLOADDATA2 = SERVER_URL + "publish/edit";

	/** 杂志 */
	public static final String MAGAZINEFRAGMENTDATA = SERVER_URL + "magazine/fronts";
	public static final String MAGAZINEACTIVITYDATA = SERVER_URL + "magazine/level1";
	public static final String MAGAZINEDESCACTIVITYDATA = SERVER_URL + "magazine/details";

	/** 我的 */
	public static final String OPT_GET_MYXINXIADTA = SERVER_URL + "my/info";
	public static final String OPT_UPDATE_MYXINXIADTA = SERVER_URL + "my/updateInfo";
	public static final String OPT_UPDATE_MYXINXIADTA2 = SERVER_URL + "my/updateNickname";
	public static final String OPT_CHANGEPASSWROD = SERVER_URL + "my/changePassword";
	public static final String OPT_GET_MYFABUDATA = SERVER_URL + "my/posts";
	public static final String OPT_BIANJI_ZIXUNDATA = SERVER_URL + "my/post";
	public static final String OPT_REFRESH_ZIXUNDATA = SERVER_URL + "my/refreshPost";
	public static final String OPT_DELATE_ZIXUNDATA = SERVER_URL + "my/deletePost";
	public static final String OPT_GET_ADDRESSDATA = SERVER_URL + "my/addresses";
	public static final String OPT_ADD_ADDRESSDATA = SERVER_URL + "my/addAddress";
	public static final String OPT_DELETE_ADDRESSDATA = SERVER_URL + "my/deleteAddress";
	public static final String OPT_COLLECT_ZIXUNDATA = SERVER_URL + "my/collect";
	public static final String OPT_GET_ZIXUNDATA = SERVER_URL + "my/collections";
}
