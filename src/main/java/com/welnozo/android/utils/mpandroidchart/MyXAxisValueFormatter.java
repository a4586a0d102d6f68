package com.welnozo.android.utils.mpandroidchart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

public class MyXAxisValueFormatter implements IAxisValueFormatter {

  private ArrayList<String> mValues;

  public MyXAxisValueFormatter(ArrayList<String> values) {
    this.mValues = values;
  }

  @Override
  public String getFormattedValue(float value, AxisBase axis) {
    // "value" represents the position of the label on the axis (x or y)
    if (value >= 0f && value < mValues.size()) {
      // Positions below 0 or at or past the list size get an empty label. A position of 2.7
      // truncates to index 2.
      return mValues.get((int) value % mValues.size());
    } else {
      return "";
    }
  }

}
