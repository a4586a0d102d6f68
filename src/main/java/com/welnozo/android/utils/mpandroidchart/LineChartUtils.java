package com.welnozo.android.utils.mpandroidchart;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

/**
 * Description :曲线图
 */

public class LineChartUtils {
  /**
   * Call before setData. setData later replaces the left axis maximum set here and fixes the
   * minimum at 0.
   */
  public  void init(LineChart lineChart) {
    lineChart.setUnbindEnabled(true);

    // 不显示表格颜色
    lineChart.setDrawGridBackground(false);

    //底部右边 description 标签。默认: "Description Label"
    Description description = lineChart.getDescription();
    description.setEnabled(false);

    // 触摸启用
    lineChart.setTouchEnabled(true);
    // 允许拖拽
    lineChart.setDragEnabled(true);
    // 允许缩放
    lineChart.setScaleEnabled(true);


    Legend legend = lineChart.getLegend();//描述一个图形的含义

    legend.setForm(Legend.LegendForm.NONE);


    // X轴
    XAxis xAxis = lineChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setAvoidFirstLastClipping(true);// 是否避免第一个和最后一个屏幕边缘的裁剪

    // 设置垂直线条  vertical grid line
    xAxis.setDrawGridLines(false);


    xAxis.setDrawAxisLine(false);


    // 左侧

    YAxis leftAxis = lineChart.getAxisLeft();
    leftAxis.removeAllLimitLines();
    // This value holds only until setData, which sets the maximum from the data.
    leftAxis.setAxisMaximum(50f);
    leftAxis.setMinWidth(2f);
    leftAxis.enableGridDashedLine(10f, 10f, 0f);
    leftAxis.setDrawZeroLine(false);
    leftAxis.setDrawLimitLinesBehindData(true);

    YAxis rightAxis = lineChart.getAxisRight();
    rightAxis.setEnabled(false);//右侧Y轴是否有效

    // 最小 缩放
    lineChart.setScaleMinima(1f, 1f);

  }

  /**
   * Each entry's x is its list index, so MyXAxisValueFormatter can map an axis position back to
   * its label. An empty list leaves the axis at 0 to 24.
   */
  public void setData(LineChart lineChart, ArrayList<ChartBean> list) {
    ArrayList<String> xAxisList = new ArrayList<>();//X轴数据
    ArrayList<Entry> yAxisList = new ArrayList<>();//Y轴数据

    // The floor of 20 keeps small series from filling the full height.
    float maxNum = 20f;
    for (int i = 0; i < list.size(); i++) {//设置数据
      String xItem = list.get(i).getValueX();
      float yItem = list.get(i).getValueY();
      xAxisList.add(xItem);//X轴赋值
      yAxisList.add(new Entry(i, yItem));//Y轴赋值，此处必须用Entry
      if (yItem > maxNum) maxNum = yItem;
    }


    // 设置Y轴最大值比对应数值大一些否则会处于图的顶端
    YAxis leftAxis = lineChart.getAxisLeft();
    // Leaves 20% headroom above the peak. A peak of 50 gives an axis top of 60, and values all at
    // or below 20 give 24.
    leftAxis.setAxisMaximum((float) (maxNum * 1.2));
    leftAxis.setAxisMinimum(0f);

    // x axis and its labels  X 轴 参数
    XAxis xAxis = lineChart.getXAxis();
    xAxis.enableGridDashedLine(10f, 10f, 0f);
    xAxis.setValueFormatter(new MyXAxisValueFormatter(xAxisList));

    if (xAxisList.size() > 0) {
      // Whole-number steps stop zoomed-in labels from repeating, because the formatter truncates
      // fractional positions to the same index.
      xAxis.setGranularity(1f);
    }

    // create a dataset and give it a type
    LineDataSet set1 = new LineDataSet(yAxisList, "");

    set1.setMode(LineDataSet.Mode.LINEAR);
    set1.setColor(Color.parseColor("#FF643A"));  // 曲线 颜色

    set1.setLineWidth(1f);


    set1.setDrawCircles(false); // 关键点 显示


    set1.setValueTextSize(9f);  // 关键点显示的字体大小
    set1.setValueTextColor(Color.BLACK);
    set1.setFormSize(15.f);


    // 区域 底部 显示颜色
    set1.setDrawFilled(true);
    set1.setFillColor(Color.parseColor("#FF643A"));

    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    dataSets.add(set1);

    // 将 数据 传给 data    // create a data object with the datasets
    LineData data = new LineData(dataSets);

    // set data
    lineChart.setData(data);

    // redraw
    lineChart.invalidate();
  }


}
