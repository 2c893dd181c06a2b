/*
 * Serializable area record holding an id and a name, usable as an item in a picker view.
 */
package com.misaza.dailydazhou.bean;

import cn.addapp.pickers.model.IPickerViewData;

import java.io.Serializable;

public class ProvinceBean implements Serializable, IPickerViewData {
    private String areaId;
    private String areaName;

    @Override
    public String getPickerViewText() {
        return null;
    }
}
