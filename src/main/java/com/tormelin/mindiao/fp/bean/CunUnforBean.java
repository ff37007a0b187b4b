/*
 * Holds one village record as plain get/set properties with no logic of its own. Every text field
 * except Uid starts as an empty string, so its getter returns "" rather than null until a setter
 * stores something else. Uid starts as null and id as 0. Counts, flags and amounts are all kept as
 * strings; no setter parses, range-checks or trims its input, so callers convert values
 * themselves.
 */
package com.tormelin.mindiao.fp.bean;

public class CunUnforBean{
	private String Code="";//村级档案所属村
	private String SystemName="";//所属村名
	
	/**
	 * Has no initializer, so it reads 0 until setId runs; a caller cannot tell that apart from a
	 * real id of 0.
	 */
	private int id;
	/**
	 * Unlike the other strings, this field is not initialized, so getUid returns null until it is
	 * set.
	 */
	private String Uid;
	private String ShifoShaoShuMingZuPKCun="";//是否少数民族贫困村
	private String IsLianjieXiangZF="";//是否联结乡政府
	private String ShuIsJingHua="";//水是否净化
	private String IsLaJiJiZCL="";//是否垃圾集中处理
	private String IsWushuJiZCL="";//是否污水集中处理
	private String IsWushuGuanDCZ="";
	private String AllHuCount="";//全村总户数
	private String PkHuCount="";//其中：扶贫户数
	private String AllPeopleCount="";//全村总人口数
	private String EthnicMinorityCount="";//其中：少数民族
	private String PKPeopleCount="";//扶贫建档立卡人口
	private String EthnicMinorityPKCount="";//少数民族
	private String TuopinghuCount="";//脱贫总户数
	private String TuoPingCount="";//脱贫总人口
	private String ZhilaishuiCount="";//已解决饮水安全
	private String DianCount="";//已通生产用电
	private String GongluCount="";//已硬化村内主公路
	private String WangluoCount="";//已通宽带电信网络
	private String NongjialeCount="";//已建文化广场或休闲农家乐
	private String BianminCount="";
	private String ChaoshiCount="";//已有村级超市
	private String WeishenshiCount="";//已有村室卫生室
	private String ZcWeishenshiCount="";//已有合作医疗乡村医生
	private String XiuXianChangShuCount="";//拥有休闲场所或乡村旅游点
	private String DianShangCount="";//已发展农村电商模式
	private String ChanyeyuanquCount="";//拥有扶贫工业园区
	private String ChanyeyuanquPKPeopleCount="";//其中：在园扶贫人口
	private String ZuzhiCount="";//拥有经济合作社或农村股份经济合作社
	private String ZuzhiPkPeopleCount="";//其中：入股的扶贫人口
	private String ZyHuozuosheCount="";//已有专业性合作社
	private String YangZDFCount="";//扶贫产业以养殖为主
	private String ZhongZDFCount="";//以种植为主扶贫产业
	private String ZhiFNSCount="";//以制取农特产品为主（如油脂加工等）
	private String BanqianCount="";//在对口援建或集中安置地搬迁安置户数
	private String TuiGHLCount="";//退耕还林面积
	/**
	 * BaoYZJCount and LongCDBZJCount have no inline note but behave like the other count strings.
	 */
	private String BaoYZJCount="";
	private String LongCDBZJCount="";
	private String JiTiJinJiShouru="";//集体经济收入
	private String Bangfuzijin="";//帮扶资金
	private String bangfuItem="";//帮扶项目
	private String Img1="";//上传图片1
	private String Img2="";//上传图片2
	private String Img3="";//上传图片3
	private String Img4="";//上传图片4
	
	/**
	 * This field name is lower case, unlike most here, so its setter needs this. to tell the field
	 * from the parameter.
	 */
	private String type = "";
	public String getCode() {
		return Code;
	}

	/**
	 * The parameter is lower camel case and the field starts with a capital, so the plain
	 * assignment reaches the field without this. The same holds for every setter below except
	 * setId, setBangfuItem and setType.
	 */
	public void setCode(String code) {
		Code = code;
	}

	public String getSystemName() {
		return SystemName;
	}

	public void setSystemName(String systemName) {
		SystemName = systemName;
	}

	/**
	 * Returns the primitive, so an unset record reads 0, never null.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Its starting value is null, unlike every other String getter in this class, so callers must
	 * check before use.
	 */
	public String getUid() {
		return Uid;
	}

	public void setUid(String uid) {
		Uid = uid;
	}

	public String getShifoShaoShuMingZuPKCun() {
		return ShifoShaoShuMingZuPKCun;
	}

	public void setShifoShaoShuMingZuPKCun(String shifoShaoShuMingZuPKCun) {
		ShifoShaoShuMingZuPKCun = shifoShaoShuMingZuPKCun;
	}

	public String getIsLianjieXiangZF() {
		return IsLianjieXiangZF;
	}

	public void setIsLianjieXiangZF(String isLianjieXiangZF) {
		IsLianjieXiangZF = isLianjieXiangZF;
	}

	public String getShuIsJingHua() {
		return ShuIsJingHua;
	}

	public void setShuIsJingHua(String shuIsJingHua) {
		ShuIsJingHua = shuIsJingHua;
	}

	public String getIsLaJiJiZCL() {
		return IsLaJiJiZCL;
	}

	public void setIsLaJiJiZCL(String isLaJiJiZCL) {
		IsLaJiJiZCL = isLaJiJiZCL;
	}

	public String getIsWushuJiZCL() {
		return IsWushuJiZCL;
	}

	public void setIsWushuJiZCL(String isWushuJiZCL) {
		IsWushuJiZCL = isWushuJiZCL;
	}

	public String getIsWushuGuanDCZ() {
		return IsWushuGuanDCZ;
	}

	public void setIsWushuGuanDCZ(String isWushuGuanDCZ) {
		IsWushuGuanDCZ = isWushuGuanDCZ;
	}

	/**
	 * Returns the raw string; arithmetic needs parsing plus handling of "" for an unset value,
	 * e.g. "" cannot be parsed as 0.
	 */
	public String getAllHuCount() {
		return AllHuCount;
	}

	public void setAllHuCount(String allHuCount) {
		AllHuCount = allHuCount;
	}

	/**
	 * Stored apart from AllHuCount; nothing here checks that this count stays within the total.
	 */
	public String getPkHuCount() {
		return PkHuCount;
	}

	public void setPkHuCount(String pkHuCount) {
		PkHuCount = pkHuCount;
	}

	public String getAllPeopleCount() {
		return AllPeopleCount;
	}

	/**
	 * Passing null stores null, after which the getter returns null instead of "".
	 */
	public void setAllPeopleCount(String allPeopleCount) {
		AllPeopleCount = allPeopleCount;
	}

	public String getEthnicMinorityCount() {
		return EthnicMinorityCount;
	}

	public void setEthnicMinorityCount(String ethnicMinorityCount) {
		EthnicMinorityCount = ethnicMinorityCount;
	}

	public String getPKPeopleCount() {
		return PKPeopleCount;
	}

	/**
	 * The parameter name pKPeopleCount differs from the field PKPeopleCount only in the case of
	 * its first letter, so no this. is needed.
	 */
	public void setPKPeopleCount(String pKPeopleCount) {
		PKPeopleCount = pKPeopleCount;
	}

	public String getEthnicMinorityPKCount() {
		return EthnicMinorityPKCount;
	}

	public void setEthnicMinorityPKCount(String ethnicMinorityPKCount) {
		EthnicMinorityPKCount = ethnicMinorityPKCount;
	}

	/**
	 * TuopinghuCount and TuoPingCount are separate fields with similar names; setting one never
	 * changes the other.
	 */
	public String getTuopinghuCount() {
		return TuopinghuCount;
	}

	public void setTuopinghuCount(String tuopinghuCount) {
		TuopinghuCount = tuopinghuCount;
	}

	public String getTuoPingCount() {
		return TuoPingCount;
	}

	public void setTuoPingCount(String tuoPingCount) {
		TuoPingCount = tuoPingCount;
	}

	public String getZhilaishuiCount() {
		return ZhilaishuiCount;
	}

	public void setZhilaishuiCount(String zhilaishuiCount) {
		ZhilaishuiCount = zhilaishuiCount;
	}

	public String getDianCount() {
		return DianCount;
	}

	public void setDianCount(String dianCount) {
		DianCount = dianCount;
	}

	public String getGongluCount() {
		return GongluCount;
	}

	public void setGongluCount(String gongluCount) {
		GongluCount = gongluCount;
	}

	public String getWangluoCount() {
		return WangluoCount;
	}

	public void setWangluoCount(String wangluoCount) {
		WangluoCount = wangluoCount;
	}

	public String getNongjialeCount() {
		return NongjialeCount;
	}

	public void setNongjialeCount(String nongjialeCount) {
		NongjialeCount = nongjialeCount;
	}

	public String getBianminCount() {
		return BianminCount;
	}

	public void setBianminCount(String bianminCount) {
		BianminCount = bianminCount;
	}

	public String getChaoshiCount() {
		return ChaoshiCount;
	}

	public void setChaoshiCount(String chaoshiCount) {
		ChaoshiCount = chaoshiCount;
	}

	public String getWeishenshiCount() {
		return WeishenshiCount;
	}

	public void setWeishenshiCount(String weishenshiCount) {
		WeishenshiCount = weishenshiCount;
	}

	public String getZcWeishenshiCount() {
		return ZcWeishenshiCount;
	}

	public void setZcWeishenshiCount(String zcWeishenshiCount) {
		ZcWeishenshiCount = zcWeishenshiCount;
	}

	public String getXiuXianChangShuCount() {
		return XiuXianChangShuCount;
	}

	public void setXiuXianChangShuCount(String xiuXianChangShuCount) {
		XiuXianChangShuCount = xiuXianChangShuCount;
	}

	public String getDianShangCount() {
		return DianShangCount;
	}

	public void setDianShangCount(String dianShangCount) {
		DianShangCount = dianShangCount;
	}

	public String getChanyeyuanquCount() {
		return ChanyeyuanquCount;
	}

	public void setChanyeyuanquCount(String chanyeyuanquCount) {
		ChanyeyuanquCount = chanyeyuanquCount;
	}

	/**
	 * Kept independent of ChanyeyuanquCount, so a subset larger than its total is accepted without
	 * complaint.
	 */
	public String getChanyeyuanquPKPeopleCount() {
		return ChanyeyuanquPKPeopleCount;
	}

	public void setChanyeyuanquPKPeopleCount(String chanyeyuanquPKPeopleCount) {
		ChanyeyuanquPKPeopleCount = chanyeyuanquPKPeopleCount;
	}

	public String getZuzhiCount() {
		return ZuzhiCount;
	}

	public void setZuzhiCount(String zuzhiCount) {
		ZuzhiCount = zuzhiCount;
	}

	public String getZuzhiPkPeopleCount() {
		return ZuzhiPkPeopleCount;
	}

	/**
	 * As with the other subset counts, no relation to ZuzhiCount is enforced.
	 */
	public void setZuzhiPkPeopleCount(String zuzhiPkPeopleCount) {
		ZuzhiPkPeopleCount = zuzhiPkPeopleCount;
	}

	public String getZyHuozuosheCount() {
		return ZyHuozuosheCount;
	}

	public void setZyHuozuosheCount(String zyHuozuosheCount) {
		ZyHuozuosheCount = zyHuozuosheCount;
	}

	public String getYangZDFCount() {
		return YangZDFCount;
	}

	public void setYangZDFCount(String yangZDFCount) {
		YangZDFCount = yangZDFCount;
	}

	public String getZhongZDFCount() {
		return ZhongZDFCount;
	}

	public void setZhongZDFCount(String zhongZDFCount) {
		ZhongZDFCount = zhongZDFCount;
	}

	public String getZhiFNSCount() {
		return ZhiFNSCount;
	}

	public void setZhiFNSCount(String zhiFNSCount) {
		ZhiFNSCount = zhiFNSCount;
	}

	public String getBanqianCount() {
		return BanqianCount;
	}

	public void setBanqianCount(String banqianCount) {
		BanqianCount = banqianCount;
	}

	public String getTuiGHLCount() {
		return TuiGHLCount;
	}

	/**
	 * Area values are strings as well, so units and decimal places are whatever the caller
	 * supplies.
	 */
	public void setTuiGHLCount(String tuiGHLCount) {
		TuiGHLCount = tuiGHLCount;
	}

	public String getBaoYZJCount() {
		return BaoYZJCount;
	}

	public void setBaoYZJCount(String baoYZJCount) {
		BaoYZJCount = baoYZJCount;
	}

	public String getLongCDBZJCount() {
		return LongCDBZJCount;
	}

	public void setLongCDBZJCount(String longCDBZJCount) {
		LongCDBZJCount = longCDBZJCount;
	}

	public String getJiTiJinJiShouru() {
		return JiTiJinJiShouru;
	}

	public void setJiTiJinJiShouru(String jiTiJinJiShouru) {
		JiTiJinJiShouru = jiTiJinJiShouru;
	}

	/**
	 * Amounts are plain strings too; no currency or decimal format is enforced.
	 */
	public String getBangfuzijin() {
		return Bangfuzijin;
	}

	public void setBangfuzijin(String bangfuzijin) {
		Bangfuzijin = bangfuzijin;
	}

	public String getBangfuItem() {
		return bangfuItem;
	}

	/**
	 * The parameter has the same name as the field, which is why this. is used here.
	 */
	public void setBangfuItem(String bangfuItem) {
		this.bangfuItem = bangfuItem;
	}

	/**
	 * Img1 to Img4 are four fixed slots, so the bean holds at most four image references. Each
	 * empty slot reads "".
	 */
	public String getImg1() {
		return Img1;
	}

	public void setImg1(String img1) {
		Img1 = img1;
	}

	public String getImg2() {
		return Img2;
	}

	public void setImg2(String img2) {
		Img2 = img2;
	}

	public String getImg3() {
		return Img3;
	}

	public void setImg3(String img3) {
		Img3 = img3;
	}

	public String getImg4() {
		return Img4;
	}

	public void setImg4(String img4) {
		Img4 = img4;
	}

	/**
	 * Returns "" until set; nothing in this class ties it to the other fields.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
