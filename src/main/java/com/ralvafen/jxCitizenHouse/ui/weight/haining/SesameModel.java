/*
 * Mutable holder for everything a credit dial is built from: the score, its assessment, the
 * overall int range, the list of bands and three caption texts. Nothing is validated or derived
 * here; readers take the values as they were set. The score is kept as a String, so any arithmetic
 * on it needs parsing by the caller.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.haining;

import java.util.ArrayList;

/**
 * 信用表盘的数据：分数、评价、总区间、各段，以及分数上方（topText）、评价下方（firstText）、底部（fourText）的文字
 */
public class SesameModel {

    private boolean having;
    private String userTotal;
    private String assess;
    /**
     * totalMin and totalMax are independent ints; no ordering between them or against the band
     * ranges is enforced.
     */
    private int totalMin;
    private int totalMax;
    private String firstText;
    private String topText;
    private String fourText;
    /**
     * Starts as an empty list rather than null, so bands can be added through the getter without a
     * setter call.
     */
    private ArrayList<SesameItemModel> sesameItemModels = new ArrayList<>();

    public boolean isHaving() {
        return having;
    }

    public void setHaving(boolean having) {
        this.having = having;
    }

    public String getUserTotal() {
        return userTotal;
    }

    public void setUserTotal(String userTotal) {
        this.userTotal = userTotal;
    }

    public String getAssess() {
        return assess;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public int getTotalMin() {
        return totalMin;
    }

    public void setTotalMin(int totalMin) {
        this.totalMin = totalMin;
    }

    public int getTotalMax() {
        return totalMax;
    }

    public void setTotalMax(int totalMax) {
        this.totalMax = totalMax;
    }

    public String getFirstText() {
        return firstText;
    }

    public void setFirstText(String firstText) {
        this.firstText = firstText;
    }

    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public String getFourText() {
        return fourText;
    }

    public void setFourText(String fourText) {
        this.fourText = fourText;
    }

    /**
     * Returns the live list, so changes made through it change this model.
     */
    public ArrayList<SesameItemModel> getSesameItemModels() {
        return sesameItemModels;
    }

    /**
     * Replaces the reference outright, with null accepted.
     */
    public void setSesameItemModels(ArrayList<SesameItemModel> sesameItemModels) {
        this.sesameItemModels = sesameItemModels;
    }
}
