/*
 * Holds one result as a mutable wrapper of a text message, a text code and a nested DataBean whose
 * eighteen fields are all strings. Every accessor only reads or writes its own field, with no
 * checks or conversion, so a field left unset reads back as null. A caller fills the wrapper
 * through its setters and then reaches the record through getData, which returns null until
 * setData has been called.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

public class CivilEntity {

    private String message;
    private DataBean data;
    /**
     * The code is text, not a number, so a check against an expected value must use equals rather
     * than ==, which compares references.
     */
    private String code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Static nested, so a DataBean can be built and filled without any CivilEntity instance, and
     * it keeps no link back to a wrapper.
     */
    public static class DataBean {
        /**
         * Closedres : azaz
         * Capacity : z
         * Filingtime : zz
         * Casenumber : zz
         * concernedaddress : z
         * concernedname : zzz
         * concernedCard_id : zzz
         * Closedway : az
         * HearCourts : z
         * Litigantlawsuitstatus : z
         * effectivedate : zz
         */

        private String Closedres;
        /**
         * A field that starts with a capital letter differs from the name an accessor-based mapper
         * derives: getCapacity gives the bean property capacity, while a field-based mapper sees
         * Capacity.
         */
        private String Capacity;
        /**
         * Dates such as this one, effectivedate and ClosedTime are raw text, and nothing here
         * parses or checks their format. A caller that compares or sorts them must parse them
         * first.
         */
        private String Filingtime;
        private String Casenumber;
        private String concernedaddress;
        private String concernedname;
        private String concernedCard_id;
        private String Closedway;
        private String HearCourts;
        private String Litigantlawsuitstatus;
        private String effectivedate;
        private String Closedbehavior;
        private String Partycategory;
        private String casedescribe;
        /**
         * Kept as text although it names an amount, so any arithmetic needs an explicit parse, and
         * that parse throws for empty or non-numeric text.
         */
        private String ClosedAmount;
        private String concernedTelephone;
        private String Resultsofmarriage;
        private String ClosedTime;

        public String getClosedTime() {
            return ClosedTime;
        }

        /**
         * No this. prefix is needed because the parameter closedTime differs in case from the
         * field ClosedTime, and Java names are case-sensitive. The other setters reuse the field's
         * exact name and would assign the parameter to itself without this.
         */
        public void setClosedTime(String closedTime) {
            ClosedTime = closedTime;
        }

        public String getResultsofmarriage() {
            return Resultsofmarriage;
        }

        public void setResultsofmarriage(String Resultsofmarriage) {
            this.Resultsofmarriage = Resultsofmarriage;
        }

        public String getConcernedTelephone() {
            return concernedTelephone;
        }

        public void setConcernedTelephone(String concernedTelephone) {
            this.concernedTelephone = concernedTelephone;
        }

        public String getPartycategory() {
            return Partycategory;
        }

        public void setPartycategory(String Partycategory) {
            this.Partycategory = Partycategory;
        }

        public String getCasedescribe() {
            return casedescribe;
        }

        public void setCasedescribe(String casedescribe) {
            this.casedescribe = casedescribe;
        }

        /**
         * The accessor keeps the underscore, so the bean property derived from getConcernedCard_id
         * is concernedCard_id; a rename must change the field, getter and setter together.
         */
        public String getConcernedCard_id() {
            return concernedCard_id;
        }

        public void setConcernedCard_id(String concernedCard_id) {
            this.concernedCard_id = concernedCard_id;
        }

        public String getClosedAmount() {
            return ClosedAmount;
        }

        public void setClosedAmount(String ClosedAmount) {
            this.ClosedAmount = ClosedAmount;
        }

        public String getFilingtime() {
            return Filingtime;
        }

        public void setFilingtime(String Filingtime) {
            this.Filingtime = Filingtime;
        }

        public String getConcernedaddress() {
            return concernedaddress;
        }

        public void setConcernedaddress(String concernedaddress) {
            this.concernedaddress = concernedaddress;
        }

        public String getClosedbehavior() {
            return Closedbehavior;
        }

        public void setClosedbehavior(String Closedbehavior) {
            this.Closedbehavior = Closedbehavior;
        }

        public String getHearCourts() {
            return HearCourts;
        }

        public void setHearCourts(String HearCourts) {
            this.HearCourts = HearCourts;
        }

        public String getConcernedname() {
            return concernedname;
        }

        public void setConcernedname(String concernedname) {
            this.concernedname = concernedname;
        }

        public String getCapacity() {
            return Capacity;
        }

        public void setCapacity(String Capacity) {
            this.Capacity = Capacity;
        }

        public String getCasenumber() {
            return Casenumber;
        }

        public void setCasenumber(String Casenumber) {
            this.Casenumber = Casenumber;
        }

        public String getLitigantlawsuitstatus() {
            return Litigantlawsuitstatus;
        }

        public void setLitigantlawsuitstatus(String Litigantlawsuitstatus) {
            this.Litigantlawsuitstatus = Litigantlawsuitstatus;
        }

        public String getClosedway() {
            return Closedway;
        }

        public void setClosedway(String Closedway) {
            this.Closedway = Closedway;
        }

        public String getEffectivedate() {
            return effectivedate;
        }

        public void setEffectivedate(String effectivedate) {
            this.effectivedate = effectivedate;
        }

        public String getClosedres() {
            return Closedres;
        }

        public void setClosedres(String Closedres) {
            this.Closedres = Closedres;
        }
    }
}
