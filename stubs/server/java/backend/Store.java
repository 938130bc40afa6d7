// 应用服务器的替身（为本项目编写）：内存中的数据和每个接口的处理。原服务器无法获得。
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * 数据仓库：启动时从类路径上的 backend/data.json 读入初始内容，之后的改动只在内存里。
 * 所有公开方法都加锁，一次只处理一个请求。
 */
class Store {

	static final int PAGE_SIZE = 10;
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
	/** 发布信息里原样保存的文字字段 */
	private static final String[] POST_FIELDS = { "head", "areaType", "category", "content", "address", "linkman",
			"linkPhone", "originate", "brand", "priceVar", "roomFormat", "price" };

	/** 上传的文件（表单里名为 files 的部分） */
	static class Upload {
		final String fileName;
		final byte[] data;

		Upload(String fileName, byte[] data) {
			this.fileName = fileName;
			this.data = data;
		}
	}

	static class User {
		long id;
		String phone, password, nickname, avatar;
	}

	static class Address {
		long id, userId;
		String contactName, sex, addrDetail, addrPhone;
	}

	static class Collect {
		long id, userId, infoId;
		int type;
	}

	private final String base;
	private final JSONObject data;
	private final JSONObject area;
	private final Map<Integer, JSONObject> cats = new LinkedHashMap<>();
	private final Map<String, JSONObject> news = new LinkedHashMap<>();
	private final Map<Long, User> users = new LinkedHashMap<>();
	private final Map<Long, JSONObject> ads = new LinkedHashMap<>();
	private final Map<Long, Address> addresses = new LinkedHashMap<>();
	private final List<Collect> collects = new ArrayList<>();
	private final Map<String, String> smsCodes = new HashMap<>();
	private final Set<String> resetAllowed = new HashSet<>();
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final Random random = new Random();
	private long nextUser = 1, nextAd = 1, nextAddress = 1, nextCollect = 1, nextUpload = 1;
	/** 新发布和刷新的时间戳，保证后来者排在前面 */
	private long lastTime;

	Store(String base) {
		this.base = base;
		data = JSON.parseObject(new String(resource("backend/data.json"), StandardCharsets.UTF_8));
		area = data.getJSONObject("area");
		for (Object o : data.getJSONArray("categories")) {
			JSONObject c = (JSONObject) o;
			cats.put(c.getIntValue("code"), c);
		}
		for (Object o : data.getJSONArray("news")) {
			JSONObject n = (JSONObject) o;
			news.put(n.getString("id"), n);
		}
		for (Object o : data.getJSONArray("users")) {
			JSONObject u = (JSONObject) o;
			addUser(u.getString("phone"), u.getString("password"), u.getString("nickname"));
		}
		for (Object o : data.getJSONArray("addresses")) {
			JSONObject a = (JSONObject) o;
			addAddress(a.getLongValue("user"), a.getString("contactName"), a.getString("contactSex"),
					a.getString("addrDetail"), a.getString("addrPhone"));
		}
		JSONObject defaults = data.getJSONObject("adDefaults");
		for (Object o : data.getJSONArray("ads")) {
			JSONObject a = (JSONObject) o;
			JSONObject ad = new JSONObject(true);
			ad.put("id", nextAd++);
			ad.put("level1TypeCode", a.getIntValue("l1"));
			ad.put("level2TypeCode", a.getIntValue("l2"));
			ad.put("userId", a.getLongValue("user"));
			for (String k : POST_FIELDS) {
				String v = a.containsKey(k) ? a.getString(k) : defaults.getString(k);
				ad.put(k, v == null ? "" : v);
			}
			if (a.getString("category") == null) {
				ad.put("category", level2Name(ad.getIntValue("level1TypeCode"), ad.getIntValue("level2TypeCode")));
			}
			ad.put("images", a.containsKey("img") ? a.getJSONArray("img").toJavaList(String.class) : new ArrayList<String>());
			ad.put("time", parseTime(a.getString("time")));
			ads.put(ad.getLongValue("id"), ad);
		}
	}

	/** 该手机最近一次下发的短信验证码 */
	synchronized String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** 图片内容：先找上传的，再找类路径上的 backend/images/ */
	synchronized byte[] image(String name) {
		if (uploads.containsKey(name)) {
			return uploads.get(name);
		}
		if (!name.matches("[A-Za-z0-9_-]+\\.[A-Za-z]+")) {
			return null;
		}
		try {
			return resource("backend/images/" + name);
		} catch (IllegalStateException e) {
			return null;
		}
	}

	/** 轮播链接指向的新闻页面 */
	synchronized String newsPage(String id) {
		JSONObject n = id == null ? null : news.get(id);
		if (n == null) {
			return null;
		}
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + n.getString("head") + "</title></head><body><h2>"
				+ n.getString("head") + "</h2><p>" + n.getString("time") + "</p><img src=\"" + img(n.getString("img"))
				+ "\"><p>" + n.getString("content") + "</p></body></html>";
	}

	/** 按地址（相对基地址）分派一个已通过校验的请求 */
	synchronized JSONObject call(String path, JSONObject in, List<Upload> files) {
		switch (path) {
		// 登陆注册
		case "user/login": return login(in);
		case "user/regist": return regist(in);
		case "user/validateCode": return validateCode(in);
		case "user/checkCode": return checkCode(in);
		case "user/setNewPassword": return setNewPassword(in);
		// 首页
		case "home/carousels": return ok("carousels", homeCarousels());
		case "news/list": return newsList(in);
		case "info/zhaopin/list": return list(in, "empInfoList", "carousels", "area", "originate", "salary", "jobPosition");
		case "info/qiuzhi/list": return list(in, "applyInfoList", "carouselList", "area", "originate", "salary", "jobPosition");
		case "info/ershou/list": return list(in, "secHandList", "carousels", "area", "originate", "price", "brand");
		case "info/cheshi/list": return list(in, "carList", "carousels", "area", "originate", "brand", "price");
		case "info/two/list": return list(in, "infoList", "carousels", "area", "order");
		case "info/zhaopin/detail":
		case "info/qiuzhi/detail":
		case "info/fangchan/detail":
		case "info/ershou/detail":
		case "info/cheshi/detail":
		case "info/two/detail": return detail(in);
		case "info/ershou/brands": return brands(in);
		// 发布
		case "publish/zhaopin/options":
		case "publish/qiuzhi/options": return options(in, true, "area", "originate", "salary", "job");
		case "publish/fangchan/options": return options(in, false, "area", "originate", "category", "roomFormat");
		case "publish/ershou/options": return options(in, false, "area", "originate", "category", "brand");
		case "publish/add": return publish(in, files);
		case "publish/edit": return edit(in, files);
		// 杂志
		case "magazine/fronts": return magazineFronts();
		case "magazine/level1": return magazineLevel1(in);
		case "magazine/details": return magazineDetails(in);
		// 我的
		case "my/info": return myInfo(in);
		case "my/updateInfo": return updateInfo(in, files);
		case "my/updateNickname": return updateNickname(in);
		case "my/changePassword": return changePassword(in);
		case "my/posts": return myPosts(in);
		case "my/post": return myPost(in);
		case "my/refreshPost": return refreshPost(in);
		case "my/deletePost": return deletePost(in);
		case "my/addresses": return myAddresses(in);
		case "my/addAddress": return addAddressRequest(in);
		case "my/deleteAddress": return deleteAddress(in);
		case "my/collect": return collect(in);
		case "my/collections": return collections(in);
		default: return null;
		}
	}

	/* ---------------------------------------- 登陆注册 ---------------------------------------- */

	private JSONObject login(JSONObject in) {
		String phone = s(in, "phoneNum");
		if (phone.isEmpty()) {
			return fail("手机号不能为空");
		}
		User u = userByPhone(phone);
		if (u == null) {
			return fail("用户不存在");
		}
		if (!u.password.equals(s(in, "password"))) {
			return fail("密码错误");
		}
		return ok("userId", String.valueOf(u.id));
	}

	private JSONObject validateCode(JSONObject in) {
		String phone = s(in, "phoneNum");
		if (!phone.matches("1\\d{10}")) {
			return fail("手机号格式不正确");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		// 短信网关的替身：把短信打印在控制台
		System.out.println("SMS to " + phone + ": " + code);
		return ok();
	}

	private JSONObject regist(JSONObject in) {
		String phone = s(in, "phoneNum");
		String password = s(in, "password");
		if (!phone.matches("1\\d{10}")) {
			return fail("手机号格式不正确");
		}
		if (password.isEmpty()) {
			return fail("密码不能为空");
		}
		if (userByPhone(phone) != null) {
			return fail("该手机号已注册");
		}
		if (!codeMatches(phone, s(in, "validateCode"))) {
			return fail("验证码错误");
		}
		smsCodes.remove(phone);
		User u = addUser(phone, password, "用户" + phone.substring(phone.length() - 4));
		return ok("userId", String.valueOf(u.id));
	}

	private JSONObject checkCode(JSONObject in) {
		String phone = s(in, "phoneNum");
		if (userByPhone(phone) == null) {
			return fail("用户不存在");
		}
		if (!codeMatches(phone, s(in, "validateCode"))) {
			return fail("验证码错误");
		}
		smsCodes.remove(phone);
		resetAllowed.add(phone);
		return ok();
	}

	private JSONObject setNewPassword(JSONObject in) {
		String phone = s(in, "phoneNum");
		User u = userByPhone(phone);
		if (u == null) {
			return fail("用户不存在");
		}
		if (!resetAllowed.contains(phone)) {
			return fail("请先验证手机号");
		}
		if (s(in, "newPasswd").isEmpty()) {
			return fail("密码不能为空");
		}
		u.password = s(in, "newPasswd");
		resetAllowed.remove(phone);
		return ok();
	}

	/* ---------------------------------------- 首页 ---------------------------------------- */

	private JSONArray homeCarousels() {
		JSONArray arr = new JSONArray();
		for (Object o : data.getJSONArray("homeCarousels")) {
			JSONObject c = (JSONObject) o;
			arr.add(obj("image", img(c.getString("img")), "url", newsUrl(c)));
		}
		return arr;
	}

	private JSONObject newsList(JSONObject in) {
		List<JSONObject> all = new ArrayList<>(news.values());
		all.sort(Comparator.comparing((JSONObject n) -> n.getString("time")).reversed());
		JSONArray list = new JSONArray();
		for (JSONObject n : page(all, in)) {
			list.add(obj("id", n.getLongValue("id"), "newsHead", n.getString("head"), "newsContent", n.getString("content"),
					"publishTime", n.getString("time"), "headImg", img(n.getString("img"))));
		}
		JSONArray carousels = new JSONArray();
		for (Object o : data.getJSONArray("newsCarousels")) {
			JSONObject c = (JSONObject) o;
			carousels.add(obj("id", c.getLongValue("news"), "carouselImg", img(c.getString("img")), "carouselUrl", newsUrl(c)));
		}
		return ok("newsList", list, "carouselList", carousels);
	}

	/** 分类列表：listKey、轮播的键和筛选项的键随地址而定，内容按 level1TypeCode、level2TypeCode 取 */
	private JSONObject list(JSONObject in, String listKey, String carouselKey, String... optionKeys) {
		JSONObject cat = cats.get(i(in, "level1TypeCode", 0));
		if (cat == null) {
			return fail("分类不存在");
		}
		int level2 = i(in, "level2TypeCode", 0);
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject ad : sortedAds()) {
			if (ad.getIntValue("level1TypeCode") == cat.getIntValue("code")
					&& (level2 == 0 || ad.getIntValue("level2TypeCode") == level2)) {
				found.add(ad);
			}
		}
		JSONArray items = new JSONArray();
		for (JSONObject ad : page(found, in)) {
			items.add(obj("id", ad.getLongValue("id"), "head", ad.getString("head"), "price", price(ad), "publishTime",
					time(ad.getLongValue("time")), "headImg", headImg(ad)));
		}
		JSONObject r = ok("praiseFlag", "-1", listKey, items);
		for (String k : optionKeys) {
			r.put(k, option(cat, k));
		}
		r.put(carouselKey, carousels(cat));
		return r;
	}

	private JSONObject detail(JSONObject in) {
		JSONObject ad = ads.get(l(in, "id"));
		if (ad == null) {
			return fail("信息不存在");
		}
		JSONObject info = obj("head", ad.getString("head"), "content", ad.getString("content"), "jobPosition",
				ad.getString("category"), "linkman", ad.getString("linkman"), "linkPhone", ad.getString("linkPhone"),
				"praiseCount", "0", "price", price(ad), "publishTime", time(ad.getLongValue("time")));
		JSONArray carousels = new JSONArray();
		for (String name : images(ad)) {
			carousels.add(img(name));
		}
		// key、value：该分类特有的一项（招聘求职为薪资，房产为厅室，二手车市为品牌，其他为类别）
		int l1 = ad.getIntValue("level1TypeCode");
		String key = l1 <= 102 ? "薪资" : l1 == 103 ? "厅室" : l1 <= 105 ? "品牌" : "类别";
		String value = ad.getString(l1 <= 102 ? "priceVar" : l1 == 103 ? "roomFormat" : l1 <= 105 ? "brand" : "category");
		return ok("information", info, "key", key, "value", value, "carousels", carousels);
	}

	private JSONObject brands(JSONObject in) {
		JSONArray arr = data.getJSONObject("brands").getJSONArray(s(in, "level2Type"));
		return ok("brand", arr == null ? new JSONArray() : arr);
	}

	/* ---------------------------------------- 发布 ---------------------------------------- */

	private JSONObject options(JSONObject in, boolean withCarousels, String... keys) {
		JSONObject cat = cats.get(i(in, "level1TypeCode", 0));
		if (cat == null) {
			return fail("分类不存在");
		}
		JSONObject r = ok();
		for (String k : keys) {
			r.put(k, option(cat, k));
		}
		if (withCarousels) {
			r.put("carousels", carousels(cat));
		}
		return r;
	}

	private JSONObject publish(JSONObject in, List<Upload> files) {
		User u = user(in);
		if (u == null) {
			return fail("用户不存在");
		}
		String bad = checkPost(in);
		if (bad != null) {
			return fail(bad);
		}
		JSONObject ad = new JSONObject(true);
		ad.put("id", nextAd++);
		ad.put("userId", u.id);
		ad.put("images", new ArrayList<String>());
		for (String k : POST_FIELDS) {
			ad.put(k, "");
		}
		fillPost(ad, in, files);
		ad.put("time", now());
		ads.put(ad.getLongValue("id"), ad);
		return ok();
	}

	private JSONObject edit(JSONObject in, List<Upload> files) {
		JSONObject ad = ads.get(l(in, "infoId"));
		if (ad == null) {
			return fail("信息不存在");
		}
		String bad = checkPost(in);
		if (bad != null) {
			return fail(bad);
		}
		fillPost(ad, in, files);
		return ok();
	}

	private String checkPost(JSONObject in) {
		int l1 = i(in, "level1TypeCode", 0);
		if (!cats.containsKey(l1) || level2Name(l1, i(in, "level2TypeCode", 0)) == null) {
			return "分类不存在";
		}
		if (s(in, "head").trim().isEmpty()) {
			return "标题不能为空";
		}
		return null;
	}

	/** 写入发布的字段；没有发来的字段保持原值，有图片时换成新图片 */
	private void fillPost(JSONObject ad, JSONObject in, List<Upload> files) {
		ad.put("level1TypeCode", i(in, "level1TypeCode", 0));
		ad.put("level2TypeCode", i(in, "level2TypeCode", 0));
		for (String k : POST_FIELDS) {
			if (in.getString(k) != null) {
				ad.put(k, in.getString(k));
			}
		}
		if (!files.isEmpty()) {
			List<String> names = new ArrayList<>();
			for (Upload f : files) {
				names.add(saveUpload(f));
			}
			ad.put("images", names);
		}
	}

	/* ---------------------------------------- 杂志 ---------------------------------------- */

	private JSONObject magazineFronts() {
		JSONArray arr = new JSONArray();
		for (Object o : data.getJSONArray("magazines")) {
			JSONObject m = (JSONObject) o;
			arr.add(obj("id", m.getString("id"), "frontCoverImg", img(m.getString("cover")), "frontHead", m.getString("head")));
		}
		return ok("magaFront", arr);
	}

	private JSONObject magazineLevel1(JSONObject in) {
		int id = 0;
		for (Object o : data.getJSONArray("magazines")) {
			JSONObject m = (JSONObject) o;
			JSONArray level1 = m.getJSONArray("level1");
			if (m.getString("id").equals(s(in, "frontId"))) {
				JSONArray arr = new JSONArray();
				for (int k = 0; k < level1.size(); k++) {
					JSONObject l = level1.getJSONObject(k);
					arr.add(obj("id", String.valueOf(id + k + 1), "magezineHead", l.getString("head"), "pageCount",
							String.valueOf(l.getJSONArray("pages").size())));
				}
				return ok("frontTitle", m.getString("head"), "magaLevel1List", arr);
			}
			id += level1.size();
		}
		return fail("期刊不存在");
	}

	/** 一级条目的 id 是全部杂志里按顺序的编号，从 1 起 */
	private JSONObject magazineDetails(JSONObject in) {
		int want = i(in, "level1Id", 0);
		int id = 0;
		for (Object o : data.getJSONArray("magazines")) {
			for (Object l : ((JSONObject) o).getJSONArray("level1")) {
				if (++id != want) {
					continue;
				}
				JSONArray pages = ((JSONObject) l).getJSONArray("pages");
				JSONArray arr = new JSONArray();
				for (int k = 0; k < pages.size(); k++) {
					JSONArray p = pages.getJSONArray(k);
					arr.add(obj("detailHead", p.getString(0), "detailImg", img(p.getString(1)), "hotpoint", p.getString(2),
							"pageIndex", String.valueOf(k + 1)));
				}
				return ok("magaDetailList", arr);
			}
		}
		return fail("期刊不存在");
	}

	/* ---------------------------------------- 我的 ---------------------------------------- */

	private JSONObject myInfo(JSONObject in) {
		User u = user(in);
		if (u == null) {
			return fail("用户不存在");
		}
		return ok("user", obj("nickname", u.nickname, "userImg", img(u.avatar)));
	}

	private JSONObject updateInfo(JSONObject in, List<Upload> files) {
		User u = user(in);
		if (u == null) {
			return fail("用户不存在");
		}
		if (!s(in, "nickname").trim().isEmpty()) {
			u.nickname = s(in, "nickname").trim();
		}
		if (!files.isEmpty()) {
			u.avatar = saveUpload(files.get(0));
		}
		return ok();
	}

	private JSONObject updateNickname(JSONObject in) {
		User u = user(in);
		if (u == null) {
			return fail("用户不存在");
		}
		if (s(in, "nickname").trim().isEmpty()) {
			return fail("昵称不能为空");
		}
		u.nickname = s(in, "nickname").trim();
		return ok();
	}

	private JSONObject changePassword(JSONObject in) {
		User u = user(in);
		if (u == null) {
			return fail("用户不存在");
		}
		if (!u.password.equals(s(in, "oldPasswd"))) {
			return fail("密码错误");
		}
		if (s(in, "newPasswd").isEmpty()) {
			return fail("密码不能为空");
		}
		u.password = s(in, "newPasswd");
		return ok();
	}

	private JSONObject myPosts(JSONObject in) {
		User u = user(in);
		if (u == null) {
			return fail("用户不存在");
		}
		List<JSONObject> mine = new ArrayList<>();
		for (JSONObject ad : sortedAds()) {
			if (ad.getLongValue("userId") == u.id) {
				mine.add(ad);
			}
		}
		JSONArray arr = new JSONArray();
		for (JSONObject ad : page(mine, in)) {
			arr.add(obj("id", ad.getLongValue("id"), "head", ad.getString("head"), "headImg", headImg(ad), "level1TypeCode",
					ad.getIntValue("level1TypeCode"), "level2TypeCode", ad.getIntValue("level2TypeCode"), "publishTime",
					time(ad.getLongValue("time")), "price", price(ad), "verify", "审核通过", "userId", String.valueOf(u.id)));
		}
		return ok("pubInfoList", arr);
	}

	/** 编辑用的信息：area 为区域名称，jobPosition 为类别，originateVar 为来源 */
	private JSONObject myPost(JSONObject in) {
		JSONObject ad = ads.get(l(in, "infoId"));
		if (ad == null) {
			return fail("信息不存在");
		}
		return ok("information", obj("id", ad.getLongValue("id"), "head", ad.getString("head"), "content",
				ad.getString("content"), "roomFormat", ad.getString("roomFormat"), "linkman", ad.getString("linkman"),
				"price", price(ad), "address", ad.getString("address"), "linkPhone", ad.getString("linkPhone"),
				"jobPosition", ad.getString("category"), "brand", ad.getString("brand"), "area", areaName(ad.getString("areaType")),
				"originateVar", ad.getString("originate")));
	}

	private JSONObject refreshPost(JSONObject in) {
		JSONObject ad = ads.get(l(in, "infoId"));
		if (ad == null) {
			return fail("信息不存在");
		}
		ad.put("time", now());
		return ok();
	}

	private JSONObject deletePost(JSONObject in) {
		long id = l(in, "infoId");
		if (ads.remove(id) == null) {
			return fail("信息不存在");
		}
		collects.removeIf(c -> c.infoId == id);
		return ok();
	}

	private JSONObject myAddresses(JSONObject in) {
		User u = user(in);
		if (u == null) {
			return fail("用户不存在");
		}
		List<Address> mine = new ArrayList<>();
		for (Address a : addresses.values()) {
			if (a.userId == u.id) {
				mine.add(a);
			}
		}
		JSONArray arr = new JSONArray();
		for (Address a : page(mine, in)) {
			arr.add(obj("id", a.id, "contactName", a.contactName, "addrPhone", a.addrPhone, "addrDetail", a.addrDetail,
					"sex", a.sex));
		}
		return ok("addrList", arr);
	}

	private JSONObject addAddressRequest(JSONObject in) {
		User u = user(in);
		if (u == null) {
			return fail("用户不存在");
		}
		if (s(in, "contactName").trim().isEmpty()) {
			return fail("联系人不能为空");
		}
		if (s(in, "addrDetail").trim().isEmpty()) {
			return fail("详细地址不能为空");
		}
		if (s(in, "addrPhone").trim().isEmpty()) {
			return fail("联系电话不能为空");
		}
		if (!s(in, "contactSex").equals("0") && !s(in, "contactSex").equals("1")) {
			return fail("性别不正确");
		}
		addAddress(u.id, s(in, "contactName"), s(in, "contactSex"), s(in, "addrDetail"), s(in, "addrPhone"));
		return ok();
	}

	private JSONObject deleteAddress(JSONObject in) {
		if (addresses.remove(l(in, "addrId")) == null) {
			return fail("地址不存在");
		}
		return ok();
	}

	private JSONObject collect(JSONObject in) {
		User u = user(in);
		if (u == null) {
			return fail("用户不存在");
		}
		long infoId = l(in, "infoId");
		if (!ads.containsKey(infoId)) {
			return fail("信息不存在");
		}
		int type = i(in, "collectType", 1);
		for (Collect c : collects) {
			if (c.userId == u.id && c.infoId == infoId && c.type == type) {
				return fail("已经收藏过了");
			}
		}
		Collect c = new Collect();
		c.id = nextCollect++;
		c.userId = u.id;
		c.infoId = infoId;
		c.type = type;
		collects.add(c);
		return ok();
	}

	/** 收藏列表，新收藏的在前 */
	private JSONObject collections(JSONObject in) {
		User u = user(in);
		if (u == null) {
			return fail("用户不存在");
		}
		int type = i(in, "collectType", 1);
		List<Collect> mine = new ArrayList<>();
		for (int k = collects.size() - 1; k >= 0; k--) {
			Collect c = collects.get(k);
			if (c.userId == u.id && c.type == type) {
				mine.add(c);
			}
		}
		JSONArray arr = new JSONArray();
		for (Collect c : page(mine, in)) {
			JSONObject ad = ads.get(c.infoId);
			arr.add(obj("collectionId", c.id, "infoId", c.infoId, "head", ad.getString("head"), "headImg", headImg(ad),
					"publishTime", time(ad.getLongValue("time")), "price", price(ad), "level1TypeCode",
					ad.getIntValue("level1TypeCode")));
		}
		return ok("collections", arr);
	}

	/* ---------------------------------------- 工具 ---------------------------------------- */

	private User addUser(String phone, String password, String nickname) {
		User u = new User();
		u.id = nextUser++;
		u.phone = phone;
		u.password = password;
		u.nickname = nickname;
		u.avatar = data.getString("defaultAvatar");
		users.put(u.id, u);
		return u;
	}

	private void addAddress(long userId, String name, String sex, String detail, String phone) {
		Address a = new Address();
		a.id = nextAddress++;
		a.userId = userId;
		a.contactName = name;
		a.sex = "0".equals(sex) ? "先生" : "女士";
		a.addrDetail = detail;
		a.addrPhone = phone;
		addresses.put(a.id, a);
	}

	private User userByPhone(String phone) {
		for (User u : users.values()) {
			if (u.phone.equals(phone)) {
				return u;
			}
		}
		return null;
	}

	private User user(JSONObject in) {
		return users.get(l(in, "userId"));
	}

	private boolean codeMatches(String phone, String code) {
		return smsCodes.containsKey(phone) && smsCodes.get(phone).equals(code);
	}

	private String saveUpload(Upload f) {
		String ext = f.fileName == null ? "" : f.fileName.toLowerCase();
		ext = ext.matches(".*\\.(png|jpg|jpeg|gif)") ? ext.substring(ext.lastIndexOf('.')) : ".jpg";
		String name = "up" + (nextUpload++) + ext;
		uploads.put(name, f.data);
		return name;
	}

	private List<JSONObject> sortedAds() {
		List<JSONObject> all = new ArrayList<>(ads.values());
		all.sort(Comparator.comparingLong((JSONObject a) -> a.getLongValue("time"))
				.thenComparingLong(a -> a.getLongValue("id")).reversed());
		return all;
	}

	/** 页码从 1 起，每页 PAGE_SIZE 条；超出范围时为空 */
	private static <T> List<T> page(List<T> all, JSONObject in) {
		int from = (Math.max(i(in, "pageNum", 1), 1) - 1) * PAGE_SIZE;
		return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
	}

	/** 招聘、求职显示薪资，其余显示价格 */
	private static String price(JSONObject ad) {
		return ad.getString(ad.getIntValue("level1TypeCode") <= 102 ? "priceVar" : "price");
	}

	private String headImg(JSONObject ad) {
		List<String> names = images(ad);
		return names.isEmpty() ? null : img(names.get(0));
	}

	@SuppressWarnings("unchecked")
	private static List<String> images(JSONObject ad) {
		return (List<String>) ad.get("images");
	}

	private JSONObject option(JSONObject cat, String key) {
		if (key.equals("area")) {
			return area;
		}
		JSONObject opts = cat.getJSONObject("options");
		if (key.equals("job") && !opts.containsKey("job")) {
			key = "jobPosition";
		}
		JSONObject o = opts.getJSONObject(key);
		// 职位（招聘、求职）和类别取二级分类的名称
		if (o == null && (key.equals("category") || key.equals("jobPosition") && cat.getIntValue("code") <= 102)) {
			o = obj("name", key.equals("category") ? "类别" : "职位", "value", cat.getJSONArray("level2"));
		}
		return o;
	}

	private JSONArray carousels(JSONObject cat) {
		JSONArray arr = new JSONArray();
		for (Object o : cat.getJSONArray("carousels")) {
			JSONObject c = (JSONObject) o;
			arr.add(obj("carouselImg", img(c.getString("img")), "carouselUrl", newsUrl(c)));
		}
		return arr;
	}

	private String level2Name(int level1, int level2) {
		JSONObject cat = cats.get(level1);
		int index = level2 - ((level1 - 100) * 100 + 21);
		if (cat == null || index < 0 || index >= cat.getJSONArray("level2").size()) {
			return null;
		}
		return cat.getJSONArray("level2").getString(index);
	}

	private String areaName(String areaType) {
		JSONArray names = area.getJSONArray("value");
		try {
			return names.getString(Integer.parseInt(areaType));
		} catch (RuntimeException e) {
			return null;
		}
	}

	private String img(String name) {
		return name == null ? null : base + "images/" + name;
	}

	private String newsUrl(JSONObject carousel) {
		return base + "news/page?id=" + carousel.getString("news");
	}

	private long now() {
		lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
		return lastTime;
	}

	private static long parseTime(String text) {
		return LocalDateTime.parse(text, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	private static String time(long millis) {
		return TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()));
	}

	private static String s(JSONObject in, String key) {
		String v = in.getString(key);
		return v == null ? "" : v;
	}

	private static int i(JSONObject in, String key, int def) {
		try {
			return Integer.parseInt(s(in, key).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private static long l(JSONObject in, String key) {
		try {
			return Long.parseLong(s(in, key).trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/** 按键值对依次建一个保持顺序的对象 */
	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject(true);
		for (int k = 0; k < kv.length; k += 2) {
			o.put((String) kv[k], kv[k + 1]);
		}
		return o;
	}

	static JSONObject ok(Object... kv) {
		JSONObject o = obj("code", 0, "msg", "成功");
		o.putAll(obj(kv));
		return o;
	}

	static JSONObject fail(String msg) {
		return obj("code", 1, "msg", msg);
	}

	private static byte[] resource(String name) {
		try (InputStream is = Store.class.getClassLoader().getResourceAsStream(name)) {
			if (is == null) {
				throw new IllegalStateException("类路径上没有 " + name);
			}
			return is.readAllBytes();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
