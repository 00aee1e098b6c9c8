// Stand-in for Android-PickerView (com.bigkoo.pickerview): a picker of up to three linked wheels.
// The second wheel lists options2.get(first), the third options3.get(first).get(second); confirm
// reports the three indexes to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1, wheel2, wheel3;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, ViewGroup decorView, boolean dialog) {
        super(context, title, decorView, dialog);
        this.listener = listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((p, o, n) -> fillFrom(2));
        wheel2.setOnValueChangedListener((p, o, n) -> fillFrom(3));
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(wheel1, options1, 0);
        fillFrom(2);
    }

    public void setSelectOptions(int option1) {
        fill(wheel1, options1, option1);
        fillFrom(2);
    }

    /** Refills the wheels from the given level on, each starting at its first item. */
    private void fillFrom(int level) {
        int i1 = wheel1.getValue();
        if (level <= 2) {
            fill(wheel2, options2 == null || i1 >= options2.size() ? null : options2.get(i1), 0);
        }
        int i2 = wheel2.getValue();
        List<List<T>> third = options3 == null || i1 >= options3.size() ? null : options3.get(i1);
        fill(wheel3, third == null || i2 >= third.size() ? null : third.get(i2), 0);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        int n = items == null ? 0 : items.size();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, n - 1));
        if (n > 0) {
            String[] texts = new String[n];
            for (int i = 0; i < n; i++) {
                Object item = items.get(i);
                texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }
            wheel.setDisplayedValues(texts);
        }
        wheel.setValue(Math.max(0, Math.min(selected, n - 1)));
        wheel.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onConfirm(View confirmButton) {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), confirmButton);
        }
    }
}
