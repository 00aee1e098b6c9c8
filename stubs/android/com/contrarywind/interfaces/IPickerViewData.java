// Stand-in for Android-PickerView's item interface: a picker item that gives its own wheel text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
