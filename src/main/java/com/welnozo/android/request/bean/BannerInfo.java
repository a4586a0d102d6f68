/*
 * Response wrapper whose data field holds three banner lists. Its getData narrows the Object
 * return type of the base class to the nested Data class.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class BannerInfo extends BaseResutInfo {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Nested payload with the lists carousels, popups and soles, each of Banner. Any list that is
     * never set stays null rather than empty.
     */
    public static class Data {
        private List<Banner> carousels; //轮播
        private List<Banner> popups; //弹窗
        private List<Banner> soles;

        public List<Banner> getCarousels() {
            return carousels;
        }

        public void setCarousels(List<Banner> carousels) {
            this.carousels = carousels;
        }

        public List<Banner> getPopups() {
            return popups;
        }

        public void setPopups(List<Banner> popups) {
            this.popups = popups;
        }

        public List<Banner> getSoles() {
            return soles;
        }

        public void setSoles(List<Banner> soles) {
            this.soles = soles;
        }
    }

}
