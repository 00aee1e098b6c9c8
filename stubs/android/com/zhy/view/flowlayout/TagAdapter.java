// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout): the data of a TagFlowLayout. It
// makes one view per item and holds the preset selection; changing the selection redraws the
// attached TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> data;
    final Set<Integer> preset = new HashSet<>();
    TagFlowLayout attached;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int p : positions) {
            set.add(p);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        preset.clear();
        if (positions != null) {
            preset.addAll(positions);
        }
        if (attached != null) {
            attached.changed();
        }
    }
}
