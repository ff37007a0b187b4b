/*
 * Plain data holder for one survey question or option, with a getter and setter per field and no
 * logic of its own. Nearly every value is a String, including flags such as "1"/"0", so callers
 * compare text; only isceshi is a boolean. Fields without an initializer start as null, while
 * answer, MaxSelect, hasvisibility and changevisibility start with the values shown.
 */
package com.tormelin.mindiao.question.bean;

public class QuestionBean {
	/** 题库 */
	private String title;
	/**
	 * Null until setTime is called, and no format is enforced here.
	 */
	private String time;
	private String content;// 题目
	private String answer = ""; // 答案 (单选 一个选项的id 多选 选项id 集合)
	private String question;// 题目选项
	private String num;
	/**
	 * Defaults to "" rather than null, so getMaxSelect returns a non-null value before any set.
	 */
	private String MaxSelect = "";
	/** 1.表示隐藏选项的输入框 0.表示显示选项输入框 */
	private String hasvisibility = "1";
	/**
	 * Starts at "1" like hasvisibility, but the two are set and read independently.
	 */
	private String changevisibility="1";
	/** 表示是否是在考试状态 */
	private boolean isceshi=false;
	/** 题目选项中是否包含备注 */
	private String IsRemark;
	/** 题目的id */
	private String id;
	/** 是否可以多选 **/
	private String ismore;
	/** 是否必答 1.必答 0.非必答 */
	private String isanswer;
	/** 1.表示当前选项是选中状态 */
	private String ischeck;
	/** 此选项是否已经选中 */
	private String checked;
	/**
	 * Kept separate from isanswer, and neither is derived from the other in this class.
	 */
	private String mustanswer;
	/** 有关联题的选项Id字符串 */
	private String RelationQuestion;
	/** 关联题显示的选项Id字符串 */
	private String noSelectOption;
	/** 该选项所关联的题 */
	private String noRelationQuestion;
	
	/**
	 * Capitalized fields such as IsExit are assigned without this in their setters, because the
	 * parameter name differs by case.
	 */
	private String IsExit;
	private String resultIsOpen;
	
	public String getResultIsOpen() {
		return resultIsOpen;
	}
	public String getIsExit() {
		return IsExit;
	}
	public void setIsExit(String isExit) {
		IsExit = isExit;
	}
	public void setResultIsOpen(String resultIsOpen) {
		this.resultIsOpen = resultIsOpen;
	}
	public String getRelationQuestion() {
		return RelationQuestion;
	}
	public void setRelationQuestion(String relationQuestion) {
		RelationQuestion = relationQuestion;
	}
	public String getNoSelectOption() {
		return noSelectOption;
	}
	public void setNoSelectOption(String noSelectOption) {
		this.noSelectOption = noSelectOption;
	}
	public String getNoRelationQuestion() {
		return noRelationQuestion;
	}
	public void setNoRelationQuestion(String noRelationQuestion) {
		this.noRelationQuestion = noRelationQuestion;
	}
	public String getMustanswer() {
		return mustanswer;
	}
	public void setMustanswer(String mustanswer) {
		this.mustanswer = mustanswer;
	}
	/**
	 * Declared between the accessors but behaves like the other fields: null until setIsAsk is
	 * called.
	 */
	private String isAsk;
	public String getIsAsk() {
		return isAsk;
	}
	public void setIsAsk(String isAsk) {
		this.isAsk = isAsk;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIsmore() {
		return ismore;
	}
	public void setIsmore(String ismore) {
		this.ismore = ismore;
	}
	public String getIsanswer() {
		return isanswer;
	}
	public void setIsanswer(String isanswer) {
		this.isanswer = isanswer;
	}
	public String getIscheck() {
		return ischeck;
	}
	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}
	public String getChecked() {
		return checked;
	}
	public void setChecked(String checked) {
		this.checked = checked;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}
	/**
	 * The boolean getter puts the is prefix in front of the field name, giving isIsceshi.
	 */
	public boolean isIsceshi() {
		return isceshi;
	}
	public void setIsceshi(boolean isceshi) {
		this.isceshi = isceshi;
	}
	public String getIsRemark() {
		return IsRemark;
	}
	public void setIsRemark(String isRemark) {
		IsRemark = isRemark;
	}
	public String getMaxSelect() {
		return MaxSelect;
	}
	/**
	 * Accepts any string, including null, and replaces the "" default.
	 */
	public void setMaxSelect(String maxSelect) {
		MaxSelect = maxSelect;
	}
	public String getHasvisibility() {
		return hasvisibility;
	}
	/**
	 * There is no check that the value is "0" or "1"; whatever is passed is stored.
	 */
	public void setHasvisibility(String hasvisibility) {
		this.hasvisibility = hasvisibility;
	}
	public String getChangevisibility() {
		return changevisibility;
	}
	public void setChangevisibility(String changevisibility) {
		this.changevisibility = changevisibility;
	}

}
