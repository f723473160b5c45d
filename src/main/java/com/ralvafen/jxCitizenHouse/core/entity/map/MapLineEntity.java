/*
 * Wraps a list of transit line records plus an untyped FuzzyLineList value, with every field set
 * and read through plain accessors and no logic between them. Each LineListBean describes one line
 * in both travel directions, pairing up and down fields for start and end stations, first and last
 * times, interval and length. Lists and Object fields are held by reference as passed in; unset
 * references read as null and unset ints as 0.
 */
package com.ralvafen.jxCitizenHouse.core.entity.map;

import java.util.List;

public class MapLineEntity {

    /**
     * Declared as Object, so it accepts any value, list or map alike, and callers must check and
     * cast before use; no element type is enforced.
     */
    private Object FuzzyLineList;
    /**
     * Field names begin with capitals while the accessor names give JavaBeans properties such as
     * lineList, so field-based and accessor-based mapping see different names.
     */
    private List<LineListBean> LineList;

    public Object getFuzzyLineList() {
        return FuzzyLineList;
    }

    public void setFuzzyLineList(Object FuzzyLineList) {
        this.FuzzyLineList = FuzzyLineList;
    }

    public List<LineListBean> getLineList() {
        return LineList;
    }

    public void setLineList(List<LineListBean> LineList) {
        this.LineList = LineList;
    }

    /**
     * Static nested, so a LineListBean can be built without an outer MapLineEntity.
     */
    public static class LineListBean {

        /**
         * Station ids are ints and station names are Strings held separately; nothing ties an id
         * to its name, so setting one does not update the other.
         */
        private int DownEndStationId;//下行结束站ID
        private String DownEndStationName;//下行结束站
        private int DownStartStationId;//下行开始站ID
        private String DownStartStationName;//下行开始站
        /**
         * The line id is text while the station ids are ints, so comparing them needs a
         * conversion.
         */
        private String Id;//线路ID
        /**
         * Times are kept as strings and compare as text: "6:30" sorts after "10:00" because '6' is
         * greater than '1', so parse them before ordering.
         */
        private String LineDownEndTime;//下行末班车时间
        private String LineDownStartTime;//下行首班车时间
        private String LineType;//线路类型
        private String LineUpEndTime;//上行末班车时间
        private String LineUpStartTime;//上行首班车时间
        /**
         * Interval and length are ints with no unit stated here; an unset value is 0, which cannot
         * be told apart from a real zero.
         */
        private int LinedownIntervalTime;//下行间隔时间
        private int LinedownLength;//下行线路长度
        private int LineupIntervalTime;//上行间隔时间
        private int LineupLength;//上行线路长度
        private String Name;//线路名称
        /**
         * Price is an int, with NormalPrice and SeasonPrice declared further down as two more
         * ints; the three are independent and none is derived from another.
         */
        private int Price;//单次票价
        /**
         * Remark is untyped like FuzzyLineList and is returned exactly as stored.
         */
        private Object Remark;
        private String ShortName;//线路简称(主线路英文代码)
        /**
         * TicketType is a bare int, and no allowed values are listed here.
         */
        private int TicketType;//票种类型
        private int UpEndStationId;//上行结束站ID
        private String UpEndStationName;//上行结束站
        private int UpStartStationId;//上行开始站ID
        private String UpStartStationName;//上行开始站
        private String IcCard;//交通一卡通卡号
        /**
         * IsRing defaults to false; the getter isIsRing gives the JavaBeans property isRing.
         */
        private boolean IsRing;//线路是否环行

        public int getDownEndStationId() {
            return DownEndStationId;
        }

        public void setDownEndStationId(int DownEndStationId) {
            this.DownEndStationId = DownEndStationId;
        }

        public String getDownEndStationName() {
            return DownEndStationName;
        }

        public void setDownEndStationName(String DownEndStationName) {
            this.DownEndStationName = DownEndStationName;
        }

        public int getDownStartStationId() {
            return DownStartStationId;
        }

        public void setDownStartStationId(int DownStartStationId) {
            this.DownStartStationId = DownStartStationId;
        }

        public String getDownStartStationName() {
            return DownStartStationName;
        }

        public void setDownStartStationName(String DownStartStationName) {
            this.DownStartStationName = DownStartStationName;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getLineDownEndTime() {
            return LineDownEndTime;
        }

        public void setLineDownEndTime(String LineDownEndTime) {
            this.LineDownEndTime = LineDownEndTime;
        }

        public String getLineDownStartTime() {
            return LineDownStartTime;
        }

        public void setLineDownStartTime(String LineDownStartTime) {
            this.LineDownStartTime = LineDownStartTime;
        }

        public String getLineType() {
            return LineType;
        }

        public void setLineType(String LineType) {
            this.LineType = LineType;
        }

        public String getLineUpEndTime() {
            return LineUpEndTime;
        }

        public void setLineUpEndTime(String LineUpEndTime) {
            this.LineUpEndTime = LineUpEndTime;
        }

        public String getLineUpStartTime() {
            return LineUpStartTime;
        }

        public void setLineUpStartTime(String LineUpStartTime) {
            this.LineUpStartTime = LineUpStartTime;
        }

        public int getLinedownIntervalTime() {
            return LinedownIntervalTime;
        }

        public void setLinedownIntervalTime(int LinedownIntervalTime) {
            this.LinedownIntervalTime = LinedownIntervalTime;
        }

        public int getLinedownLength() {
            return LinedownLength;
        }

        public void setLinedownLength(int LinedownLength) {
            this.LinedownLength = LinedownLength;
        }

        public int getLineupIntervalTime() {
            return LineupIntervalTime;
        }

        public void setLineupIntervalTime(int LineupIntervalTime) {
            this.LineupIntervalTime = LineupIntervalTime;
        }

        public int getLineupLength() {
            return LineupLength;
        }

        public void setLineupLength(int LineupLength) {
            this.LineupLength = LineupLength;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public Object getRemark() {
            return Remark;
        }

        public void setRemark(Object Remark) {
            this.Remark = Remark;
        }

        public String getShortName() {
            return ShortName;
        }

        public void setShortName(String ShortName) {
            this.ShortName = ShortName;
        }

        public int getTicketType() {
            return TicketType;
        }

        public void setTicketType(int TicketType) {
            this.TicketType = TicketType;
        }

        public int getUpEndStationId() {
            return UpEndStationId;
        }

        public void setUpEndStationId(int UpEndStationId) {
            this.UpEndStationId = UpEndStationId;
        }

        public String getUpEndStationName() {
            return UpEndStationName;
        }

        public void setUpEndStationName(String UpEndStationName) {
            this.UpEndStationName = UpEndStationName;
        }

        public int getUpStartStationId() {
            return UpStartStationId;
        }

        public void setUpStartStationId(int UpStartStationId) {
            this.UpStartStationId = UpStartStationId;
        }

        public String getUpStartStationName() {
            return UpStartStationName;
        }

        public void setUpStartStationName(String UpStartStationName) {
            this.UpStartStationName = UpStartStationName;
        }

        public String getIcCard() {
            return IcCard;
        }

        public void setIcCard(String IcCard) {
            this.IcCard = IcCard;
        }

        public boolean isIsRing() {
            return IsRing;
        }

        public void setIsRing(boolean IsRing) {
            this.IsRing = IsRing;
        }

        /**
         * Declared after the accessors above, but still a field of each LineListBean, and 0 until
         * set.
         */
        private int NormalPrice;

        private int SeasonPrice;

        public int getNormalPrice() {
            return NormalPrice;
        }

        /**
         * The lowercase parameter differs from the field name, so the unqualified assignment
         * writes the field without needing this.
         */
        public void setNormalPrice(int normalPrice) {
            NormalPrice = normalPrice;
        }

        public int getSeasonPrice() {
            return SeasonPrice;
        }

        public void setSeasonPrice(int seasonPrice) {
            SeasonPrice = seasonPrice;
        }
    }
}
