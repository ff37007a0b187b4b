/*
 * Holds one questionnaire question: its text, content, answer, limits and the flags that control
 * how the question is shown and checked. Most flags are Strings rather than booleans. Many start
 * with defaults ("" or "1"), so their getters return those values on a new object. The class has
 * only accessors and no logic tying the fields together.
 */
package com.tormelin.mindiao.bean;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so the whole object can go through Java serialization.
 */
public class QuestionBean implements Serializable {
	/**
	 * answer and MaxSelect start as "", while the other fields in this declaration start null
	 * until set.
	 */
	private String id, ismore, isanswer, ischeck, checked, title, time,
			content, question, answer = "", num, MaxSelect = "";
	/**
	 * Flags are stored as text, and these four start as "1".
	 */
	private String hasvisibility = "1";// 是否可见
	private String changevisibility = "1";// 是否可更改可见
	private String isaddr = "1";// 是否地址
	private String issex = "1";// 设置性别
	/**
	 * The only boolean field; its getter follows the bean pattern as isIsceshi.
	 */
	private boolean isceshi = false;
	private String Link = "";//链接
	private String AskLink = "";
	public String getAskLink() {
		return AskLink;
	}

	public void setAskLink(String askLink) {
		AskLink = askLink;
	}

	/**
	 * isRight and isAsk start as "", while IsExit below starts null.
	 */
	private String isRight="";
	private String isAsk="";
	private String IsExit;
	public String getIsExit() {
		return IsExit;
	}

	public void setIsExit(String isExit) {
		IsExit = isExit;
	}

	public String getIsAsk() {
		return isAsk;
	}

	public void setIsAsk(String isAsk) {
		this.isAsk = isAsk;
	}

	/**
	 * Starts null, unlike the empty-string text fields around it.
	 */
	private String resultIsOpen;
	public String getResultIsOpen() {
		return resultIsOpen;
	}

	public void setResultIsOpen(String resultIsOpen) {
		this.resultIsOpen = resultIsOpen;
	}

	private String noRelationQuestion = "";//被关联问题还未答   
	private String mustanswer = "";//必答或非必答
	private String noSelectOption = "";//选择了不该选的选项
	private String RelationQuestion = "";//具体问的哪道题
	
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
	 * Returns false until setIsceshi(true) is called.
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

	/**
	 * Returns "" rather than null on a new object because of its initializer.
	 */
	public String getMaxSelect() {
		return MaxSelect;
	}

	public void setMaxSelect(String maxSelect) {
		MaxSelect = maxSelect;
	}

	public String getHasvisibility() {
		return hasvisibility;
	}

	public void setHasvisibility(String hasvisibility) {
		this.hasvisibility = hasvisibility;
	}

	public String getChangevisibility() {
		return changevisibility;
	}

	public void setChangevisibility(String changevisibility) {
		this.changevisibility = changevisibility;
	}

	public String getIsaddr() {
		return isaddr;
	}

	public void setIsaddr(String isaddr) {
		this.isaddr = isaddr;
	}

	public String getIssex() {
		return issex;
	}

	public void setIssex(String issex) {
		this.issex = issex;
	}

	public String getLink() {
		return Link;
	}

	public void setLink(String link) {
		Link = link;
	}

	public String getIsRight() {
		return isRight;
	}

	public void setIsRight(String isRight) {
		this.isRight = isRight;
	}

	/**
	 * Declared last, but the initializer still runs before any setter can be called, so
	 * getIsRemark returns "" on a new object.
	 */
	private String IsRemark = "";

}
