/*
 * Holds one result as a text message, a text code and a nested DataBean of thirty-one string
 * fields covering the parties, the court, the amounts, the reasons for sanctions, the closing mode
 * and the execution status. Each getter returns its field and each setter overwrites it, with no
 * validation, defaulting or conversion, so every value reads null until set. Fields are
 * independent: setting one never changes another, and a caller combining them, for example amounts
 * or the closing mode with its details, must do that itself after reading through getData.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

public class ExecutionEntity {

    private String message;
    private DataBean data;
    /**
     * Text, not a number, so match it with equals instead of ==.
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
     * Static nested, so an instance can be made without an ExecutionEntity; no format is fixed
     * here for any of its fields.
     */
    public static class DataBean {

        private String requestitem;
        /**
         * A String whose name starts with is. Bean introspection treats only a boolean getter
         * named isX as that form, so here the property comes from getIsPerformancecompleted and is
         * named isPerformancecompleted, and its value must be compared as text.
         */
        private String isPerformancecompleted;
        /**
         * Amountborne, Amountperformed and ThisexecutionAmount are amounts held as text, so
         * compare them only after parsing. As strings, "100".compareTo("40") is negative because
         * the comparison goes character by character, while the numbers order the other way.
         */
        private String Amountborne;
        private String Amountperformed;
        /**
         * fineReasons, detentionReasons, shortdetentionReasons and otherSanctionReasons are
         * separate free-text fields. Nothing makes them exclusive, so any combination may be set
         * or left null.
         */
        private String fineReasons;
        private String detentionReasons;
        private String Partyname;
        private String Partyaddress;
        /**
         * The capital letter makes the accessor-derived property casenumber while a field-based
         * mapper sees Casenumber; keep both in mind when renaming.
         */
        private String Casenumber;
        private String ThisexecutionAmount;
        /**
         * Filing and closing times are raw text; parse them before comparing or doing any date
         * arithmetic.
         */
        private String Filingtime;
        private String casedescribe;
        private String executiveCourts;
        /**
         * Closedmode and Closedmodedetails are set independently; changing one leaves the other as
         * it was.
         */
        private String Closedmode;
        private String Specificmatterplace;
        private String Validcertificate;
        private String burdenbehavior;
        private String Behaviorperformance;
        private String performedbehavior;
        /**
         * Kept as text, so leading zeros, spaces and plus signs survive, which a numeric type
         * would drop.
         */
        private String partyTelephone;
        private String shortdetentionReasons;
        private String Dishonestyinfo;
        private String Closedmodedetails;
        private String performedthing;
        /**
         * The underscore carries into getCertificateCard_id and setCertificateCard_id, so the
         * derived property name keeps it too.
         */
        private String certificateCard_id;
        private String burdenthing;
        private String contentexecution;
        /**
         * Field, getter and setter share this exact spelling, so a rename has to change all three
         * together to keep the property name matching.
         */
        private String ransferCharge;
        private String executionstatus;
        private String otherSanctionReasons;
        private String ClosedTime;

        public String getClosedTime() {
            return ClosedTime;
        }

        /**
         * Replaces any earlier value outright; passing null clears it, and no prior value is kept.
         */
        public void setClosedTime(String ClosedTime) {
            this.ClosedTime = ClosedTime;
        }

        /**
         * executionstatus is free text; no set of allowed values is enforced here.
         */
        public String getExecutionstatus() {
            return executionstatus;
        }

        public void setExecutionstatus(String executionstatus) {
            this.executionstatus = executionstatus;
        }

        public String getOtherSanctionReasons() {
            return otherSanctionReasons;
        }

        public void setOtherSanctionReasons(String otherSanctionReasons) {
            this.otherSanctionReasons = otherSanctionReasons;
        }

        public String getDishonestyinfo() {
            return Dishonestyinfo;
        }

        public void setDishonestyinfo(String Dishonestyinfo) {
            this.Dishonestyinfo = Dishonestyinfo;
        }

        public String getBurdenthing() {
            return burdenthing;
        }

        public void setBurdenthing(String burdenthing) {
            this.burdenthing = burdenthing;
        }

        public String getShortdetentionReasons() {
            return shortdetentionReasons;
        }

        public void setShortdetentionReasons(String shortdetentionReasons) {
            this.shortdetentionReasons = shortdetentionReasons;
        }

        public String getCasedescribe() {
            return casedescribe;
        }

        public void setCasedescribe(String casedescribe) {
            this.casedescribe = casedescribe;
        }

        public String getCertificateCard_id() {
            return certificateCard_id;
        }

        public void setCertificateCard_id(String certificateCard_id) {
            this.certificateCard_id = certificateCard_id;
        }

        public String getContentexecution() {
            return contentexecution;
        }

        public void setContentexecution(String contentexecution) {
            this.contentexecution = contentexecution;
        }

        public String getFilingtime() {
            return Filingtime;
        }

        public void setFilingtime(String Filingtime) {
            this.Filingtime = Filingtime;
        }

        public String getBehaviorperformance() {
            return Behaviorperformance;
        }

        public void setBehaviorperformance(String Behaviorperformance) {
            this.Behaviorperformance = Behaviorperformance;
        }

        public String getDetentionReasons() {
            return detentionReasons;
        }

        public void setDetentionReasons(String detentionReasons) {
            this.detentionReasons = detentionReasons;
        }

        public String getPerformedbehavior() {
            return performedbehavior;
        }

        public void setPerformedbehavior(String performedbehavior) {
            this.performedbehavior = performedbehavior;
        }

        public String getIsPerformancecompleted() {
            return isPerformancecompleted;
        }

        public void setIsPerformancecompleted(String isPerformancecompleted) {
            this.isPerformancecompleted = isPerformancecompleted;
        }

        public String getAmountborne() {
            return Amountborne;
        }

        public void setAmountborne(String Amountborne) {
            this.Amountborne = Amountborne;
        }

        public String getRansferCharge() {
            return ransferCharge;
        }

        public void setRansferCharge(String ransferCharge) {
            this.ransferCharge = ransferCharge;
        }

        public String getExecutiveCourts() {
            return executiveCourts;
        }

        public void setExecutiveCourts(String executiveCourts) {
            this.executiveCourts = executiveCourts;
        }

        public String getSpecificmatterplace() {
            return Specificmatterplace;
        }

        public void setSpecificmatterplace(String Specificmatterplace) {
            this.Specificmatterplace = Specificmatterplace;
        }

        public String getPartyaddress() {
            return Partyaddress;
        }

        public void setPartyaddress(String Partyaddress) {
            this.Partyaddress = Partyaddress;
        }

        public String getValidcertificate() {
            return Validcertificate;
        }

        public void setValidcertificate(String Validcertificate) {
            this.Validcertificate = Validcertificate;
        }

        public String getFineReasons() {
            return fineReasons;
        }

        public void setFineReasons(String fineReasons) {
            this.fineReasons = fineReasons;
        }

        public String getClosedmode() {
            return Closedmode;
        }

        public void setClosedmode(String Closedmode) {
            this.Closedmode = Closedmode;
        }

        public String getBurdenbehavior() {
            return burdenbehavior;
        }

        public void setBurdenbehavior(String burdenbehavior) {
            this.burdenbehavior = burdenbehavior;
        }

        public String getPerformedthing() {
            return performedthing;
        }

        public void setPerformedthing(String performedthing) {
            this.performedthing = performedthing;
        }

        public String getPartyTelephone() {
            return partyTelephone;
        }

        public void setPartyTelephone(String partyTelephone) {
            this.partyTelephone = partyTelephone;
        }

        public String getAmountperformed() {
            return Amountperformed;
        }

        public void setAmountperformed(String Amountperformed) {
            this.Amountperformed = Amountperformed;
        }

        public String getRequestitem() {
            return requestitem;
        }

        public void setRequestitem(String requestitem) {
            this.requestitem = requestitem;
        }

        public String getPartyname() {
            return Partyname;
        }

        public void setPartyname(String Partyname) {
            this.Partyname = Partyname;
        }

        public String getClosedmodedetails() {
            return Closedmodedetails;
        }

        public void setClosedmodedetails(String Closedmodedetails) {
            this.Closedmodedetails = Closedmodedetails;
        }

        public String getCasenumber() {
            return Casenumber;
        }

        public void setCasenumber(String Casenumber) {
            this.Casenumber = Casenumber;
        }

        public String getThisexecutionAmount() {
            return ThisexecutionAmount;
        }

        public void setThisexecutionAmount(String ThisexecutionAmount) {
            this.ThisexecutionAmount = ThisexecutionAmount;
        }
    }
}
