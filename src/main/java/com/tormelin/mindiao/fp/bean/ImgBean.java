/*
 * Holds one photo entry, made up of a path, a text note, an optional Bitmap and three Boolean
 * flags, with plain accessors and no logic.
 */
package com.tormelin.mindiao.fp.bean;

import android.graphics.Bitmap;

public class ImgBean {

	private String id;
	private String Imgpath="";
	private String infor;
	private Bitmap imgbitmap;
	/**
	 * This flag has no initialiser and so starts as null. Unboxing getIscamera() in a condition
	 * throws NullPointerException until setIscamera has been called; islocality and isUP start as
	 * false instead.
	 */
	private Boolean iscamera;
	private Boolean islocality = false;
	private Boolean isUP = false;
	
	
	public Boolean getIslocality() {
		return islocality;
	}
	public void setIslocality(Boolean islocality) {
		this.islocality = islocality;
	}
	
	

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getImgpath() {
		return Imgpath;
	}
	public void setImgpath(String imgpath) {
		Imgpath = imgpath;
	}
	public String getInfor() {
		return infor;
	}
	public void setInfor(String infor) {
		this.infor = infor;
	}
	public Bitmap getImgbitmap() {
		return imgbitmap;
	}
	public void setImgbitmap(Bitmap imgbitmap) {
		this.imgbitmap = imgbitmap;
	}
	
	
	public Boolean getIscamera() {
		return iscamera;
	}
	public void setIscamera(Boolean iscamera) {
		this.iscamera = iscamera;
	}
	
	
	
	public Boolean getIsUP() {
		return isUP;
	}
	public void setIsUP(Boolean isUP) {
		this.isUP = isUP;
	}
	
}
