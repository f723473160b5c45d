/*
 * Plain holder for one dial band: a name and an int score range; nothing here checks that min ≤
 * max or that bands do not overlap.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.haining;

/**
 * 信用表盘上的一段：名称和分数区间 [min, max]
 */
public class SesameItemModel {

    private String area;
    private int min;
    private int max;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }
}
