/*
 * Plate recognition answer built on ApiModel, with DataBean as its data. The plate sits two levels
 * down, so data, its inner data and number can each be null and must be checked in that order.
 */
package com.torroria.common.model.rsuser.drivecard;

import com.scx.base.net.ApiModel;

/**
 * Plate recognition of a car photo; the plate is data.data.number.
 */
public class CarOcrResult extends ApiModel<CarOcrResult.DataBean> {
    public static class DataBean {
        private PlateBean data;

        public PlateBean getData() {
            return data;
        }

        public static class PlateBean {
            private String number;

            public String getNumber() {
                return number;
            }
        }
    }
}
