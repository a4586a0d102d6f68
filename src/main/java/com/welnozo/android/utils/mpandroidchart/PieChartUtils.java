/*
 * Configures an MPAndroidChart pie chart and fills it with slices. init sets appearance and
 * interaction once, choosing a full or half circle, and setData builds one data set from the given
 * entries, colors it and redraws. Because init turns on percent values and setData installs a
 * PercentFormatter, slice labels show each entry's share of the total rather than its raw value.
 */
package com.welnozo.android.utils.mpandroidchart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;

/**
 * Description :饼状图表
 */

public class PieChartUtils {
  public void init(PieChart pieChart, boolean isSemiCircular) {
    // The chart turns each slice value into its share of the total, which the PercentFormatter in
    // setData then labels; entries 30 and 10 read as 75 and 25 percent.
    pieChart.setUsePercentValues(true);
    //底部右边 description 标签。默认: "Description Label"
    Description description = pieChart.getDescription();
    description.setEnabled(false);
    pieChart.setDragDecelerationEnabled(true); // 拖拽后 继续旋转
    pieChart.setDragDecelerationFrictionCoef(0.95f);
    // A later setExtraOffsets call in this method sets all four offsets to zero, so these values
    // are replaced before init returns.
    pieChart.setExtraOffsets(2, 5, 2, 5);


    // 不绘制中心孔
    pieChart.setDrawHoleEnabled(false);

    // 是否显示 label name 内容
    pieChart.setDrawEntryLabels(false);

    //设置内边距、
    pieChart.setExtraOffsets(0, 0, 0, 0);
    //设置 中心一行字不显示
    pieChart.setDrawCenterText(false);
    pieChart.setCenterText("");

    // The half circle limits drawing to 180 degrees and starts at 180, the left edge; the full
    // circle starts at 270, the top.
    if (isSemiCircular) {
      // 半圆
      pieChart.setMaxAngle(180f);
      pieChart.setRotationAngle(180);
    } else {
      // 设置初始 起始点
      pieChart.setRotationAngle(270f);
    }
    //禁止旋转
    pieChart.setRotationEnabled(false);
    // highlight slice feedback when touch active
    pieChart.setHighlightPerTapEnabled(true);


    // 图例 显示
    Legend l = pieChart.getLegend();

    l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
    l.setOrientation(Legend.LegendOrientation.VERTICAL);
    l.setDrawInside(false);
    // The legend is disabled after being positioned, so the alignment and orientation above only
    // matter if it is enabled again.
    l.setEnabled(false);

  }


  public void setData(final PieChart pieChart, ArrayList<PieEntry> entries) {
    PieDataSet dataSet = new PieDataSet(entries, "");

    dataSet.setYValueVisibleBoundary(10f);
    dataSet.setSliceSpace(0f);
    // Zero selection shift keeps a tapped slice in place, so the highlight enabled in init does
    // not push it outward.
    dataSet.setSelectionShift(0f);

    //add colors to dataSet
    ArrayList<Integer> colors = new ArrayList<>();
    colors.add(Color.parseColor("#ed6c4d"));
    colors.add(Color.parseColor("#358ef6"));
    colors.add(Color.parseColor("#fee277"));
    colors.add(Color.parseColor("#f0b265"));

    // With more entries than these four colors, the data set reuses them in order, so the fifth
    // slice takes the first color again.
    dataSet.setColors(colors);

    PieData data = new PieData(dataSet);
    data.setValueFormatter(new PercentFormatter());
    data.setValueTextSize(11f);
    data.setValueTextColor(Color.WHITE);
    pieChart.setData(data);

    pieChart.invalidate();
  }


}
