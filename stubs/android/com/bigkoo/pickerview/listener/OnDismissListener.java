// Stand-in for Android-PickerView (com.bigkoo.pickerview): called with the picker when it closes.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
