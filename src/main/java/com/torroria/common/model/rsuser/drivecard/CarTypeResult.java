/*
 * Parsed list of plate types with an int state. Each entry pairs a code with a display name.
 */
package com.torroria.common.model.rsuser.drivecard;

import java.util.List;

/**
 * The plate types the backend offers for a driver's vehicle, as dictionary entries.
 */
public class CarTypeResult {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The code and the name belong to the same dictionary entry, so take both from the entry
         * that was chosen.
         */
        private String dictDataCode;
        private String dictDataName;

        public String getDictDataCode() {
            return dictDataCode;
        }

        public String getDictDataName() {
            return dictDataName;
        }
    }
}
