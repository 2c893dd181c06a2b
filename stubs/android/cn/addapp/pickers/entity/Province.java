/* Stand-in for AndroidPicker (cn.addapp.pickers): written from the app's calls; not the library's code. */
package cn.addapp.pickers.entity;

import java.util.List;

/** JSON: {"areaId":"510000","areaName":"四川省","cities":[City...]} */
public class Province extends Area {
    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }
}
