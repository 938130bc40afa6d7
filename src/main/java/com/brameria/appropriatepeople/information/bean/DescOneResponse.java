/*
 * BaseResponse subclass that gathers many sections of a reply. It holds lists of apply, carousel,
 * car, employment, second-hand and info entries, plus single beans such as area, salary, brand,
 * category, price and order. Its area, job, originate, salary, category, roomFormat and brand
 * fields are the same bean types that SelectActivity accepts as its "data" extra.
 */
package com.brameria.appropriatepeople.information.bean;

import com.brameria.appropriatepeople.framework.bean.BaseResponse;

import java.util.List;

public class DescOneResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
	public List<ApplyInfoList> applyInfoList;
	public List<CarouselList> carouselList;
	public List<CarList> carList;
	public JobPositionBean jobPosition;
	public List<EmpInfoList> empInfoList;
	public RoomFormat roomFormat;
	public List<CarouselList> carousels;
	public List<CarouselImgsBean> carouselsList;
	public List<SecHandList> secHandList;
	public Brand brand;
	public OriginateBean originate;
	public String praiseFlag;
	public AreaBean area;
	public Price price;
	public Order order;
	public Category category;
	public SalaryBean salary;
	public JobPositionBean job;
	public List<InfoList> infoList;

}
