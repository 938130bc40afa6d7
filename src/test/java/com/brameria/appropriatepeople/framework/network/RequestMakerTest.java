/*
 * Checks that the request maker builds a login request and that the response parser tolerates odd
 * lists. The first test reads the request's url, its JSON "info" parameter and its "auth" check
 * value, then feeds the request's own parser a canned reply. The second test gives DescOneParser
 * replies whose lists are absent or malformed, and checks that code and msg still come through.
 */
package com.brameria.appropriatepeople.framework.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.application.SoftApplication;
import com.brameria.appropriatepeople.framework.bean.SubBaseResponse;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.parser.DescOneParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestMakerTest {

	@Test
	public void loginRequestCarriesInfoAndItsCheckValue() {
		// Built with no server involved; the test only inspects the request's fields and its
		// parser.
		Request request = RequestMaker.getInstance().getLoginRequst("13800000000", "secret");

		assertEquals(ServerInterfaceDefinition.LOGIN, request.url);
		String info = request.paramsMap.get("info");
		JSONObject json = JSONObject.parseObject(info);
		assertEquals("13800000000", json.getString("phoneNum"));
		assertEquals("secret", json.getString("password"));
		// "auth" must equal the check value the application derives from the exact info string
		// that was sent.
		assertEquals(SoftApplication.softApplication.getAuthJsonObject(info), request.paramsMap.get("auth"));
		// 校验值覆盖 info 的每个字符
		assertNotEquals(request.paramsMap.get("auth"),
				SoftApplication.softApplication.getAuthJsonObject(info.replace("secret", "secreT")));

		// The parser belongs to the request, so this reply exercises the same parsing the login
		// screen gets.
		SubBaseResponse reply = (SubBaseResponse) request.parser.parse("{\"code\":0,\"msg\":\"ok\",\"userId\":\"7\"}");
		assertEquals("7", reply.userId);
	}

	@Test
	public void parserKeepsCodeAndMsgWhenListsAreMissingOrBroken() {
		// With no list keys at all, the lists stay null rather than empty, while code and msg are
		// kept.
		DescOneResponse missing = new DescOneParser().parse("{\"code\":2,\"msg\":\"无数据\"}");
		assertEquals(2, missing.code);
		assertEquals("无数据", missing.msg);
		assertNull(missing.empInfoList);
		assertNull(missing.carouselsList);

		// The empInfoList value here is a string that is not a valid JSON array; parsing must not
		// throw and must still keep msg.
		DescOneResponse broken = new DescOneParser().parse("{\"code\":0,\"msg\":\"ok\",\"empInfoList\":\"[{\"}");
		assertEquals("ok", broken.msg);
		assertNull(broken.empInfoList);
	}
}
