/*
 * Builds the same DescOneResponse type the other detail parsers use. It reads code, msg and
 * praiseFlag first and then each nested part from its JSON text. The order matters on failure: a
 * JSONException ends the sequence, so the parts after it keep their defaults.
 */
package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.AreaBean;
import com.brameria.appropriatepeople.information.bean.CarouselList;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.bean.InfoList;
import com.brameria.appropriatepeople.information.bean.Order;

/**
 * Fills infoList, area, order and carousels. Fields that belong to other detail types in
 * DescOneResponse stay unset.
 */
public class DescTwoParser extends BaseParser<DescOneResponse> {
	@Override
	public DescOneResponse parse(String json) {
		DescOneResponse result = null;
		try {
			result = new DescOneResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
			result.praiseFlag = jsonObject.getString("praiseFlag");
			String infoList = jsonObject.getString("infoList");
			result.infoList = JSONObject.parseArray(infoList, InfoList.class);
			String area = jsonObject.getString("area");
			result.area = JSONObject.parseObject(area, AreaBean.class);
			String order = jsonObject.getString("order");
			// The order part is a single object parsed into an Order bean. It is null when the key
			// is absent.
			result.order = JSONObject.parseObject(order, Order.class);
			String carousels = jsonObject.getString("carousels");
			// Carousels use CarouselList items in the carousels field, the same field the car
			// parser fills.
			result.carousels=JSONObject.parseArray(carousels, CarouselList.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
