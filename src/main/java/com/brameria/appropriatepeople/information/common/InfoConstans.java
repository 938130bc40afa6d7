package com.brameria.appropriatepeople.information.common;

/**
 * Numeric codes shared by the information screens: regions, publisher types, price filters, room
 * layouts and home menu numbers. They are plain constants, not enums, so any number of the right
 * type compiles where one is expected.
 */
public class InfoConstans {
	// 区域：0 不限，1 中区，2 东区，3 南区，4 北区，5 郊区
	public static final byte NO_LIMIT = 0;
	public static final byte CENTER = 1;
	public static final byte EAST = 2;
	public static final byte SOUTH = 3;
	public static final byte NORTH = 4;
	public static final byte CONTRYSIDE = 5;
	
	// 发布信息的人（1、个人 2、经纪人 3、中间人）
	public static final byte PERSIONER = 1;
	public static final byte AGENT = 2;
	public static final byte MIDDELMAN = 3;
	
	// 价格区间（1、 2、面议）连锁搜索
	public static final byte REGULAR_PRICE = 1;
	public static final byte SALARY_PRICE = 2;// 面议
	
	//未点赞
	public static final int NO_PRAISE = -1;
	
	// 户型（100、 101、一室一厅  102、一室两厅 103、一室三厅）房屋搜索
	public static final int ONE_ROOM = 100;
	public static final int ONE_HALL_ONE = 101;
	public static final int ONE_HALL_TWO = 102;
	public static final int ONE_HALL_THREE = 103;
	public static final int TWO_HALL_TWO = 202;
	public static final int TWO_HALL_THREE = 203;
	// other
	public static final int OTHER = 300;

	//招聘首页二级菜单编号
	public static final int EMPLOY_LEVL2_SALES = 121; //销售类
	public static final int EMPLOY_LEVL2_GUAID = 122;//导购类
	public static final int EMPLOY_LEVL2_CUSTOMSERVICE = 123;//客服类 
	public static final int EMPLOY_LEVL2_DRIVER = 124;//司机类 
	public static final int EMPLOY_LEVL2_FINANCE = 125;//财务类 
	public static final int EMPLOY_LEVL2_BEAUTY = 126;//美容类 
	public static final int EMPLOY_LEVL2_INSURANCE = 127;//保险类 
	public static final int EMPLOY_LEVL2_ADVERTISMENT = 128;//广告策划类 
	public static final int EMPLOY_LEVL2_EDITOR = 129;//编辑类 
	
	//应聘首页二级菜单编号
	public static final int APPLY_LEVL2_SALES = 221; //销售类
	public static final int APPLY_LEVL2_GUAID = 222;//导购类
	public static final int APPLY_LEVL2_CUSTOMSERVICE = 223;//客服类 
	public static final int APPLY_LEVL2_DRIVER = 224;//司机类 
	public static final int APPLY_LEVL2_FINANCE = 225;//财务类 
	public static final int APPLY_LEVL2_BEAUTY = 226;//美容类 
	public static final int APPLY_LEVL2_INSURANCE = 227;//保险类 
	public static final int APPLY_LEVL2_ADVERTISMENT = 228;//广告策划类 
	public static final int APPLY_LEVL2_EDITOR = 229;//编辑类
	
// 房屋首页二级菜单编号
	public static final int HOUSE_LEVL2_SCHOUSE_SALE = 321;// 二手房出售
	public static final int HOUSE_LEVL2_UNIT_LEND = 322; //单元房出租
	public static final int HOUSE_LEVL2_COURTYARD_LEND = 323; //公寓出租
	public static final int HOUSE_LEVL2_OFFICE_LEND = 324; //写字楼出租
	public static final int HOUSE_LEVL2_SHOP_LEND = 325; //商铺出租
	public static final int HOUSE_LEVL2_STOREHOUSE_LEND = 326; //仓库出租
	public static final int HOUSE_LEVL2_APPLY_RENT = 327; //租房发布
	public static final int HOUSE_LEVL2_SHORT_RENT = 328; //短期出租
	public static final int HOUSE_LEVL2_BUSINESS_TRANSFER = 329; //企业转让
	
// 二手首页二级菜单编号
	public static final int SECOND_LEVL2_CELLPHONE = 421;// 手机
	public static final int SECOND_LEVL2_DIGITAL= 422; //数码
	public static final int SECOND_LEVL2_ELECTRICAL= 423; //家电
	public static final int SECOND_LEVL2_FITMENT = 424; //家具
	public static final int SECOND_LEVL2_EQUIPMENT = 425; //装备
	public static final int SECOND_LEVL2_OFFICE = 426; //办公
	public static final int SECOND_LEVL2_COLLECTOR = 427; //收藏
	public static final int SECOND_LEVL2_EXCHANGE = 428; //转让
	public static final int SECOND_LEVL2_ELSE = 429; //其他
	
// 汽车首页二级菜单编号
	public static final int CAR_LEVL2_SC_CAR = 521;// 二手机动车
	public static final int CAR_LEVL2_QUASI_CAR = 522; //二手准运车
	public static final int CAR_LEVL2_BIKE = 523; //摩托车
	public static final int CAR_LEVL2_DRIVING = 524; //汽车驾校
	public static final int CAR_LEVL2_CAR_LEND = 525; //租车
	public static final int CAR_LEVL2_CAR_CHECK = 526; //车辆检测
	public static final int CAR_LEVL2_CAR_DECORATE = 527; //汽车装饰
	public static final int CAR_LEVL2_TOOL_CAR= 528; // 工程车
	public static final int CAR_LEVL2_ELSE = 529;// 其他
	
//生活服务首页二级菜单编号
	public static final int LIFESERVER_LEVL2_CLEANING = 621;//保洁
	public static final int LIFESERVER_LEVL2_HOUSEKEEPER = 622;//家政
	public static final int LIFESERVER_LEVL2_MOVE = 623;//搬家
	public static final int LIFESERVER_LEVL2_MACHINE_REPAIR = 624;//机械维修
	public static final int LIFESERVER_LEVL2_LOCK = 625;//锁类
	public static final int LIFESERVER_LEVL2_COMPUTER_CLEANING = 626;//电脑清洗
	public static final int LIFESERVER_LEVL2_DIGITAL_REPAIR = 627;//数码维修
	public static final int LIFESERVER_LEVL2_PIPELINE_DREDGE = 628;//管道疏通
	public static final int LIFESERVER_LEVL2_DISTRIBUTION = 629;//同城快递
	
	
// 宠物、培训等首页二级菜单编号
	public static final int HOSTSERVER_LEVL2_PET = 721;//宠物
	public static final int HOSTSERVER_LEVL2_TEACHING = 722;//培训
	public static final int HOSTSERVER_LEVL2_AFFILIATES = 723;//加盟
	public static final int HOSTSERVER_LEVL2_DECRATION = 724;//装饰服务
	public static final int HOSTSERVER_LEVL2_ENJOYMENT = 725;//娱乐
	public static final int HOSTSERVER_LEVL2_TOURISM = 726;//出游
	public static final int HOSTSERVER_LEVL2_PURCHASE = 727;//代购
	public static final int HOSTSERVER_LEVL2_FLOWER = 728;//鲜花速递
	public static final int HOSTSERVER_LEVL2_SHOPNUM = 729;//商城
	
// 兼职赚钱   雇主||接单人   首页二级菜单编号
	public static final int EARNMONEY_LEVL2_EMPLOYER = 821;//雇主
	public static final int EARNMONEY_LEVL2_FACILITATOR = 822;//接单人
	
//首页一级接口参数编号
	public static final int LEVL1_APPLYJOB = 102;//应聘
	public static final int LEVL1_EMPLOY = 101;//招聘
	public static final int LEVL1_HOUSE = 103;//房屋
	public static final int LEVL1_SECHAND = 104;//二手
	public static final int LEVL1_CAR = 105;//汽车
	public static final int LEVL1_LIFESEVER = 106;//生活服务
	public static final int LEVL1_HOSTSEVER = 107;//宠物、培训等
	public static final int LEVL1_EARNMONEY = 108;//兼职赚钱

}
