/*
 * Holds one public utility cost record as five read-only String fields. There are no setters or
 * constructor arguments, so the fields stay null unless something fills them by reflection, as a
 * JSON parser does.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

/**
 * 公共事业费用记录
 */
public class PublicCostEntity {

    private String name;
    private String time;
    private String loadingtableaddress;
    private String monthlyusage;
    private String monthlyusageamount;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getLoadingtableaddress() {
        return loadingtableaddress;
    }

    public String getMonthlyusage() {
        return monthlyusage;
    }

    public String getMonthlyusageamount() {
        return monthlyusageamount;
    }
}
