/*
 * Parses a detail reply carrying employment entries, salary and job position data into a
 * DescOneResponse. It also fills the shared status fields and praiseFlag, plus area, originate and
 * carousel images. Each nested part is taken as JSON text with getString and parsed again into its
 * bean type, in the order shown. A JSONException stops that sequence.
 */
package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.AreaBean;
import com.brameria.appropriatepeople.information.bean.CarouselImgsBean;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.bean.EmpInfoList;
import com.brameria.appropriatepeople.information.bean.JobPositionBean;
import com.brameria.appropriatepeople.information.bean.OriginateBean;
import com.brameria.appropriatepeople.information.bean.SalaryBean;

public class DescOneParser extends BaseParser<DescOneResponse> {

	@Override
	public DescOneResponse parse(String json) {
		DescOneResponse result = null;
		System.out.println(json);
		try {
			result = new DescOneResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
			result.praiseFlag = jsonObject.getString("praiseFlag");
			String empInfoList = jsonObject.getString("empInfoList");
			// Each element of empInfoList becomes an EmpInfoList object. A missing key leaves the
			// field null.
			result.empInfoList = JSONObject.parseArray(empInfoList, EmpInfoList.class);
			String area = jsonObject.getString("area");
			result.area = JSONObject.parseObject(area, AreaBean.class);
			String originate = jsonObject.getString("originate");
			result.originate = JSONObject.parseObject(originate, OriginateBean.class);
			String salary = jsonObject.getString("salary");
			// Salary is a single object, not a list, so parseObject is used. It yields null when
			// the key is absent.
			result.salary = JSONObject.parseObject(salary, SalaryBean.class);
			String jobPosition = jsonObject.getString("jobPosition");
			result.jobPosition = JSONObject.parseObject(jobPosition, JobPositionBean.class);
			String carousels = jsonObject.getString("carousels");
			// Unlike the car and second-hand parsers, the carousels array lands in carouselsList
			// as CarouselImgsBean items, so the carousels field of the response stays unset for
			// this reply.
			result.carouselsList = JSONObject.parseArray(carousels, CarouselImgsBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

}
