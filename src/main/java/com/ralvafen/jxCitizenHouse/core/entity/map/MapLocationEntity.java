/*
 * Holds one line's details together with its stops in each direction, as plain mutable data with
 * no logic of its own. The top level pairs a LineBean with DownList and UpList, and each element
 * of those lists is one stop with coordinates, times and an index. Up-direction stops carry a
 * typed list of ListBean entries with address, counts and distance, while down-direction stops
 * hold an untyped wildcard list. Every getter and setter pair follows the JavaBean pattern, so
 * bean-based tools see properties named line, downList and upList even though the fields start
 * with capitals.
 */
package com.ralvafen.jxCitizenHouse.core.entity.map;

import java.util.List;

public class MapLocationEntity {

    /**
     * Null until setLine is called, because nothing here builds a default, so callers must check
     * it before reading its fields.
     */
    private LineBean Line;
    /**
     * Stops for the down direction; the setter stores the given list reference itself, so later
     * changes to that list show through getDownList.
     */
    private List<DownListBean> DownList;
    /**
     * Follows the same storage rule as DownList: no copy is made, and null is kept as null rather
     * than replaced by an empty list.
     */
    private List<UpListBean> UpList;

    public LineBean getLine() {
        return Line;
    }

    public void setLine(LineBean Line) {
        this.Line = Line;
    }

    public List<DownListBean> getDownList() {
        return DownList;
    }

    public void setDownList(List<DownListBean> DownList) {
        this.DownList = DownList;
    }

    public List<UpListBean> getUpList() {
        return UpList;
    }

    public void setUpList(List<UpListBean> UpList) {
        this.UpList = UpList;
    }

    /**
     * Static nested, so it holds no reference to an enclosing MapLocationEntity and can be created
     * on its own.
     */
    public static class LineBean {

        /**
         * Station ids are plain ints, so an unset id reads 0 and cannot be told apart from a real
         * id of 0.
         */
        private int DownEndStationId;
        private String DownEndStationName;
        private int DownStartStationId;
        private String DownStartStationName;
        private int Id;
        /**
         * Start and end times for each direction are kept as raw strings; no parsing or format
         * check happens here, so a caller must convert them before comparing times.
         */
        private String LineDownEndTime;
        private String LineDownStartTime;
        private String LineType;
        private String LineUpEndTime;
        private String LineUpStartTime;
        /**
         * Interval and length are stored separately for each direction with no unit fixed by this
         * code, and the down and up values may differ.
         */
        private int LinedownIntervalTime;
        private int LinedownLength;
        private int LineupIntervalTime;
        private int LineupLength;
        private String Name;
        /**
         * Price, NormalPrice and SeasonPrice are three independent ints; nothing here keeps them
         * consistent or chooses one over another.
         */
        private int Price;
        /**
         * Declared as Object, so any value type may be stored, and a reader must check its runtime
         * type before casting.
         */
        private Object Remark;
        private String ShortName;
        /**
         * An int code whose values are not interpreted anywhere in this class.
         */
        private int TicketType;
        private int UpEndStationId;
        private String UpEndStationName;
        private int UpStartStationId;
        private String UpStartStationName;
        private String IcCard;
        /**
         * A boolean defaults to false, so a line whose flag was never set reads as not a ring.
         */
        private boolean IsRing;
        private int NormalPrice;
        private int SeasonPrice;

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

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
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

        /**
         * Named isIsRing, so under JavaBean rules the property is isRing, and renaming this getter
         * or its setter changes that property name.
         */
        public boolean isIsRing() {
            return IsRing;
        }

        public void setIsRing(boolean IsRing) {
            this.IsRing = IsRing;
        }

        public int getNormalPrice() {
            return NormalPrice;
        }

        public void setNormalPrice(int NormalPrice) {
            this.NormalPrice = NormalPrice;
        }

        public int getSeasonPrice() {
            return SeasonPrice;
        }

        public void setSeasonPrice(int SeasonPrice) {
            this.SeasonPrice = SeasonPrice;
        }
    }

    /**
     * Static nested like LineBean; each instance is one stop in DownList.
     */
    public static class DownListBean {

        /**
         * Times for each stop are strings here too, with no check that StartTime comes before
         * EndTime.
         */
        private String EndTime;
        /**
         * Latitude and Longitude are doubles that default to 0.0, so an unset stop sits at 0,0
         * instead of reading as missing.
         */
        private double Latitude;
        private double Longitude;
        private String StartTime;
        private int StationId;
        /**
         * Stored as given; the order of the list and this index are independent, and nothing here
         * sorts by it.
         */
        private int StationIndex;
        private String StationName;
        private int StationType;
        /**
         * Typed List<?>, so elements come back as Object, and nothing but null can be added
         * through this reference without a cast.
         */
        private List<?> List;

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public int getStationId() {
            return StationId;
        }

        public void setStationId(int StationId) {
            this.StationId = StationId;
        }

        public int getStationIndex() {
            return StationIndex;
        }

        public void setStationIndex(int StationIndex) {
            this.StationIndex = StationIndex;
        }

        public String getStationName() {
            return StationName;
        }

        public void setStationName(String StationName) {
            this.StationName = StationName;
        }

        public int getStationType() {
            return StationType;
        }

        public void setStationType(int StationType) {
            this.StationType = StationType;
        }

        /**
         * Returns the stored wildcard list itself, and callers must cast each element before they
         * can use it.
         */
        public List<?> getList() {
            return List;
        }

        public void setList(List<?> List) {
            this.List = List;
        }
    }

    /**
     * Mirrors DownListBean field for field, except that its List is typed to ListBean.
     */
    public static class UpListBean {

        private String EndTime;
        private double Latitude;
        private double Longitude;
        private String StartTime;
        private int StationId;
        private int StationIndex;
        private String StationName;
        private int StationType;
        /**
         * Holds the ListBean entries attached to this stop; null here means none were set, which
         * is not the same as an empty list.
         */
        private List<ListBean> List;

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public int getStationId() {
            return StationId;
        }

        public void setStationId(int StationId) {
            this.StationId = StationId;
        }

        public int getStationIndex() {
            return StationIndex;
        }

        public void setStationIndex(int StationIndex) {
            this.StationIndex = StationIndex;
        }

        public String getStationName() {
            return StationName;
        }

        public void setStationName(String StationName) {
            this.StationName = StationName;
        }

        public int getStationType() {
            return StationType;
        }

        public void setStationType(int StationType) {
            this.StationType = StationType;
        }

        /**
         * Returns the live list, so adding to the result changes this stop's stored entries.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        /**
         * Static nested inside UpListBean, so it is referenced as UpListBean.ListBean;
         * DownListBean does not use it.
         */
        public static class ListBean {
            private String Address;
            private String AreaName;
            /**
             * Count and RentCount are separate ints with no relation enforced here, and both
             * default to 0.
             */
            private int Count;
            /**
             * An int with no unit fixed by this code, which defaults to 0 when not set.
             */
            private int Distance;
            private int Id;
            /**
             * IsAllDay and PersonDuty are booleans that default to false when never set.
             */
            private boolean IsAllDay;
            private double Latitude;
            private double Longitude;
            private String Name;
            private boolean PersonDuty;
            private int RentCount;
            private String ServiceTime;
            private String StationPhone;

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getAreaName() {
                return AreaName;
            }

            public void setAreaName(String AreaName) {
                this.AreaName = AreaName;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            /**
             * The getter is named isIsAllDay, so the bean property is isAllDay, while the plain
             * getter isPersonDuty gives personDuty.
             */
            public boolean isIsAllDay() {
                return IsAllDay;
            }

            public void setIsAllDay(boolean IsAllDay) {
                this.IsAllDay = IsAllDay;
            }

            public double getLatitude() {
                return Latitude;
            }

            public void setLatitude(double Latitude) {
                this.Latitude = Latitude;
            }

            public double getLongitude() {
                return Longitude;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isPersonDuty() {
                return PersonDuty;
            }

            public void setPersonDuty(boolean PersonDuty) {
                this.PersonDuty = PersonDuty;
            }

            public int getRentCount() {
                return RentCount;
            }

            public void setRentCount(int RentCount) {
                this.RentCount = RentCount;
            }

            public String getServiceTime() {
                return ServiceTime;
            }

            public void setServiceTime(String ServiceTime) {
                this.ServiceTime = ServiceTime;
            }

            public String getStationPhone() {
                return StationPhone;
            }

            public void setStationPhone(String StationPhone) {
                this.StationPhone = StationPhone;
            }

            /**
             * These accessors sit after the others, out of field order, but they behave like the
             * rest.
             */
            public int getDistance() {
                return Distance;
            }

            public void setDistance(int Distance) {
                this.Distance = Distance;
            }
        }
    }
}
