/*
 * Wraps a Data payload of two ZPCity lists, hots and normals, returned through an override of the
 * base getData with the Data type. Data is static nested, so it can be built without a ZPCityInfo.
 * Both lists are null until set.
 */
package com.welnozo.android.request.bean;

import java.util.List;

public class ZPCityInfo extends BaseResutInfo {

    private Data data;

    @Override
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private List<ZPCity> hots;
        private List<ZPCity> normals;

        public List<ZPCity> getHots() {
            return hots;
        }

        public void setHots(List<ZPCity> hots) {
            this.hots = hots;
        }

        public List<ZPCity> getNormals() {
            return normals;
        }

        public void setNormals(List<ZPCity> normals) {
            this.normals = normals;
        }
    }
}
