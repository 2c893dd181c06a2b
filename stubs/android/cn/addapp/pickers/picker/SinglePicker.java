/* Stand-in for AndroidPicker (cn.addapp.pickers): single-choice picker, written from the app's calls; not the
   library's code. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> extends ConfirmPicker {
    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> listener;
    private ListView list;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    /** Text shown for an item: IPickerViewData.getPickerViewText(), else toString(). Subclasses may override. */
    protected String getItemText(T item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected View makeCenterView() {
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            String text = getItemText(item);
            texts.add(text == null ? "" : text);
        }
        list = makeList(texts, selectedIndex, null);
        return list;
    }

    @Override
    protected void onSubmit() {
        int i = list.getCheckedItemPosition();
        if (i < 0 || i >= items.size()) return;
        selectedIndex = i;
        if (listener != null) listener.onItemPicked(i, items.get(i));
    }
}
