/*
 * Flat holder of ten string fields, whose sample is in the comment below, with plain getters and
 * setters. No field is nested, checked or converted, so each stays null until set, and amounts,
 * dates and account numbers all stay as text.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

public class FundInfoEntity {


    /**
     * Paymentdate : 1207
     * Personalbalance : 1888.0
     * Paymentstatus : 缴存开始年月：200106;2017-11
     * Unitname :
     * Unitaccount :
     * name :
     * account :
     * Wagebase : 4100.0
     * card_id :
     * Paymentamount : 200
     */

    private String Paymentdate;
    /**
     * Balances are text. Double.parseDouble("1888.0") gives 1888.0, but Integer.parseInt on the
     * same text throws NumberFormatException because of the decimal point.
     */
    private String Personalbalance;
    /**
     * Free text that can pack more than one value, as the sample above shows; nothing here splits
     * or checks it.
     */
    private String Paymentstatus;
    private String Unitname;
    private String Unitaccount;
    private String name;
    private String account;
    /**
     * Wagebase and Paymentamount are also text, so any arithmetic on them needs a parse first, and
     * that parse throws on empty text.
     */
    private String Wagebase;
    /**
     * The underscore carries into getCard_id and setCard_id; renaming only one of them breaks the
     * pairing that accessor-based mapping uses.
     */
    private String card_id;
    private String Paymentamount;

    public String getPaymentdate() {
        return Paymentdate;
    }

    public void setPaymentdate(String Paymentdate) {
        this.Paymentdate = Paymentdate;
    }

    public String getPersonalbalance() {
        return Personalbalance;
    }

    public void setPersonalbalance(String Personalbalance) {
        this.Personalbalance = Personalbalance;
    }

    public String getPaymentstatus() {
        return Paymentstatus;
    }

    public void setPaymentstatus(String Paymentstatus) {
        this.Paymentstatus = Paymentstatus;
    }

    public String getUnitname() {
        return Unitname;
    }

    public void setUnitname(String Unitname) {
        this.Unitname = Unitname;
    }

    public String getUnitaccount() {
        return Unitaccount;
    }

    public void setUnitaccount(String Unitaccount) {
        this.Unitaccount = Unitaccount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getWagebase() {
        return Wagebase;
    }

    public void setWagebase(String Wagebase) {
        this.Wagebase = Wagebase;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getPaymentamount() {
        return Paymentamount;
    }

    public void setPaymentamount(String Paymentamount) {
        this.Paymentamount = Paymentamount;
    }
}
