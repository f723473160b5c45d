/*
 * Wraps a list of station records, each a StationListBean of text and number fields with plain
 * accessors and no logic. The list is held by reference exactly as passed to setStationList, and
 * getStationList returns null until it is set.
 */
package com.ralvafen.jxCitizenHouse.core.entity.map;

import java.util.List;

public class BikeEntity {

    /**
     * The field name starts with a capital, while the accessor pair gives the JavaBeans property
     * name stationList; anything that maps by field name sees StationList instead.
     */
    private List<StationListBean> StationList;

    public List<StationListBean> getStationList() {
        return StationList;
    }

    public void setStationList(List<StationListBean> StationList) {
        this.StationList = StationList;
    }

    public static class StationListBean {

        private String Address;
        private String AreaName;
        /**
         * Count, Distance, Id and RentCount are ints that default to 0, so a station never filled
         * in reads as zero rather than absent.
         */
        private int Count;
        private int Distance;
        private int Id;
        /**
         * Boolean flags default to false; under JavaBeans naming the getter isIsAllDay yields the
         * property isAllDay.
         */
        private boolean IsAllDay;
        /**
         * Coordinates are kept as text, so a value like "30.5" must be parsed before any distance
         * math, and nothing here checks the format.
         */
        private String Latitude;
        private String Longitude;
        private String Name;
        private boolean PersonDuty;
        private int RentCount;
        /**
         * ServiceTime and StationPhone are free text with no format enforced.
         */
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

        public boolean isIsAllDay() {
            return IsAllDay;
        }

        public void setIsAllDay(boolean IsAllDay) {
            this.IsAllDay = IsAllDay;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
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

        public int getDistance() {
            return Distance;
        }

        public void setDistance(int Distance) {
            this.Distance = Distance;
        }
    }
}
