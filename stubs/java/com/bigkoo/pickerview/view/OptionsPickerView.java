/* Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView
 * is not served by any registry): one to three linked wheels (the second lists the children of the
 * first's selection, the third those of the second's); confirming calls the OnOptionsSelectListener
 * with the three indexes (0 for missing wheels). */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

/**
 * Only the linked form exists in this stub; the library class also has setNPicker for independent
 * wheels and a two-index setSelectOptions overload, which are absent here.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        setOutSideCancelable(pickerOptions.cancelable);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = addWheel(wheels, pickerOptions.cyclic1);
        wheel2 = addWheel(wheels, pickerOptions.cyclic2);
        wheel3 = addWheel(wheels, pickerOptions.cyclic3);
        wheel1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond(index, 0);
                fillThird(index, 0, 0);
            }
        });
        wheel2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird(wheel1.getCurrentItem(), index, 0);
            }
        });
        setBody(wheels, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
            }
        });
    }

    private WheelView addWheel(LinearLayout parent, boolean cyclic) {
        WheelView w = new WheelView(context);
        w.setCyclic(cyclic);
        parent.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return w;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(items1));
        wheel1.setCurrentItem(0);
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        fillSecond(0, 0);
        fillThird(0, 0, 0);
    }

    /** Selects the given indexes (wheels that are not shown ignore theirs). */
    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setCurrentItem(option1);
        fillSecond(option1, option2);
        fillThird(option1, option2, option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    private void fillSecond(int i1, int select) {
        if (items2 == null) {
            return;
        }
        List<T> list = i1 >= 0 && i1 < items2.size() ? items2.get(i1) : Collections.<T>emptyList();
        wheel2.setAdapter(new ArrayWheelAdapter<>(list));
        wheel2.setCurrentItem(list == null || select >= list.size() ? 0 : select);
    }

    private void fillThird(int i1, int i2, int select) {
        if (items3 == null) {
            return;
        }
        List<T> list = Collections.emptyList();
        if (i1 >= 0 && i1 < items3.size() && items3.get(i1) != null && i2 >= 0 && i2 < items3.get(i1).size()) {
            list = items3.get(i1).get(i2);
        }
        wheel3.setAdapter(new ArrayWheelAdapter<>(list));
        wheel3.setCurrentItem(list == null || select >= list.size() ? 0 : select);
    }

    /** Reports the current selection to the OnOptionsSelectListener; v is the view that confirmed. */
    public void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    items2 == null ? 0 : wheel2.getCurrentItem(),
                    items3 == null ? 0 : wheel3.getCurrentItem(), v);
        }
    }
}
