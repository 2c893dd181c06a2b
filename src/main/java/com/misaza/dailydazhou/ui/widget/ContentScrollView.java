package com.misaza.dailydazhou.ui.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A scroll container holding a header and a list: the list is its current scrollable container.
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
