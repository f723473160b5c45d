/*
 * Carries one person's record as seven String fields that are set and read through plain
 * accessors, with no checks or conversion.
 */
package com.ralvafen.jxCitizenHouse.core.entity.haining;

public class CustomerInfo {

    private String csrq;//出生日期
    /**
     * xyfs and xyys are both kept as text, so any numeric comparison needs the caller to parse
     * them first.
     */
    private String xyfs;//信用分数
    private String xyys;//信用品级
    private String name;//姓名
    private String sfzh;//身份证号
    private String hyzk;//婚姻状况
	private String rkzp;//人口照片

	public String getRkzp() {
		return rkzp;
	}

	public void setRkzp(String rkzp) {
		this.rkzp = rkzp;
	}

	public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getXyfs() {
        return xyfs;
    }

    public void setXyfs(String xyfs) {
        this.xyfs = xyfs;
    }

    public String getXyys() {
        return xyys;
    }

    public void setXyys(String xyys) {
        this.xyys = xyys;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getHyzk() {
        return hyzk;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    @Override
    public String toString() {
        return "CustomerInfo [csrq=" + csrq + ", xyfs=" + xyfs + ", xyys=" + xyys + ", name=" + name + ", sfzh=" + sfzh
                + ", hyzk=" + hyzk + "]";
    }
}
