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

	/**
	 * Fills secHandList, area, originate, price, brand and carousels. A key absent from the
	 * response leaves its field null.
	 */
	@Override
	public DescOneResponse parse(String json) {
		DescOneResponse result = null;
		try {
			result = new DescOneResponse();
			JSONObject newsJsonObject = JSONObject.parseObject(json);
			result.code = newsJsonObject.getIntValue("code");
			result.msg = newsJsonObject.getString("msg");
			result.praiseFlag = newsJsonObject.getString("praiseFlag");
			String secHandList = newsJsonObject.getString("secHandList");
			result.secHandList = JSONObject.parseArray(secHandList, SecHandList.class);
			String area = newsJsonObject.getString("area");
			result.area = JSONObject.parseObject(area, AreaBean.class);
			String originate = newsJsonObject.getString("originate");
			result.originate = JSONObject.parseObject(originate, OriginateBean.class);
			String price = newsJsonObject.getString("price");
			result.price = JSONObject.parseObject(price, Price.class);
			String brand = newsJsonObject.getString("brand");
			result.brand = JSONObject.parseObject(brand, Brand.class);
			String carousels = newsJsonObject.getString("carousels");
			// Carousels here go into the carousels field as CarouselList items, as in the car
			// parser. Screens showing this response must read that field.
			result.carousels = JSONObject.parseArray(carousels, CarouselList.class);
		} catch (JSONException e) {
			// A JSONException keeps whatever was assigned before it. Later fields stay unset and
			// the partly filled result is still returned.
			e.printStackTrace();
		}
		return result;

	}

}
