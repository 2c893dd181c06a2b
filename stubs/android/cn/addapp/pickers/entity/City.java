/* Stand-in for AndroidPicker (cn.addapp.pickers): written from the app's calls; not the library's code. */
package cn.addapp.pickers.entity;

import java.util.List;

/** JSON: {"areaId":"511700","areaName":"达州市","counties":[County...]} */
public class City extends Area {
    private List<County> counties;

    public List<County> getCounties() {
        return counties;
    }
}
