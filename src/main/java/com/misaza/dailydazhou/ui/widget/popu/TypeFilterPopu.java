/*
 * Shows a filter list that fills the display size and reports which entry the user picked. The
 * constructor stores the activity, the option list and the callback, then calls init. init
 * inflates the layout, binds the list to a vertical RecyclerView, and wires both the close area
 * and the item clicks to dismiss the window. An item click marks its position in the adapter and
 * passes that index and the item's value to the callback. showPopupWindow then places the window
 * just below an anchor view.
 */
package com.misaza.dailydazhou.ui.widget.popu;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.bean.TypeFilterMode;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.adapter.TypeFilterAdapter;

import java.util.ArrayList;

public class TypeFilterPopu extends PopupWindow{
    private View conentView;
    Activity ct;
    RecyclerView rvFilter;
    ArrayList<TypeFilterMode> datas;
    TypeFilterAdapter filterAdapter;
    View clickClose;
    ChooseCallback chooseCallback;

    /**
     * The fields must be set before init runs, because init builds the adapter from datas and uses
     * ct to set up the list.
     */
    public TypeFilterPopu(Activity context, ArrayList<TypeFilterMode> datas, ChooseCallback chooseCallback) {
        this.ct = context;
        this.datas = datas;
        this.chooseCallback = chooseCallback;
        init(context);
    }

    public void init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popu_list_filter, null);
        rvFilter = conentView.findViewById(R.id.rv_filter);
        clickClose = conentView.findViewById(R.id.click_close);
        filterAdapter = new TypeFilterAdapter(R.layout.item_time_filter,datas);
        UiHelper.setVerticalRecyclerView(rvFilter, ct);
        clickClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter gets the new position and then a full refresh, so every row is
                // rebound against the chosen index. The callback must be non-null, or the click
                // throws before dismiss is reached.
                filterAdapter.setPosition(position);
                filterAdapter.notifyDataSetChanged();
                chooseCallback.onChoose(position,datas.get(position).getValue());
                dismiss();
            }
        });
        rvFilter.setAdapter(filterAdapter);
        // 弹出窗体铺满整个屏幕
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();

        this.setContentView(conentView);
        this.setWidth(w);
        this.setHeight(h);
        // Focusable together with outside-touchable lets a touch outside the content dismiss the
        // window.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
    }

    public void showPopupWindow(View parent) {
        // Below API 24 the window is anchored with showAsDropDown. From API 24 on, its top is
        // placed at the anchor's bottom edge on screen, at x 0. For example, an anchor whose top
        // is at 300px and whose height is 120px gives y = 420.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            this.showAsDropDown(parent);
        } else {
            //7.0以上手动计算位置，在锚点下方弹出
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] +parent.getHeight());
        }
    }

    public interface ChooseCallback {
        void onChoose(int i, String value);
    }
}
