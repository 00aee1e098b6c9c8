// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout): a FlowLayout of tags from a
// TagAdapter. Each tag is wrapped in a checkable frame; a click toggles its selection (at most
// "max_select" tags, read from the layout attribute app:max_select, -1 = no limit; with 1 a click
// moves the selection) and then calls the OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private final int maxSelect;
    private final Set<Integer> selected = new HashSet<>();
    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The selection lives only in the selected set, whereas the library's TagFlowLayout also
        // saves and restores the selected positions with the view's instance state.
        maxSelect = attrs == null ? -1
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max_select", -1);
    }

    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached = null;
        }
        this.adapter = adapter;
        adapter.attached = this;
        changed();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    /** Rebuilds the tags from the adapter, selecting its preset positions. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void changed() {
        removeAllViews();
        selected.clear();
        TagAdapter a = adapter;
        for (int i = 0; i < a.getCount(); i++) {
            View tag = a.getView(this, i, a.getItem(i));
            TagView frame = new TagView(getContext());
            MarginLayoutParams lp = tag.getLayoutParams() != null
                    ? new MarginLayoutParams(tag.getLayoutParams()) : (MarginLayoutParams) generateDefaultLayoutParams();
            if (tag.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) tag.getLayoutParams();
                lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            frame.addView(tag, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(frame, lp);
            final int position = i;
            OnClickListener click = v -> onTagClicked(frame, position);
            frame.setOnClickListener(click);
            tag.setOnClickListener(click);
            if (a.preset.contains(i)) {
                setChecked(frame, position, true);
            }
        }
    }

    private void onTagClicked(TagView frame, int position) {
        if (selected.contains(position)) {
            setChecked(frame, position, false);
        } else if (maxSelect == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            setChecked((TagView) getChildAt(old), old, false);
            setChecked(frame, position, true);
        } else if (maxSelect <= 0 || selected.size() < maxSelect) {
            setChecked(frame, position, true);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(frame.getChildAt(0), position, this);
        }
    }

    /**
     * No adapter onSelected or unSelected callback and no OnSelectListener is called here, unlike
     * the library, which calls them when a tag's state changes.
     */
    private void setChecked(TagView frame, int position, boolean checked) {
        if (checked) {
            selected.add(position);
        } else {
            selected.remove(position);
        }
        frame.setChecked(checked);
        View tag = frame.getChildAt(0);
        if (tag instanceof Checkable) {
            ((Checkable) tag).setChecked(checked);
        }
        tag.setSelected(checked);
    }

    /** The checkable frame around each tag, so tags using duplicateParentState show the selection. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            return checked ? mergeDrawableStates(state, CHECKED) : state;
        }
    }
}
