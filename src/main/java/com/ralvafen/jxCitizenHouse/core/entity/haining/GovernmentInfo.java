/*
 * Reads a code, a message and a list of Zfsx records through getters only; no setters are
 * declared, so the fields stay null unless assigned outside these methods.
 */
package com.ralvafen.jxCitizenHouse.core.entity.haining;

import java.util.List;

public class GovernmentInfo {

	private String code;
	private String message;
	private List<Zfsx> zfsxList;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public List<Zfsx> getZfsxList() {
		return zfsxList;
	}

	/**
	 * Zfsx is a non-static inner class, so creating one needs an enclosing GovernmentInfo
	 * instance.
	 */
	public class Zfsx {
		private String fbsj;//发布时间
		private String cffs;//处罚方式
		private String fbdw;//发布单位
		private String wgnr;//违规内容
		public String getWgnr() {
			return wgnr;
		}

		public String getFbsj() {
			return fbsj;
		}

		public String getCffs() {
			return cffs;
		}

		public String getFbdw() {
			return fbdw;
		}

	}

}
