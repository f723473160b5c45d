/*
 * Holds a code, a message and a list of Gysy records, readable only through getters since no
 * setters are declared.
 */
package com.ralvafen.jxCitizenHouse.core.entity.haining;

import java.util.List;

public class GysyInfo {

	private String code;
	private String message;
	private List<Gysy> gysxList;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * The getter is named getGysy but returns the gysxList field, so a property-based lookup sees
	 * gysy rather than gysxList.
	 */
	public List<Gysy> getGysy() {
		return gysxList;
	}

	public static class Gysy {

		private String tjsj;//上传时间
		private String fbdw;//发布单位
		private String wgnr;//完善内容

		public String getWgnr() {
			return wgnr;
		}

		public String getTjsj() {
			return tjsj;
		}

		public String getFbdw() {
			return fbdw;
		}
	}
}
