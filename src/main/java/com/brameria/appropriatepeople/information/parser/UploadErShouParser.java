/*
 * Parses a reply carrying area, originate, category and brand data into a DescOneResponse. Unlike
 * the detail parsers, it reads no praiseFlag and no item or carousel lists, so those fields stay
 * at their defaults. Each part is fetched as JSON text and parsed again into its bean.
 */
package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.AreaBean;
import com.brameria.appropriatepeople.information.bean.Brand;
import com.brameria.appropriatepeople.information.bean.Category;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.bean.OriginateBean;

public class UploadErShouParser extends BaseParser<DescOneResponse> {
	@Override
	public DescOneResponse parse(String json) {
		DescOneResponse result = null;
		try {
			result = new DescOneResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
			String area = jsonObject.getString("area");
			result.area = JSONObject.parseObject(area, AreaBean.class);
			String originate = jsonObject.getString("originate");
			result.originate = JSONObject.parseObject(originate, OriginateBean.class);
			String category = jsonObject.getString("category");
			// Category is a single object here. Of the parsers shown, only the upload parsers fill
			// it.
			result.category = JSONObject.parseObject(category, Category.class);
			String brand = jsonObject.getString("brand");
			result.brand = JSONObject.parseObject(brand, Brand.class);
		} catch (JSONException e) {
			// A malformed part ends parsing, and the result is returned with only the earlier
			// parts set.
			e.printStackTrace();
		}
		return result;
	}

}
