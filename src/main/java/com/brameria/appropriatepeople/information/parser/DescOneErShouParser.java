/*
 * Parses a second-hand item detail reply into a DescOneResponse. It fills the status fields and
 * praiseFlag, the secHandList entries, and the area, originate, price, brand and carousel parts.
 * Nested values come back from getString as JSON text and are parsed again into the named bean
 * classes.
 */
package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.AreaBean;
import com.brameria.appropriatepeople.information.bean.Brand;
import com.brameria.appropriatepeople.information.bean.CarouselList;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.bean.OriginateBean;
import com.brameria.appropriatepeople.information.bean.Price;
import com.brameria.appropriatepeople.information.bean.SecHandList;

/**
 * 信息二手的 解析类
 */
public class DescOneErShouParser extends BaseParser<DescOneResponse> {

	@Override
	public DescOneResponse parse(String json) {
		DescOneResponse result = null;
		try {
			result = new DescOneResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
			result.praiseFlag = jsonObject.getString("praiseFlag");
			String secHandList = jsonObject.getString("secHandList");
			// Each element of the secHandList array becomes one SecHandList object. If the key is
			// absent, getString returns null, parseArray returns null, and the field stays null
			// rather than holding an empty list.
			result.secHandList = JSONObject.parseArray(secHandList, SecHandList.class);
			String area = jsonObject.getString("area");
			result.area = JSONObject.parseObject(area, AreaBean.class);
			String originate = jsonObject.getString("originate");
			result.originate = JSONObject.parseObject(originate, OriginateBean.class);
			String price = jsonObject.getString("price");
			result.price = JSONObject.parseObject(price, Price.class);
			String brand = jsonObject.getString("brand");
			result.brand = JSONObject.parseObject(brand, Brand.class);
			String carousels = jsonObject.getString("carousels");
			// Carousels here go into the carousels field as CarouselList items, as in the car
			// parser. Screens showing this response must read that field.
			result.carousels = JSONObject.parseArray(carousels, CarouselList.class);
		} catch (JSONException e) {
			// Only malformed JSON is caught here. The trace is printed and the partly filled
			// result is still returned, so callers learn of the failure only through fields that
			// were left unset.
			e.printStackTrace();
		}
		return result;

	}

}
