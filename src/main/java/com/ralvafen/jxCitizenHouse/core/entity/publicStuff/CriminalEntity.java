/*
 * Holds one result as a text message, a text code and a nested DataBean of thirty-one string
 * fields covering parties, charges, sentence and probation terms, deprived rights, compensation
 * and closing details. Each field sits behind a plain getter and setter with no checks, so counts,
 * amounts, dates and yes-or-no answers all enter and leave as strings and read null until set.
 * Filling happens through the setters in any order, since no field depends on another. The wrapper
 * reaches the record only through getData, which stays null until setData is called.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

public class CriminalEntity {

    private String message;
    private DataBean data;
    /**
     * The code is a String, so tests against an expected value must use equals; == compares
     * references and can fail for equal text.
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
     * Static nested, so it can be created and filled on its own without a CriminalEntity instance.
     */
    public static class DataBean {
        /**
         * litigantsname :
         * Casenumber : nhz
         * SentenceStarttime : 2017-12-29
         * judgment : 终审
         * litigantsCard_id :
         * Sentence_month : 1
         * Sentence_year : 1
         * and_accessorypunishment : NA
         * Closedway : 发送至部队
         * address : NA
         * casedescription : NG
         * executionCourt : ZHVCD
         * mainPunishmentType : 死刑、无期徒刑、减刑
         * Filingtime :
         * mainCharge : ni
         * isCivilaction : 是
         * Amountcompensation : 66
         * effectivetime : zhz
         * FollowSentencingResults : 是
         * probation_year : 1
         * probation_month : 1
         * personalpropertyamount : hh
         * deprivedrights_year : L
         * deprivedrights_month : 老
         * deprivedrights_lifeString :  暂缺 409-限制减刑犯
         * andAccessorypunishment : 三年以上有期徒刑缓刑
         * proposeTotalcompensation : cc
         * probationType : nn
         */

        private String litigantsname;
        /**
         * Capitalized fields like this one map to lower-case bean properties through their
         * accessors: getCasenumber yields casenumber, while a field-based mapper sees Casenumber.
         */
        private String Casenumber;
        /**
         * Held as text. LocalDate.parse accepts only ISO year-month-day text like the sample above
         * and throws DateTimeParseException for any other shape, empty text included.
         */
        private String SentenceStarttime;
        private String judgment;
        private String litigantsCard_id;
        /**
         * Sentence_month and Sentence_year are separate strings with no link between them. Turning
         * either into a number takes Integer.parseInt, where "1" gives 1 but empty, null or
         * non-digit text throws NumberFormatException.
         */
        private String Sentence_month;
        private String Sentence_year;
        private String Closedway;
        private String address;
        private String executionCourt;
        private String mainPunishmentType;
        /**
         * amountfine, Amountcompensation, personalpropertyamount and proposeTotalcompensation are
         * all amounts stored as text. new BigDecimal(value) gives exact arithmetic and also throws
         * NumberFormatException on text that is not a number.
         */
        private String amountfine;
        private String Filingtime;
        private String mainCharge;
        /**
         * Held as text rather than boolean, and the sample above shows a word, not true or false,
         * so a test must compare strings with equals. A null here only means the setter was never
         * called.
         */
        private String isCivilaction;
        private String Amountcompensation;
        /**
         * probation_year and probation_month pair up like the sentence fields and have the same
         * parsing rules; setting one does not touch the other.
         */
        private String probation_year;
        private String Casedescription;
        private String effectivetime;
        /**
         * Also a yes-or-no answer kept as text, so the same string-comparison rule applies as for
         * isCivilaction.
         */
        private String FollowSentencingResults;
        private String probation_month;
        private String personalpropertyamount;
        /**
         * deprivedrights_year, deprivedrights_month and deprivedrights_lifeString are three
         * independent strings; nothing here checks that they agree with one another.
         */
        private String deprivedrights_year;
        private String deprivedrights_month;
        private String deprivedrights_lifeString;
        private String andAccessorypunishment;
        private String proposeTotalcompensation;
        private String probationType;
        /**
         * term and SingleAddPunishment are free text with no format fixed by this class.
         */
        private String term;
        private String SingleAddPunishment;
        private String ClosedTime;

        public String getClosedTime() {
            return ClosedTime;
        }

        /**
         * The this. prefix is needed because the parameter shares the field's exact name; without
         * it the parameter would be assigned to itself and the field would stay null.
         */
        public void setClosedTime(String ClosedTime) {
            this.ClosedTime = ClosedTime;
        }

        public String getJudgment() {
            return judgment;
        }

        public void setJudgment(String judgment) {
            this.judgment = judgment;
        }

        public String getProbationType() {
            return probationType;
        }

        public void setProbationType(String probationType) {
            this.probationType = probationType;
        }

        public String getSentenceStarttime() {
            return SentenceStarttime;
        }

        public void setSentenceStarttime(String SentenceStarttime) {
            this.SentenceStarttime = SentenceStarttime;
        }

        public String getAmountcompensation() {
            return Amountcompensation;
        }

        public void setAmountcompensation(String Amountcompensation) {
            this.Amountcompensation = Amountcompensation;
        }

        /**
         * The accessor keeps the underscore, so its derived bean property is
         * deprivedrights_lifeString; a rename must change the field, getter and setter together.
         */
        public String getDeprivedrights_lifeString() {
            return deprivedrights_lifeString;
        }

        public void setDeprivedrights_lifeString(String deprivedrights_lifeString) {
            this.deprivedrights_lifeString = deprivedrights_lifeString;
        }

        public String getDeprivedrights_year() {
            return deprivedrights_year;
        }

        public void setDeprivedrights_year(String deprivedrights_year) {
            this.deprivedrights_year = deprivedrights_year;
        }

        public String getMainCharge() {
            return mainCharge;
        }

        public void setMainCharge(String mainCharge) {
            this.mainCharge = mainCharge;
        }

        public String getFilingtime() {
            return Filingtime;
        }

        public void setFilingtime(String Filingtime) {
            this.Filingtime = Filingtime;
        }

        public String getPersonalpropertyamount() {
            return personalpropertyamount;
        }

        public void setPersonalpropertyamount(String personalpropertyamount) {
            this.personalpropertyamount = personalpropertyamount;
        }

        public String getDeprivedrights_month() {
            return deprivedrights_month;
        }

        public void setDeprivedrights_month(String deprivedrights_month) {
            this.deprivedrights_month = deprivedrights_month;
        }

        public String getAmountfine() {
            return amountfine;
        }

        public void setAmountfine(String amountfine) {
            this.amountfine = amountfine;
        }

        public String getLitigantsname() {
            return litigantsname;
        }

        public void setLitigantsname(String litigantsname) {
            this.litigantsname = litigantsname;
        }

        public String getSentence_month() {
            return Sentence_month;
        }

        public void setSentence_month(String Sentence_month) {
            this.Sentence_month = Sentence_month;
        }

        public String getClosedway() {
            return Closedway;
        }

        public void setClosedway(String Closedway) {
            this.Closedway = Closedway;
        }

        public String getMainPunishmentType() {
            return mainPunishmentType;
        }

        public void setMainPunishmentType(String mainPunishmentType) {
            this.mainPunishmentType = mainPunishmentType;
        }

        public String getIsCivilaction() {
            return isCivilaction;
        }

        public void setIsCivilaction(String isCivilaction) {
            this.isCivilaction = isCivilaction;
        }

        /**
         * effectivetime is text like the other time fields, so ordering by it compares characters,
         * not instants, unless it is parsed first.
         */
        public String getEffectivetime() {
            return effectivetime;
        }

        public void setEffectivetime(String effectivetime) {
            this.effectivetime = effectivetime;
        }

        public String getCasedescription() {
            return Casedescription;
        }

        public void setCasedescription(String Casedescription) {
            this.Casedescription = Casedescription;
        }

        public String getFollowSentencingResults() {
            return FollowSentencingResults;
        }

        public void setFollowSentencingResults(String FollowSentencingResults) {
            this.FollowSentencingResults = FollowSentencingResults;
        }

        public String getExecutionCourt() {
            return executionCourt;
        }

        public void setExecutionCourt(String executionCourt) {
            this.executionCourt = executionCourt;
        }

        public String getProbation_year() {
            return probation_year;
        }

        public void setProbation_year(String probation_year) {
            this.probation_year = probation_year;
        }

        public String getLitigantsCard_id() {
            return litigantsCard_id;
        }

        public void setLitigantsCard_id(String litigantsCard_id) {
            this.litigantsCard_id = litigantsCard_id;
        }

        public String getProbation_month() {
            return probation_month;
        }

        public void setProbation_month(String probation_month) {
            this.probation_month = probation_month;
        }

        public String getSingleAddPunishment() {
            return SingleAddPunishment;
        }

        public void setSingleAddPunishment(String SingleAddPunishment) {
            this.SingleAddPunishment = SingleAddPunishment;
        }

        public String getTerm() {
            return term;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAndAccessorypunishment() {
            return andAccessorypunishment;
        }

        public void setAndAccessorypunishment(String andAccessorypunishment) {
            this.andAccessorypunishment = andAccessorypunishment;
        }

        public String getProposeTotalcompensation() {
            return proposeTotalcompensation;
        }

        public void setProposeTotalcompensation(String proposeTotalcompensation) {
            this.proposeTotalcompensation = proposeTotalcompensation;
        }

        public String getCasenumber() {
            return Casenumber;
        }

        public void setCasenumber(String Casenumber) {
            this.Casenumber = Casenumber;
        }

        public String getSentence_year() {
            return Sentence_year;
        }

        public void setSentence_year(String Sentence_year) {
            this.Sentence_year = Sentence_year;
        }
    }
}
