package com.misaza.dailydazhou.ui.widget;

import android.app.Activity;

import com.misaza.dailydazhou.bean.ConfigDesMode;

import java.util.List;

import cn.addapp.pickers.picker.SinglePicker;

/**
 * A single picker over ConfigDesMode items that shows each item's name.
 */
public class MySinglePicker extends SinglePicker<ConfigDesMode> {

    public MySinglePicker(Activity activity, List<ConfigDesMode> items) {
        super(activity, items);
    }

    @Override
    protected String getItemText(ConfigDesMode item) {
        return item.getName();
    }
}
