/*
 * Builds a wheel-style single-choice picker over a list of ConfigDesMode items, styled in the
 * app's red and wired to the caller's pick listener. Two factories apply the same settings, one to
 * the library SinglePicker and one to MySinglePicker. The caller gets the configured picker back
 * and decides when to show it.
 */
package com.misaza.dailydazhou.ui;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.ConfigDesMode;
import com.misaza.dailydazhou.ui.widget.MySinglePicker;

import java.util.ArrayList;

public class DialogHelper {
    /**
     * The same red colour resource is used for the selected text, the divider lines and the submit
     * button, and the top line is hidden. setCanLoop(false) keeps the wheel from wrapping from the
     * last item back to the first.
     */
    public static SinglePicker<ConfigDesMode> getSinglePicker(Activity activity, ArrayList<ConfigDesMode> data, OnItemPickListener<ConfigDesMode> itemPickListener) {
        SinglePicker<ConfigDesMode> picker = new SinglePicker<>(activity, data);
        picker.setOffset(1);
        picker.setSelectedTextColor(ContextCompat.getColor(activity, R.color.red_EB4E3B));
        picker.setTopLineVisible(false);
        picker.setLineColor(ContextCompat.getColor(activity, R.color.red_EB4E3B));
        picker.setCanLoop(false);
        picker.setSubmitTextColor(ContextCompat.getColor(activity, R.color.red_EB4E3B));
        picker.setWheelModeEnable(true);
        picker.setOnItemPickListener(itemPickListener);
        return picker;
    }

    /**
     * Applies exactly the same settings as getSinglePicker, so a change to the style should be
     * made in both methods.
     */
    public static MySinglePicker getMySinglePicker(Activity activity, ArrayList<ConfigDesMode> data, OnItemPickListener<ConfigDesMode> itemPickListener) {
        MySinglePicker picker = new MySinglePicker(activity, data);
        picker.setOffset(1);
        picker.setSelectedTextColor(ContextCompat.getColor(activity, R.color.red_EB4E3B));
        picker.setTopLineVisible(false);
        picker.setLineColor(ContextCompat.getColor(activity, R.color.red_EB4E3B));
        picker.setCanLoop(false);
        picker.setSubmitTextColor(ContextCompat.getColor(activity, R.color.red_EB4E3B));
        picker.setWheelModeEnable(true);
        picker.setOnItemPickListener(itemPickListener);
        return picker;
    }
}
