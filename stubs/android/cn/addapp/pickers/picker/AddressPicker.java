/* Stand-in for AndroidPicker (cn.addapp.pickers): province -> city -> county picker, written from the app's
   calls; not the library's code. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker extends ConfirmPicker {
    private final List<Province> provinces;
    private OnLinkageListener listener;
    private ListView provinceList, cityList, countyList;

    /** provinces may be null (e.g. the JSON asset is missing): the picker is then empty. */
    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        provinceList = column(row, names(provinces), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fillCities();
            }
        });
        cityList = column(row, new ArrayList<String>(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fillCounties();
            }
        });
        countyList = column(row, new ArrayList<String>(), null);
        fillCities();
        return row;
    }

    /** Reports the checked province, city and county (city / county null if the level has no entries). */
    @Override
    protected void onSubmit() {
        Province p = province();
        if (p != null && listener != null) listener.onAddressPicked(p, city(), county());
    }

    private ListView column(LinearLayout row, List<String> names, AdapterView.OnItemClickListener then) {
        ListView list = makeList(names, 0, then);
        list.setLayoutParams(new LinearLayout.LayoutParams(0, listHeight(), 1f));
        row.addView(list);
        return list;
    }

    private Province province() {
        return checked(provinces, provinceList);
    }

    private City city() {
        Province p = province();
        return p == null ? null : checked(p.getCities(), cityList);
    }

    private County county() {
        City c = city();
        return c == null ? null : checked(c.getCounties(), countyList);
    }

    private void fillCities() {
        Province p = province();
        refill(cityList, p == null ? null : p.getCities());
        fillCounties();
    }

    private void fillCounties() {
        City c = city();
        refill(countyList, c == null ? null : c.getCounties());
    }

    @SuppressWarnings("unchecked")
    private static void refill(ListView list, List<? extends Area> areas) {
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) list.getAdapter();
        adapter.clear();
        adapter.addAll(names(areas));
        list.clearChoices();
        if (!adapter.isEmpty()) list.setItemChecked(0, true);
        list.setSelection(0);
        adapter.notifyDataSetChanged();
    }

    private static <A> A checked(List<A> items, ListView list) {
        int i = list.getCheckedItemPosition();
        return items != null && i >= 0 && i < items.size() ? items.get(i) : null;
    }

    private static List<String> names(List<? extends Area> areas) {
        List<String> names = new ArrayList<>();
        if (areas != null) {
            for (Area a : areas) names.add(a.getName() == null ? "" : a.getName());
        }
        return names;
    }
}
