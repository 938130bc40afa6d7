/*
 * Parses a reply carrying area, originate, salary, job and carousel data into a DescOneResponse,
 * plus code and msg. Each nested part is taken as JSON text and parsed again into its bean.
 * Parsing stops at the first JSONException.
 */
package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.AreaBean;
import com.brameria.appropriatepeople.information.bean.CarouselImgsBean;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.bean.JobPositionBean;
import com.brameria.appropriatepeople.information.bean.OriginateBean;
import com.brameria.appropriatepeople.information.bean.SalaryBean;

public class UploadZhaoPinParser extends BaseParser<DescOneResponse> {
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
			String salary = jsonObject.getString("salary");
			result.salary = JSONObject.parseObject(salary, SalaryBean.class);
			String job = jsonObject.getString("job");
			// The reply names this part job, and it fills the job field. jobPosition stays unset
			// even though it is parsed into the same JobPositionBean type.
			result.job = JSONObject.parseObject(job, JobPositionBean.class);
			String carousels = jsonObject.getString("carousels");
			// As in DescOneParser, the carousels go into carouselsList as CarouselImgsBean items,
			// not into the carousels field.
			result.carouselsList = JSONObject.parseArray(carousels, CarouselImgsBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
