package com.welnozo.android.utils.mpandroidchart;

/**
 * One point of a line chart: the x-axis label (e.g. a date) and the y value.
 */
public class ChartBean {

    private String valueX;
    private float valueY;

    public ChartBean() {
    }

    public ChartBean(String valueX, float valueY) {
        this.valueX = valueX;
        this.valueY = valueY;
    }

    public String getValueX() {
        return valueX;
    }

    public void setValueX(String valueX) {
        this.valueX = valueX;
    }

    public float getValueY() {
        return valueY;
    }

    public void setValueY(float valueY) {
        this.valueY = valueY;
    }
}
