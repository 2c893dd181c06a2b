package com.misaza.dailydazhou.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A scroll container whose header scrolls away before the list inside it (the current scrollable
 * container) takes over the scrolling.
 */
public class ContentScrollView extends NestedScrollView {

    private ContentScrollViewHelper.ScrollableContainer scrollableContainer;

    public ContentScrollView(Context context) {
        super(context);
    }

    public ContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentScrollableContainer(ContentScrollViewHelper.ScrollableContainer scrollableContainer) {
        this.scrollableContainer = scrollableContainer;
    }
}
