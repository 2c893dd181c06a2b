package com.misaza.dailydazhou.ui.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog for picking a date.
 */
public class TimerPickerDialog extends Dialog {

    public TimerPickerDialog(Context context) {
        super(context);
    }
}
