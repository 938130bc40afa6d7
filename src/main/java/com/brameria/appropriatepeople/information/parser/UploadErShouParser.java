package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.AreaBean;
import com.brameria.appropriatepeople.information.bean.Brand;
import com.brameria.appropriatepeople.information.bean.Category;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.bean.OriginateBean;

/**
 * Reads only area, originate, category and brand into DescOneResponse. praiseFlag, the lists and
 * the carousels stay null here.
 */
public class UploadErShouParser extends BaseParser<DescOneResponse> {
	@Override
	public DescOneResponse parse(String json) {
		DescOneResponse result = null;
		try {
			result = new DescOneResponse();
			JSONObject newsJsonObject = JSONObject.parseObject(json);
			result.code = newsJsonObject.getIntValue("code");
			result.msg = newsJsonObject.getString("msg");
			String area = newsJsonObject.getString("area");
			result.area = JSONObject.parseObject(area, AreaBean.class);
			String originate = newsJsonObject.getString("originate");
			result.originate = JSONObject.parseObject(originate, OriginateBean.class);
			String category = newsJsonObject.getString("category");
			result.category = JSONObject.parseObject(category, Category.class);
			String brand = newsJsonObject.getString("brand");
			result.brand = JSONObject.parseObject(brand, Brand.class);
		} catch (JSONException e) {
			// On malformed JSON, fields set before the failure keep their values and the partly
			// filled result is returned.
			e.printStackTrace();
		}
		return result;
	}

}
