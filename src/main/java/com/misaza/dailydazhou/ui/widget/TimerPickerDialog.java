package com.misaza.dailydazhou.ui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The date picker dialog type that EditUserActivity keeps a field of.
 */
public class TimerPickerDialog extends Dialog {

    public TimerPickerDialog(Context context) {
        super(context);
    }
}
