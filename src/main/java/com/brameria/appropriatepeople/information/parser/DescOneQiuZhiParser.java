/*
 * Parses a detail reply carrying application entries, salary and job position data into a
 * DescOneResponse. It also fills status fields, praiseFlag, area and originate. Each nested part
 * goes through getString to get its JSON text and is then parsed into its bean. Carousel data is
 * read from a differently named key than in the other detail parsers.
 */
package com.brameria.appropriatepeople.information.parser;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.brameria.appropriatepeople.framework.parser.BaseParser;
import com.brameria.appropriatepeople.information.bean.ApplyInfoList;
import com.brameria.appropriatepeople.information.bean.AreaBean;
import com.brameria.appropriatepeople.information.bean.CarouselList;
import com.brameria.appropriatepeople.information.bean.DescOneResponse;
import com.brameria.appropriatepeople.information.bean.JobPositionBean;
import com.brameria.appropriatepeople.information.bean.OriginateBean;
import com.brameria.appropriatepeople.information.bean.SalaryBean;

public class DescOneQiuZhiParser extends BaseParser<DescOneResponse> {
	@Override
	public DescOneResponse parse(String json) {
		DescOneResponse result = null;
		try {
			result = new DescOneResponse();
			JSONObject jsonObject = JSONObject.parseObject(json);
			result.code = jsonObject.getIntValue("code");
			result.msg = jsonObject.getString("msg");
			result.praiseFlag = jsonObject.getString("praiseFlag");
			String applyInfoList = jsonObject.getString("applyInfoList");
			// Every element of the applyInfoList array becomes one ApplyInfoList object. If the
			// key is absent, the field is left null.
			result.applyInfoList = JSONObject.parseArray(applyInfoList,
					ApplyInfoList.class);
			String area = jsonObject.getString("area");
			result.area = JSONObject.parseObject(area, AreaBean.class);
			String originate = jsonObject.getString("originate");
			result.originate = JSONObject.parseObject(originate,
					OriginateBean.class);
			String salary = jsonObject.getString("salary");
			result.salary = JSONObject.parseObject(salary, SalaryBean.class);
			String jobPosition = jsonObject.getString("jobPosition");
			result.jobPosition = JSONObject.parseObject(jobPosition,
					JobPositionBean.class);
			// This reply names its carousel array carouselList, not carousels. It is stored in the
			// carouselList field as CarouselList items, so carousels and carouselsList stay unset
			// here.
			String carouselList = jsonObject.getString("carouselList");
			result.carouselList = JSONObject.parseArray(carouselList,
					CarouselList.class);
		} catch (JSONException e) {
			// A malformed part stops parsing at that step, and the partly filled object is still
			// returned.
			e.printStackTrace();
		}
		return result;
	}
}
