/*
 * Callbacks from the city list adapter: location actions, picks from the located, hot, recent and
 * normal sections, and a request to clear recent cities.
 */
package com.welnozo.android.function.business.common.city;

public interface OnCitySelectListener {
    /**
     * 定位城市被选中
     */
    void onLocateCitySelected(String name);

    /**
     * 重新定位
     */
    void onReLocate();

    /**
     * 定位成功
     */
    void onLocateSuccess();

    /**
     * 热门城市被选中
     */
    void onHotCitySelected(City city);

    /**
     * 近期访问城市被选中
     */
    void onRecentCitySelected(String name);

    /**
     * 清空最近访问城市
     */
    void onClearRecentCity();

    /**
     * 城市被选中
     */
    void onCitySelected(int cityType, City city);

}
