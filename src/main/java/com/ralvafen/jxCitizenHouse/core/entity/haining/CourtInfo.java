/*
 * Holds a result made of a code, a message and two lists of records, each record a set of text
 * fields kept in a static nested class. Every member is a plain getter or setter with no checks,
 * so the lists are stored and returned by reference and any field never set reads as null.
 */
package com.ralvafen.jxCitizenHouse.core.entity.haining;

import java.util.List;

public class CourtInfo {

	private String code;
	private String message;
	/**
	 * The list kept is the very object passed to setSxzxList, so later changes made through either
	 * reference show in both.
	 */
	private List<SxzxListBean> sxzxList;
	private List<XsajListBean> xsajList;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<SxzxListBean> getSxzxList() {
		return sxzxList;
	}

	public void setSxzxList(List<SxzxListBean> sxzxList) {
		this.sxzxList = sxzxList;
	}

	public List<XsajListBean> getXsajList() {
		return xsajList;
	}

	public void setXsajList(List<XsajListBean> xsajList) {
		this.xsajList = xsajList;
	}

	/**
	 * Static nested, so an instance can be made without a CourtInfo; all five fields are Strings
	 * with no parsing or validation.
	 */
	public static class SxzxListBean {

		private String lasj;
		private String ydf;
		private String ylx;
		private String zxfy;
		private String zxyj;

		public String getZxyj() {
			return zxyj;
		}

		public void setZxyj(String zxyj) {
			this.zxyj = zxyj;
		}

		public String getLasj() {
			return lasj;
		}

		public void setLasj(String lasj) {
			this.lasj = lasj;
		}

		public String getZxfy() {
			return zxfy;
		}

		public void setZxfy(String zxfy) {
			this.zxfy = zxfy;
		}

		public String getYdf() {
			return ydf;
		}

		public void setYdf(String ydf) {
			this.ydf = ydf;
		}

		public String getYlx() {
			return ylx;
		}

		public void setYlx(String ylx) {
			this.ylx = ylx;
		}

	}

	/**
	 * Shares the lasj field name with SxzxListBean but is a separate type, and the two lists are
	 * never merged here.
	 */
	public static class XsajListBean {

		private String lasj;
		private String pcqk;
		private String slfy;
		private String zzm;

		public String getZzm() {
			return zzm;
		}

		public void setZzm(String zzm) {
			this.zzm = zzm;
		}

		public String getLasj() {
			return lasj;
		}

		public void setLasj(String lasj) {
			this.lasj = lasj;
		}

		public String getPcqk() {
			return pcqk;
		}

		public void setPcqk(String pcqk) {
			this.pcqk = pcqk;
		}

		public String getSlfy() {
			return slfy;
		}

		public void setSlfy(String slfy) {
			this.slfy = slfy;
		}

	}

}
