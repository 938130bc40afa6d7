/*
 * Turns a car detail reply from JSON text into a DescOneResponse. It fills the status fields and
 * praiseFlag, the carList entries, and the area, originate, brand, price and carousel parts. Each
 * nested part is fetched with getString, which yields that part's JSON text, and is then parsed
 * again into its bean class. A failure in one step stops the steps after it.
 */
package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.AreaBean;
import com.brameria.appropriatepeople.information.bean.Brand;
import com.brameria.appropriatepeople.information.bean.CarList;
import com.brameria.appropriatepeople.information.bean.CarouselList;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.bean.OriginateBean;
import com.brameria.appropriatepeople.information.bean.Price;

public class DescOneCheShiParser extends BaseParser<DescOneResponse> {
	@Override
	public DescOneResponse parse(String json) {
		// The object is created before any parsing. Once the method returns normally, the result
		// is never null, even if a JSONException cut parsing short and left the later fields at
		// their defaults.
		DescOneResponse result = null;
		try {
			result = new DescOneResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			// fastjson's getIntValue gives 0 when the code key is missing, so 0 does not prove the
			// reply carried a code.
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
			result.praiseFlag = jsonObject.getString("praiseFlag");
			String carList = jsonObject.getString("carList");
			result.carList = JSONObject.parseArray(carList, CarList.class);
			String area = jsonObject.getString("area");
			result.area = JSONObject.parseObject(area, AreaBean.class);
			String originate = jsonObject.getString("originate");
			result.originate = JSONObject.parseObject(originate, OriginateBean.class);
			String brand = jsonObject.getString("brand");
			result.brand = JSONObject.parseObject(brand, Brand.class);
			String price=jsonObject.getString("price");
			result.price=JSONObject.parseObject(price, Price.class);
			String carousels=jsonObject.getString("carousels");
			result.carousels=JSONObject.parseArray(carousels, CarouselList.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
