/*
 * Query result. records is null if its key is absent, and each record keeps name, address and
 * coordinates as strings.
 */
package com.ralvafen.jxCitizenHouse.core.entity.map;

import java.util.List;

/**
 * POI 查询结果
 */
public class StationEntity {

    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public static class Records {

        private String name;
        private String address;
        /**
         * x and y must be parsed before use, and a missing key leaves them null.
         */
        private String x;
        private String y;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getX() {
            return x;
        }

        public String getY() {
            return y;
        }
    }
}
