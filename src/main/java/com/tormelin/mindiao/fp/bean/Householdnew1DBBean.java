/*
 * Holds one household survey record as a set of mutable properties. It has an int id plus text
 * fields for identity, living conditions, harvest, income, spending, contacts, assistance and up
 * to nine photo paths. Every field except id is a String that starts as the empty string, so a new
 * bean never returns null until a setter is given null. The accessors read and write the backing
 * fields directly, with no validation, trimming, conversion or side effects, so format and meaning
 * are left to the callers. Amounts such as incomes, expenses and grain figures are stored as text,
 * so any arithmetic needs the caller to parse them first.
 */
package com.tormelin.mindiao.fp.bean;

public class Householdnew1DBBean {

	/**
	 * Primitive int, so an id that was never set reads as 0 rather than null, and 0 cannot be told
	 * apart from a real id of 0.
	 */
	private int id;
	private String Uid = "";//唯一标示符
	private String Code = "";// 编号
	private String Name = "";// 户主姓名
	private String Sfz = "";// 身份证
	private String SystemName = "";// 贫困户属性
	private String ZhufangJieGou = "";// 住房结构
	private String Zhilaishui = "";// 饮用水质量
	private String Gonglu = "";// 公路是否通硬化路
	private String Ceshuo = "";// 厕所
	private String Chanyehuazuzhi = "";// 产业化组织
	private String Tongdian = "";// 通电情况
	private String Dianhua = "";// 电话情况
	private String Tuopingjihua = "";// 脱贫计划
	private String Banqianjihua = "";// 搬迁计划
	private String Liangshi = "";// 粮食产量
	/**
	 * Harvest and shortfall are two independent strings, and nothing here derives one from the
	 * other; a caller that wants them to agree must set both.
	 */
	private String LiangshiQuekou = "";//粮食缺口
	private String Gaozhongsheng = "";// 秋高中学生
	private String Jiaoyuzhichu = "";// 上半年教育支出
	private String Jiaoyufuchi = "";// 秋教育辅助计划
	/**
	 * This field starts with a lower-case letter, unlike its neighbours, which is why its setter
	 * qualifies it with this. It is a separate field from YiLiaoZC further down, so writing one
	 * leaves the other unchanged.
	 */
	private String yiliaozhichu = "";// 上半年医疗支出
	private String Laodongli = "";// 劳动力数量（不是人口总数）
	private String Zuowushouru = "";// 作物收入
	private String Chumuyeshouru = "";// 畜产收入
	private String Wugongshouru = "";// 务工收入
	private String Jiuzhushouru = "";// 救助收入
	private String Xiangmuzhiling = "";// 帮扶项目计划指令
	private String Tianbiaoren = "";// 填表人（调查人）
	private String Mobile = "";// 移动电话
	private String TelPhone = "";// 固定电话
	/**
	 * Jwd and Jwd_str are stored independently with no conversion between them, so updating one
	 * does not refresh the other.
	 */
	private String Jwd = "";
	private String Jwd_str = "";
	/**
	 * Its lower-case name is the same as the setter parameter, so setType must write this.type;
	 * without the qualifier the assignment would only touch the parameter.
	 */
	private String type = "";
	private String IsDianShi = "";//是否有电视
	private String ShenHuoLeiZC = "";//生活类支出
	private String ShenChanLeiZC = "";//生产类支出
	private String YiLiaoZC = "";//医疗支出
	private String RenQingZC = "";//人情支出
	private String NewAddWZ = "";
	/**
	 * Because the field name already begins with Get, its accessors come out as getGetHelp and
	 * setGetHelp, and the same applies to GetBuTie.
	 */
	private String GetHelp = "";//帮扶措施落实情况
	private String GetBuTie= "";//补贴每年享受情况
	private String XWGetWha = "";
	//上报照片地址
	private String img1path = "";
	/**
	 * Photos use nine fixed slots rather than a collection, so code that walks them must call each
	 * numbered accessor by name. Adding a tenth photo needs a new field and a new accessor pair.
	 */
	private String img2path = "";
	private String img3path = "";
	private String img4path = "";
	private String img5path = "";
	private String img6path = "";
	private String img7path = "";
	private String img8path = "";
	private String img9path = "";
	
	public String getUid() {
		return Uid;
	}
	public String getIsDianShi() {
		return IsDianShi;
	}
	/**
	 * Like every setter here, this stores whatever reference it receives, including null, which
	 * overwrites the empty-string default. After that, calling a String method on the getter's
	 * result would throw NullPointerException.
	 */
	public void setIsDianShi(String isDianShi) {
		IsDianShi = isDianShi;
	}
	public String getShenHuoLeiZC() {
		return ShenHuoLeiZC;
	}
	public void setShenHuoLeiZC(String shenHuoLeiZC) {
		ShenHuoLeiZC = shenHuoLeiZC;
	}
	public String getShenChanLeiZC() {
		return ShenChanLeiZC;
	}
	public void setShenChanLeiZC(String shenChanLeiZC) {
		ShenChanLeiZC = shenChanLeiZC;
	}
	public String getYiLiaoZC() {
		return YiLiaoZC;
	}
	public void setYiLiaoZC(String yiLiaoZC) {
		YiLiaoZC = yiLiaoZC;
	}
	public String getRenQingZC() {
		return RenQingZC;
	}
	public void setRenQingZC(String renQingZC) {
		RenQingZC = renQingZC;
	}
	
	public String getNewAddWZ() {
		return NewAddWZ;
	}
	public void setNewAddWZ(String newAddWZ) {
		NewAddWZ = newAddWZ;
	}
	
	
	public String getGetHelp() {
		return GetHelp;
	}
	public void setGetHelp(String getHelp) {
		GetHelp = getHelp;
	}
	public String getGetBuTie() {
		return GetBuTie;
	}
	public void setGetBuTie(String getBuTie) {
		GetBuTie = getBuTie;
	}
	public String getXWGetWha() {
		return XWGetWha;
	}
	public void setXWGetWha(String xWGetWha) {
		XWGetWha = xWGetWha;
	}
	public int getId() {
		return id;
	}
	/**
	 * Any int is accepted, including zero and negatives, and nothing checks that ids are unique
	 * across beans.
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Setting the same uid on two beans is not prevented; any uniqueness must be enforced by the
	 * code that creates them.
	 */
	public void setUid(String uid) {
		Uid = uid;
	}
	public String getCode() {
		return Code;
	}
	public void setCode(String code) {
		Code = code;
	}
	public String getSystemName() {
		return SystemName;
	}
	public void setSystemName(String systemName) {
		SystemName = systemName;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getSfz() {
		return Sfz;
	}
	public void setSfz(String sfz) {
		Sfz = sfz;
	}
	public String getZhufangJieGou() {
		return ZhufangJieGou;
	}
	public void setZhufangJieGou(String zhufangJieGou) {
		ZhufangJieGou = zhufangJieGou;
	}
	public String getZhilaishui() {
		return Zhilaishui;
	}
	public void setZhilaishui(String zhilaishui) {
		Zhilaishui = zhilaishui;
	}
	public String getGonglu() {
		return Gonglu;
	}
	public void setGonglu(String gonglu) {
		Gonglu = gonglu;
	}
	public String getCeshuo() {
		return Ceshuo;
	}
	public void setCeshuo(String ceshuo) {
		Ceshuo = ceshuo;
	}
	public String getChanyehuazuzhi() {
		return Chanyehuazuzhi;
	}
	public void setChanyehuazuzhi(String chanyehuazuzhi) {
		Chanyehuazuzhi = chanyehuazuzhi;
	}
	public String getTongdian() {
		return Tongdian;
	}
	public void setTongdian(String tongdian) {
		Tongdian = tongdian;
	}
	public String getDianhua() {
		return Dianhua;
	}
	public void setDianhua(String dianhua) {
		Dianhua = dianhua;
	}
	public String getTuopingjihua() {
		return Tuopingjihua;
	}
	public void setTuopingjihua(String tuopingjihua) {
		Tuopingjihua = tuopingjihua;
	}
	public String getBanqianjihua() {
		return Banqianjihua;
	}
	public void setBanqianjihua(String banqianjihua) {
		Banqianjihua = banqianjihua;
	}
	public String getLiangshi() {
		return Liangshi;
	}
	public void setLiangshi(String liangshi) {
		Liangshi = liangshi;
	}
	public String getLiangshiQuekou() {
		return LiangshiQuekou;
	}
	public void setLiangshiQuekou(String liangshiQuekou) {
		LiangshiQuekou = liangshiQuekou;
	}
	public String getGaozhongsheng() {
		return Gaozhongsheng;
	}
	public void setGaozhongsheng(String gaozhongsheng) {
		Gaozhongsheng = gaozhongsheng;
	}
	public String getJiaoyuzhichu() {
		return Jiaoyuzhichu;
	}
	public void setJiaoyuzhichu(String jiaoyuzhichu) {
		Jiaoyuzhichu = jiaoyuzhichu;
	}
	public String getJiaoyufuchi() {
		return Jiaoyufuchi;
	}
	public void setJiaoyufuchi(String jiaoyufuchi) {
		Jiaoyufuchi = jiaoyufuchi;
	}
	/**
	 * Returns the lower-case field directly; the value is unrelated to getYiLiaoZC unless a caller
	 * copies one into the other.
	 */
	public String getYiliaozhichu() {
		return yiliaozhichu;
	}
	public void setYiliaozhichu(String yiliaozhichu) {
		this.yiliaozhichu = yiliaozhichu;
	}
	public String getLaodongli() {
		return Laodongli;
	}
	public void setLaodongli(String laodongli) {
		Laodongli = laodongli;
	}
	public String getZuowushouru() {
		return Zuowushouru;
	}
	public void setZuowushouru(String zuowushouru) {
		Zuowushouru = zuowushouru;
	}
	public String getChumuyeshouru() {
		return Chumuyeshouru;
	}
	public void setChumuyeshouru(String chumuyeshouru) {
		Chumuyeshouru = chumuyeshouru;
	}
	public String getWugongshouru() {
		return Wugongshouru;
	}
	public void setWugongshouru(String wugongshouru) {
		Wugongshouru = wugongshouru;
	}
	public String getJiuzhushouru() {
		return Jiuzhushouru;
	}
	public void setJiuzhushouru(String jiuzhushouru) {
		Jiuzhushouru = jiuzhushouru;
	}
	public String getXiangmuzhiling() {
		return Xiangmuzhiling;
	}
	public void setXiangmuzhiling(String xiangmuzhiling) {
		Xiangmuzhiling = xiangmuzhiling;
	}
	public String getTianbiaoren() {
		return Tianbiaoren;
	}
	public void setTianbiaoren(String tianbiaoren) {
		Tianbiaoren = tianbiaoren;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getTelPhone() {
		return TelPhone;
	}
	public void setTelPhone(String telPhone) {
		TelPhone = telPhone;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Returns the stored text unchanged, with no parsing or validation of its format.
	 */
	public String getJwd() {
		return Jwd;
	}
	public void setJwd(String jwd) {
		Jwd = jwd;
	}

	public String getJwd_str() {
		return Jwd_str;
	}
	public void setJwd_str(String jwd_str) {
		Jwd_str = jwd_str;
	}
	/**
	 * Returns the empty string for a slot that was never assigned, so callers can only detect a
	 * missing photo by checking for empty (or null, if null was set).
	 */
	public String getImg1path() {
		return img1path;
	}
	public void setImg1path(String img1path) {
		this.img1path = img1path;
	}
	public String getImg2path() {
		return img2path;
	}
	public void setImg2path(String img2path) {
		this.img2path = img2path;
	}
	public String getImg3path() {
		return img3path;
	}
	public void setImg3path(String img3path) {
		this.img3path = img3path;
	}
	public String getImg4path() {
		return img4path;
	}
	public void setImg4path(String img4path) {
		this.img4path = img4path;
	}
	public String getImg5path() {
		return img5path;
	}
	public void setImg5path(String img5path) {
		this.img5path = img5path;
	}
	public String getImg6path() {
		return img6path;
	}
	public void setImg6path(String img6path) {
		this.img6path = img6path;
	}
	public String getImg7path() {
		return img7path;
	}
	public void setImg7path(String img7path) {
		this.img7path = img7path;
	}
	public String getImg8path() {
		return img8path;
	}
	public void setImg8path(String img8path) {
		this.img8path = img8path;
	}
	public String getImg9path() {
		return img9path;
	}
	public void setImg9path(String img9path) {
		this.img9path = img9path;
	}

}
