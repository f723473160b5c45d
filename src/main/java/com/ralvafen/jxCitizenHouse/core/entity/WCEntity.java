/*
 * Getter-only point list. Mapped with Gson, list is null when its key is absent.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

import java.util.List;

/**
 * 公厕/停车场点位
 */
public class WCEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private String road;
        private String address;
        /**
         * x and y stay strings as sent and must be parsed before they are used as coordinates. An
         * absent key leaves them null.
         */
        private String x;
        private String y;

        public String getName() {
            return name;
        }

        public String getRoad() {
            return road;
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
