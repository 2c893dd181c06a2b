package com.misaza.dailydazhou.ui.widget.wheel;

import android.content.Context;
import android.view.View;

/**
 * The wheel whose changes, clicks and scrolls the wheel listeners report.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }
}
