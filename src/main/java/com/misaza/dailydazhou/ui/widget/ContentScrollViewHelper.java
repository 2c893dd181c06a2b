package com.misaza.dailydazhou.ui.widget;

import android.view.View;

/**
 * Links a ContentScrollView to the scrollable list inside it.
 */
public class ContentScrollViewHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
