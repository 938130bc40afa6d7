/*
 * Builds one network Request per server operation of the app, pairing an endpoint constant from
 * ServerInterfaceDefinition with the parser that will decode its reply. Almost every builder
 * follows the same path: it puts its arguments into a fastjson JSONObject and serializes it. The
 * serialized text goes to SoftApplication.getAuthJsonObject to produce the "auth" parameter, and
 * the same text is sent as the "info" parameter. The two no-argument builders, for the magazine
 * list and the home page, send only "auth". Callers reach the builders through the single shared
 * instance from getInstance, and no state is kept between calls. Any exception inside a builder is
 * printed and the builder returns null, so callers must check the result before sending it.
 */
package com.brameria.appropriatepeople.framework.network;

import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.application.SoftApplication;
import com.brameria.appropriatepeople.framework.parser.SubBaseParser;
import com.brameria.appropriatepeople.framework.uploadimage.PublishParser;
import com.brameria.appropriatepeople.information.parser.DescOneCheShiParser;
import com.brameria.appropriatepeople.information.parser.DescOneErShouParser;
import com.brameria.appropriatepeople.information.parser.DescOneParser;
import com.brameria.appropriatepeople.information.parser.DescOneQiuZhiParser;
import com.brameria.appropriatepeople.information.parser.DescTwoParser;
import com.brameria.appropriatepeople.information.parser.ErJiParser;
import com.brameria.appropriatepeople.information.parser.HomePagerParser;
import com.brameria.appropriatepeople.information.parser.InfoParser;
import com.brameria.appropriatepeople.information.parser.NewsParser;
import com.brameria.appropriatepeople.information.parser.UploadErShouParser;
import com.brameria.appropriatepeople.information.parser.UploadFangChanParser;
import com.brameria.appropriatepeople.information.parser.UploadZhaoPinParser;
import com.brameria.appropriatepeople.magazine.parser.MagazineActivityParser;
import com.brameria.appropriatepeople.magazine.parser.MagazineDescActivityParser;
import com.brameria.appropriatepeople.magazine.parser.MagazineFragmentParser;
import com.brameria.appropriatepeople.my.fragment.myaccount.parser.MyAddressParser;
import com.brameria.appropriatepeople.my.fragment.myfabu.parser.MyFaBuBianJiParser;
import com.brameria.appropriatepeople.my.fragment.myfabu.parser.MyFaBuParser;
import com.brameria.appropriatepeople.my.fragment.myshoucang.parser.MyZiXunParser;
import com.brameria.appropriatepeople.my.fragment.myxinxi.parser.MyXinXiParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求者构建者类
 * 
 */
public class RequestMaker {

	/**
	 * Shared instance, created lazily by the first getInstance call and returned unchanged by
	 * every later call.
	 */
	private static RequestMaker hrm = null; // 自身实例

	/**
	 * Parameter name under which each request carries the value that getAuthJsonObject derives
	 * from the serialized JSON body.
	 */
	private static final String PARAM_AUTH_KEY = "auth"; // 校验码参数

	private static final String FROM = "from";
	private static final String API_USER = "api_user";
	private SoftApplication softApplication = SoftApplication.softApplication;

	/**
	 * Private so that instances can only come from getInstance, which keeps a single shared
	 * RequestMaker.
	 */
	private RequestMaker() {

	}

	/**
	 * Creates the instance on the first call. Each later call returns that same object, since no
	 * builder depends on per-instance state.
	 */
	public static RequestMaker getInstance() {
		if (hrm == null) {
			hrm = new RequestMaker();
		}
		return hrm;
	}

	/**********************************************************************************************************************************************/
	/**************************************************************************** 登陆注册 *****************************************************************/
	/**********************************************************************************************************************************************/

	/**
	 * 登录的请求
	 * 
	 * @param userName
	 * @param pwd
	 * @return
	 */
	public Request getLoginRequst(String userName, String pwd) {

		// Stays null if building the body, computing auth or constructing the Request throws. In
		// that case the caller receives null instead of an exception.
		Request request = null;
		try {

			// The keys put here become the field names of the info payload, and the same keys feed
			// the auth computation below.
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phoneNum", userName);
			jsonObject.put("password", pwd);

			Map<String, String> paramsMap = new HashMap<String, String>();
			// Auth is computed from exactly the text that is sent as info. Both toJSONString calls
			// run on the same unmodified object, so any key added after this line would appear in
			// info but not be covered by auth.
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// SubBaseParser decodes the reply for this login endpoint; the registration and
			// password builders below use it as well.
			request = new Request(ServerInterfaceDefinition.LOGIN, paramsMap, new SubBaseParser());

		} catch (Exception e) {
			// The trace is only printed; control falls through and returns the still-null request.
			e.printStackTrace();
		}

		return request;
	}

	/**********************************************************************************************************************************************/
	/**************************************************************************** 首页 ********************************************************************/
	/**********************************************************************************************************************************************/

	/**
	 * 获取新闻的请求
	 * 
	 * @return
	 */
	public Request getNewsFenyeRequst(String pageNum) {

		// Same null-on-failure contract as the login builder: any exception leaves this null.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// pageNum is stored as the caller's string, with no conversion or range check. For
			// example "2" serializes as {"pageNum":"2"}, a JSON string rather than a number.
			jsonObject.put("pageNum", pageNum);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// NewsParser decodes the paged news reply from the NEWSPAGER endpoint.
			request = new Request(ServerInterfaceDefinition.NEWSPAGER, paramsMap, new NewsParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 招聘 得到二级分类的Request
	 * 
	 * @return
	 */
	public Request getDescOneRequstZhaoPin(String pageNum, String level1TypeCode, String level2TypeCode) {

		// Returns null if any step fails, as in every builder in this class.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNum", pageNum);
			// If a type code is null, fastjson's default serialization drops the key, so the field
			// is absent from both info and the auth input rather than sent as null.
			jsonObject.put("level2TypeCode", level2TypeCode);
			jsonObject.put("level1TypeCode", level1TypeCode);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Pairs the ONEDESC endpoint with DescOneParser. The sibling builders below take the
			// same three arguments and differ only in this endpoint and parser pair.
			request = new Request(ServerInterfaceDefinition.ONEDESC, paramsMap, new DescOneParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 求职 得到二级分类的Request
	 * 
	 * @return
	 */
	public Request getDescOneRequstQiuZhi(String pageNum, String level1TypeCode, String level2TypeCode) {

		// Null until construction succeeds.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("level2TypeCode", level2TypeCode);
			jsonObject.put("level1TypeCode", level1TypeCode);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Uses the ONEDESCQIUZHI endpoint and DescOneQiuZhiParser, with the same pageNum and
			// two type-code fields as the other list builders.
			request = new Request(ServerInterfaceDefinition.ONEDESCQIUZHI, paramsMap, new DescOneQiuZhiParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 房产 得到二级分类的Request
	 * 
	 * @return
	 */
	public Request getDescOneRequstFangChan(String pageNum, String level1TypeCode, String level2TypeCode) {

		// Null until construction succeeds.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("level2TypeCode", level2TypeCode);
			jsonObject.put("level1TypeCode", level1TypeCode);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Uses the same ONEDESCQIUZHI endpoint and DescOneQiuZhiParser as
			// getDescOneRequstQiuZhi, so equal arguments give equivalent requests from either
			// builder.
			request = new Request(ServerInterfaceDefinition.ONEDESCQIUZHI, paramsMap, new DescOneQiuZhiParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 二手 得到二级分类的Request
	 * 
	 * @return
	 */
	public Request getDescOneRequstErShou(String pageNum, String level1TypeCode, String level2TypeCode) {

		// Null until construction succeeds.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("level2TypeCode", level2TypeCode);
			jsonObject.put("level1TypeCode", level1TypeCode);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Routes to ONEDESCERSHOU and decodes with DescOneErShouParser.
			request = new Request(ServerInterfaceDefinition.ONEDESCERSHOU, paramsMap, new DescOneErShouParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 车市 得到二级分类的Request
	 * 
	 * @return
	 */
	public Request getDescOneRequstCheShi(String pageNum, String level1TypeCode, String level2TypeCode) {

		// Null until construction succeeds.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("level2TypeCode", level2TypeCode);
			jsonObject.put("level1TypeCode", level1TypeCode);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Routes to ONEDESCCHESHI and decodes with DescOneCheShiParser.
			request = new Request(ServerInterfaceDefinition.ONEDESCCHESHI, paramsMap, new DescOneCheShiParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 得到二级标签的Request
	 * 
	 * @return
	 */
	public Request getDescTwoRequst(String pageNum, String level1TypeCode, String level2TypeCode) {

		// Null until construction succeeds.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("pageNum", pageNum);
			jsonObject.put("level2TypeCode", level2TypeCode);
			jsonObject.put("level1TypeCode", level1TypeCode);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// The body has the same three keys as the other list builders, but the request targets
			// TWODESC and decodes with DescTwoParser.
			request = new Request(ServerInterfaceDefinition.TWODESC, paramsMap, new DescTwoParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 分类列表详情的请求
	 * 
	 * @return
	 */
	public Request getInfoDescDataRequest(String id) {

		// This builder and the four after it send a single "id" field. They differ only in their
		// endpoint constant, and all of them decode with InfoParser.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// The id is passed through as a string. A null id is dropped from the serialized body,
			// which leaves {} as both info and auth input.
			jsonObject.put("id", id);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// The INFODESC endpoint, with InfoParser shared across all the detail builders.
			request = new Request(ServerInterfaceDefinition.INFODESC, paramsMap, new InfoParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 求职列表详情的请求
	 * 
	 * @return
	 */
	public Request getInfoDescDataQiuZhiRequest(String id) {

		// Null until construction succeeds.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", id);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Same body as getInfoDescDataRequest, sent to INFODESCQIUZHI.
			request = new Request(ServerInterfaceDefinition.INFODESCQIUZHI, paramsMap, new InfoParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 房产列表详情的请求
	 * 
	 * @return
	 */
	public Request getInfoDescDataFangChanRequest(String id) {

		// Null until construction succeeds.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", id);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Same body as getInfoDescDataRequest, sent to INFODESCFANGCHAN.
			request = new Request(ServerInterfaceDefinition.INFODESCFANGCHAN, paramsMap, new InfoParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 二手列表详情的请求
	 * 
	 * @return
	 */
	public Request getInfoDescDataErShouRequest(String id) {

		// Null until construction succeeds.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", id);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Same body as getInfoDescDataRequest, sent to INFODESCERSHOU.
			request = new Request(ServerInterfaceDefinition.INFODESCERSHOU, paramsMap, new InfoParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 车市列表详情的请求
	 * 
	 * @return
	 */
	public Request getInfoDescDataCheShiRequest(String id) {

		// Null until construction succeeds.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", id);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Same body as getInfoDescDataRequest, sent to INFODESCCHESHI.
			request = new Request(ServerInterfaceDefinition.INFODESCCHESHI, paramsMap, new InfoParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 二级
	 * 
	 * @return
	 */
	public Request getInfoDescDataTwoRequest(String id) {

		// Null until construction succeeds.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("id", id);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Same body as getInfoDescDataRequest, sent to INFODESCTWO.
			request = new Request(ServerInterfaceDefinition.INFODESCTWO, paramsMap, new InfoParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**********************************************************************************************************************************************/
	/**************************************************************************** 注册登陆 *****************************************************************/
	/**********************************************************************************************************************************************/

	/**
	 * 注册请求
	 * 
	 * @param phoneNum
	 * @param password
	 * @param validateCode
	 * @return
	 */
	public Request getRegistRequest(String phoneNum, String password, String validateCode) {
		// Null if any step fails.
		Request request = null;
		try {
			// The map is created before the body here, which is harmless. What matters is that
			// auth is computed only after every field has been put into jsonObject.
			Map<String, String> paramsMap = new HashMap<String, String>();
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phoneNum", phoneNum);
			jsonObject.put("password", password);
			// The validation code is sent alongside the phone number and password in the same info
			// body, so all three are covered by auth.
			jsonObject.put("validateCode", validateCode);
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Registration replies are decoded by the generic SubBaseParser.
			request = new Request(ServerInterfaceDefinition.REGIST, paramsMap, new SubBaseParser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 得到验证码的Request
	 * 
	 * @return
	 */
	public Request getValidateCodeRespone(String phoneNum) {

		// Null if any step fails.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// Only the phone number is sent. The body is {"phoneNum":"..."}, or {} when phoneNum
			// is null.
			jsonObject.put("phoneNum", phoneNum);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets the ValidateCode endpoint with the generic SubBaseParser.
			request = new Request(ServerInterfaceDefinition.ValidateCode, paramsMap, new SubBaseParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 下一步 发送验证码请求 得到验证码的Request
	 * 
	 * @return
	 */
	public Request nextSendCode(String phoneNum, String validateCode) {

		// Null if any step fails.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phoneNum", phoneNum);
			// Carries the phone number together with the code the user entered, unlike
			// getValidateCodeRespone, which sends the phone number alone.
			jsonObject.put("validateCode", validateCode);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets NEXTSENDCODE and decodes with SubBaseParser.
			request = new Request(ServerInterfaceDefinition.NEXTSENDCODE, paramsMap, new SubBaseParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 设置新密码
	 * 
	 * @return
	 */
	public Request updatePassword(String phoneNum, String password) {

		// Null if any step fails.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("phoneNum", phoneNum);
			// The new password goes under "newPasswd", not the "password" key used by login and
			// registration; changePwdRequest also uses "newPasswd".
			jsonObject.put("newPasswd", password);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets SETNEWPASSWORD and decodes with SubBaseParser.
			request = new Request(ServerInterfaceDefinition.SETNEWPASSWORD, paramsMap, new SubBaseParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**********************************************************************************************************************************************/
	/**************************************************************************** 发布 *****************************************************************/
	/**********************************************************************************************************************************************/

	public Request getUploadRequstZhaoPin(String level1TypeCode) {

		// The publish-form builders that follow send only level1TypeCode. They differ in endpoint
		// and parser, and each returns null on failure.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// A null level1TypeCode is dropped by serialization, leaving an empty {} body.
			jsonObject.put("level1TypeCode", level1TypeCode);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets UPLOADDATAZHAOPIN and decodes with UploadZhaoPinParser.
			request = new Request(ServerInterfaceDefinition.UPLOADDATAZHAOPIN, paramsMap, new UploadZhaoPinParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;

	}

	/**
	 * 发布求职的请求
	 * 
	 * @param level1TypeCode
	 * @return
	 */
	public Request getUploadRequstQiuZhi(String level1TypeCode) {

		// Null if any step fails.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("level1TypeCode", level1TypeCode);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets UPLOADDATAQIUZHI but reuses UploadZhaoPinParser, so the reply is read in the
			// same shape as the ZhaoPin form data.
			request = new Request(ServerInterfaceDefinition.UPLOADDATAQIUZHI, paramsMap, new UploadZhaoPinParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;

	}

	/**
	 * 发布房产的请求
	 * 
	 * @param level1TypeCode
	 * @return
	 */
	public Request getUploadRequstFangChan(String level1TypeCode) {

		// Null if any step fails.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("level1TypeCode", level1TypeCode);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets UPLOADDATAFANGCHAN and decodes with UploadFangChanParser.
			request = new Request(ServerInterfaceDefinition.UPLOADDATAFANGCHAN, paramsMap, new UploadFangChanParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;

	}

	/**
	 * 发布二手的请求
	 * 
	 * @param level1TypeCode
	 * @return
	 */
	public Request getUploadRequstErShou(String level1TypeCode) {

		// Null if any step fails.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("level1TypeCode", level1TypeCode);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets UPLOADDATAERSHOU and decodes with UploadErShouParser.
			request = new Request(ServerInterfaceDefinition.UPLOADDATAERSHOU, paramsMap, new UploadErShouParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;

	}

	/**
	 * 发布车市的请求
	 * 
	 * @param level1TypeCode
	 * @return
	 */
	public Request getUploadRequstCheShi(String level1TypeCode) {

		// Null if any step fails.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("level1TypeCode", level1TypeCode);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Uses the same UPLOADDATAERSHOU endpoint and UploadErShouParser as
			// getUploadRequstErShou, so only the level1TypeCode value separates the two requests.
			request = new Request(ServerInterfaceDefinition.UPLOADDATAERSHOU, paramsMap, new UploadErShouParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;

	}

	/**
	 * 发布二级的请求
	 * 
	 * @param level1TypeCode
	 * @return
	 */
	public Request getUploadRequstTwo(String level1TypeCode) {

		// Null if any step fails.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("level1TypeCode", level1TypeCode);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Also sends to UPLOADDATAERSHOU with UploadErShouParser, so its request is built the
			// same way as the two builders above.
			request = new Request(ServerInterfaceDefinition.UPLOADDATAERSHOU, paramsMap, new UploadErShouParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;

	}

	/**
	 * 发布请求
	 * 
	 * @return
	 */
	public Request doUploadRequst(String userId, String level1TypeCode, String level2TypeCode, String head, String areaType,
			String category, String content, String address, String linkman, String linkPhone, String originate,
			String brand, String priceVar, String roomFormat, String price) {
		// Null if any step fails.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// All fifteen arguments go into one flat info body. Any argument passed as null is
			// dropped from the serialized JSON, so fields that do not apply to a category can be
			// left null.
			jsonObject.put("userId", userId);
			jsonObject.put("level2TypeCode", level2TypeCode);
			jsonObject.put("level1TypeCode", level1TypeCode);
			jsonObject.put("head", head);
			jsonObject.put("areaType", areaType);
			jsonObject.put("category", category);
			jsonObject.put("content", content);
			jsonObject.put("address", address);
			jsonObject.put("linkman", linkman);
			jsonObject.put("linkPhone", linkPhone);
			jsonObject.put("originate", originate);
			jsonObject.put("brand", brand);
			jsonObject.put("priceVar", priceVar);
			jsonObject.put("roomFormat", roomFormat);
			// price is sent as the caller's string, without numeric parsing, so its format is
			// whatever the form supplies.
			jsonObject.put("price", price);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets UPLOADDATA and decodes with PublishParser, which updateMyXinXiDataRequest
			// also uses.
			request = new Request(ServerInterfaceDefinition.UPLOADDATA, paramsMap, new PublishParser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 发布编辑请求
	 * 
	 * @return
	 */
	public Request doUploadRequst2(long infoId, String level1TypeCode, String level2TypeCode, String head, String areaType,
			String category, String content, String address, String linkman, String linkPhone, String originate,
			String brand, String priceVar, String roomFormat, String price) {
		// Null if any step fails.
		Request request = null;
		try {
			JSONObject jsonObject = new JSONObject();
			// infoId is stored as a long, so it serializes as a JSON number. For example, 42
			// becomes "infoId":42, while getMyFaBuDataBianJiRequest sends the same id as the
			// string "42".
			jsonObject.put("infoId", infoId);
			jsonObject.put("level2TypeCode", level2TypeCode);
			jsonObject.put("level1TypeCode", level1TypeCode);
			jsonObject.put("head", head);
			jsonObject.put("areaType", areaType);
			jsonObject.put("category", category);
			jsonObject.put("content", content);
			jsonObject.put("address", address);
			jsonObject.put("linkman", linkman);
			jsonObject.put("linkPhone", linkPhone);
			jsonObject.put("originate", originate);
			jsonObject.put("brand", brand);
			jsonObject.put("priceVar", priceVar);
			jsonObject.put("roomFormat", roomFormat);
			// Apart from infoId replacing userId, the fields match doUploadRequst one for one.
			jsonObject.put("price", price);
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets UPLOADDATA2 with the same PublishParser as the new-publish request.
			request = new Request(ServerInterfaceDefinition.UPLOADDATA2, paramsMap, new PublishParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**********************************************************************************************************************************************/
	/**************************************************************************** 杂志 *****************************************************************/
	/**********************************************************************************************************************************************/

	public Request getDataMagazineFragmentRequest() {

		// Null if any step fails.
		Request request = null;

		try {
			// The body stays empty, so auth is computed from the serialized empty object {}.
			JSONObject jsonObject = new JSONObject();
			Map<String, String> paramsMap = new HashMap<String, String>();
			// No "info" parameter is added here, so the request carries only "auth".
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			// MagazineFragmentParser decodes the MAGAZINEFRAGMENTDATA reply.
			request = new Request(ServerInterfaceDefinition.MAGAZINEFRAGMENTDATA, paramsMap,
					new MagazineFragmentParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	public Request getDataMagazineActivityRequest(String frontId) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			// frontId is the only field. A null value is dropped, leaving {} as both info and auth
			// input.
			jsonObject.put("frontId", frontId);

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets MAGAZINEACTIVITYDATA and decodes with MagazineActivityParser.
			request = new Request(ServerInterfaceDefinition.MAGAZINEACTIVITYDATA, paramsMap,
					new MagazineActivityParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	public Request getDataMagazineDescActivityRequest(String level1Id) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			// Keyed by level1Id, not the level1TypeCode used by the information builders.
			jsonObject.put("level1Id", level1Id);

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets MAGAZINEDESCACTIVITYDATA and decodes with MagazineDescActivityParser.
			request = new Request(ServerInterfaceDefinition.MAGAZINEDESCACTIVITYDATA, paramsMap,
					new MagazineDescActivityParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**********************************************************************************************************************************************/
	/**************************************************************************** 我的 *****************************************************************/
	/**********************************************************************************************************************************************/

	/**
	 * 我的 基本信息的Request
	 * 
	 * @return
	 */
	public Request getMyXinXiDataRequest(String userId) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			// The profile is requested by userId alone, passed through as given.
			jsonObject.put("userId", userId);

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets OPT_GET_MYXINXIADTA and decodes with MyXinXiParser.
			request = new Request(ServerInterfaceDefinition.OPT_GET_MYXINXIADTA, paramsMap, new MyXinXiParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 我的 更新基本信息的Request
	 * 
	 * @return
	 */
	public Request updateMyXinXiDataRequest(String userId, String nickname) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			jsonObject.put("userId", userId);
			// The body is identical to the one built by updateMyXinXiDataRequest2. Only the
			// endpoint and parser below differ.
			jsonObject.put("nickname", nickname);

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets OPT_UPDATE_MYXINXIADTA but decodes with PublishParser rather than
			// SubBaseParser.
			request = new Request(ServerInterfaceDefinition.OPT_UPDATE_MYXINXIADTA, paramsMap, new PublishParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 修改昵称
	 * 
	 * @return
	 */
	public Request updateMyXinXiDataRequest2(String userId, String nickname) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			jsonObject.put("userId", userId);
			jsonObject.put("nickname", nickname);

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Sends the same userId and nickname body to OPT_UPDATE_MYXINXIADTA2, with the generic
			// SubBaseParser.
			request = new Request(ServerInterfaceDefinition.OPT_UPDATE_MYXINXIADTA2, paramsMap, new SubBaseParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取我发布的信息的Request
	 * 
	 * @return
	 */
	public Request getMyFaBuData(String userId, int pageNum) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			jsonObject.put("userId", userId);
			// The int page number is turned into a string before it is put. For example, pageNum 3
			// becomes "pageNum":"3", matching the string form getNewsFenyeRequst sends.
			jsonObject.put("pageNum", pageNum + "");

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets OPT_GET_MYFABUDATA and decodes with MyFaBuParser.
			request = new Request(ServerInterfaceDefinition.OPT_GET_MYFABUDATA, paramsMap, new MyFaBuParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 修改密码的Request
	 * 
	 * @return
	 */
	public Request changePwdRequest(String userId, String oldPasswd, String newPasswd) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			jsonObject.put("userId", userId);
			jsonObject.put("oldPasswd", oldPasswd);
			// Both the old and the new password travel in the info body, and both are covered by
			// the auth value.
			jsonObject.put("newPasswd", newPasswd);

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets OPT_CHANGEPASSWROD and decodes with SubBaseParser.
			request = new Request(ServerInterfaceDefinition.OPT_CHANGEPASSWROD, paramsMap, new SubBaseParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 收货地址的Request
	 * 
	 * @return
	 */
	public Request getMyAddressDataRequest(String userId, int pageNum) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			jsonObject.put("userId", userId);
			// The page number is converted to a string, as in getMyFaBuData. For example, 1
			// becomes "1".
			jsonObject.put("pageNum", pageNum + "");

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets OPT_GET_ADDRESSDATA and decodes with MyAddressParser.
			request = new Request(ServerInterfaceDefinition.OPT_GET_ADDRESSDATA, paramsMap, new MyAddressParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 添加地址的Request
	 * 
	 * @return
	 */
	public Request addMyAddressDataRequest(String userId, String contactName, byte contactSex, String addrDetail,
			String addrPhone) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			jsonObject.put("userId", userId);
			jsonObject.put("contactName", contactName);
			// The byte is turned into its decimal text. For example, (byte) 1 becomes "1", and a
			// negative byte such as -1 becomes "-1".
			jsonObject.put("contactSex", contactSex + "");
			jsonObject.put("addrDetail", addrDetail);
			jsonObject.put("addrPhone", addrPhone);

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets OPT_ADD_ADDRESSDATA and decodes with SubBaseParser.
			request = new Request(ServerInterfaceDefinition.OPT_ADD_ADDRESSDATA, paramsMap, new SubBaseParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 删除地址的Request
	 * 
	 * @return
	 */
	public Request deleteMyAddressDataRequest(long addrId) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			// The long id is sent as a string, for example 1001 becomes "1001", never as a JSON
			// number.
			jsonObject.put("addrId", addrId + "");

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets OPT_DELETE_ADDRESSDATA and decodes with SubBaseParser.
			request = new Request(ServerInterfaceDefinition.OPT_DELETE_ADDRESSDATA, paramsMap, new SubBaseParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 发布编辑信息的Request
	 * 
	 * @return
	 */
	public Request getMyFaBuDataBianJiRequest(long infoId) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			// infoId is sent as a string here, while doUploadRequst2 sends the same id as a
			// number.
			jsonObject.put("infoId", infoId + "");

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets OPT_BIANJI_ZIXUNDATA and decodes with MyFaBuBianJiParser.
			request = new Request(ServerInterfaceDefinition.OPT_BIANJI_ZIXUNDATA, paramsMap, new MyFaBuBianJiParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 刷新咨询的Request
	 * 
	 * @return
	 */
	public Request setRefreshFaBuDataRequest(long infoId) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			// The string form of the id is the only field in the body.
			jsonObject.put("infoId", infoId + "");

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets OPT_REFRESH_ZIXUNDATA and decodes with SubBaseParser.
			request = new Request(ServerInterfaceDefinition.OPT_REFRESH_ZIXUNDATA, paramsMap, new SubBaseParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 删除咨询的Request
	 * 
	 * @return
	 */
	public Request deleteFaBuDataRequest(long infoId) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			// Same body as the refresh request. Only the endpoint decides which operation the
			// server performs.
			jsonObject.put("infoId", infoId + "");

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets OPT_DELATE_ZIXUNDATA and decodes with SubBaseParser.
			request = new Request(ServerInterfaceDefinition.OPT_DELATE_ZIXUNDATA, paramsMap, new SubBaseParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 添加收藏的Request
	 * 
	 * @return
	 */
	public Request addCollectZiXunDataRequest(String userId, long infoId, int collectType) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			jsonObject.put("userId", userId);
			// The numeric arguments are converted to strings. For example, infoId 7 and
			// collectType 2 become "infoId":"7" and "collectType":"2".
			jsonObject.put("infoId", infoId + "");
			jsonObject.put("collectType", collectType + "");

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets OPT_COLLECT_ZIXUNDATA and decodes with SubBaseParser.
			request = new Request(ServerInterfaceDefinition.OPT_COLLECT_ZIXUNDATA, paramsMap, new SubBaseParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取收藏的Request
	 * 
	 * @return
	 */
	public Request getCollectZiXunDataRequest(String userId, int pageNum, int collectType) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			jsonObject.put("userId", userId);
			jsonObject.put("pageNum", pageNum + "");
			// collectType is sent as a string, as in addCollectZiXunDataRequest. This lets the
			// listing filter by the same value used when the item was collected.
			jsonObject.put("collectType", collectType + "");

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets OPT_GET_ZIXUNDATA and decodes with MyZiXunParser.
			request = new Request(ServerInterfaceDefinition.OPT_GET_ZIXUNDATA, paramsMap, new MyZiXunParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取首页数据的Request
	 * 
	 * @return
	 */
	public Request getHomePagerDataRequest() {

		// Null if any step fails.
		Request request = null;

		try {
			// The body stays empty, so, as with the magazine list, auth comes from the serialized
			// empty object {}.
			JSONObject jsonObject = new JSONObject();

			Map<String, String> paramsMap = new HashMap<String, String>();
			// Only "auth" is added; this request carries no "info" parameter.
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			// Targets OPT_GET_HOMEPAGERDATA and decodes with HomePagerParser.
			request = new Request(ServerInterfaceDefinition.OPT_GET_HOMEPAGERDATA, paramsMap, new HomePagerParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获二手的二级的Request
	 * 
	 * @return
	 */
	public Request getErShouErJiDataRequest(String level2Type) {

		// Null if any step fails.
		Request request = null;

		try {
			JSONObject jsonObject = new JSONObject();

			// The key is "level2Type", not the "level2TypeCode" used by the list and publish
			// builders, so values must be sent under this exact name.
			jsonObject.put("level2Type", level2Type);

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put(PARAM_AUTH_KEY, SoftApplication.softApplication.getAuthJsonObject(jsonObject.toJSONString()));
			paramsMap.put("info", jsonObject.toJSONString());
			// Targets OPT_GET_ERSHOUDATA and decodes with ErJiParser.
			request = new Request(ServerInterfaceDefinition.OPT_GET_ERSHOUDATA, paramsMap, new ErJiParser());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return request;
	}
}
