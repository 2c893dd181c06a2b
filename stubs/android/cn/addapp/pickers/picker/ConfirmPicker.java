/* Stand-in for AndroidPicker (cn.addapp.pickers): the bottom dialog shared by the pickers (取消 / 确定 bar over a
   centre view); written from the app's calls; not the library's code. */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public abstract class ConfirmPicker {
    protected final Activity activity;
    private int offset = 2;
    private int selectedTextColor = 0xFF0288CE;
    private int lineColor = 0xFFDDDDDD;
    private int submitTextColor = 0xFF0288CE;
    private boolean topLineVisible = true;
    private Dialog dialog;

    protected ConfirmPicker(Activity activity) {
        this.activity = activity;
    }

    /** Rows shown above and below the middle one: a list is 2 * offset + 1 rows high. */
    public void setOffset(int offset) {
        this.offset = Math.max(0, offset);
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    /** Colour of the line under the button bar and of the lines between rows. */
    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setTopLineVisible(boolean visible) {
        topLineVisible = visible;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    /** The choices are shown in scrolling lists, which have no looping wheel: accepted, no effect. */
    public void setCanLoop(boolean canLoop) {
    }

    /** As setCanLoop: the lists are always the (only) display mode. */
    public void setWheelModeEnable(boolean enable) {
    }

    /** Shows the picker dialog at the bottom of the screen; 确定 dismisses it and reports the choice. */
    public void show() {
        if (dialog != null && dialog.isShowing()) return;
        final Dialog d = new Dialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = barButton("取消", 0xFF666666);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        TextView submit = barButton("确定", submitTextColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                onSubmit();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        View line = new View(activity);
        line.setBackgroundColor(lineColor);
        line.setVisibility(topLineVisible ? View.VISIBLE : View.GONE);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(makeCenterView());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        Window w = d.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog = d;
        d.show();
    }

    protected abstract View makeCenterView();

    /** Called after 确定: report the current choice. */
    protected abstract void onSubmit();

    protected int listHeight() {
        return (2 * offset + 1) * dp(48);
    }

    /** A single-choice list of texts; the checked row is drawn in the selected colour. */
    protected ListView makeList(List<String> texts, int checked, final AdapterView.OnItemClickListener then) {
        final ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setDivider(new ColorDrawable(lineColor));
        list.setDividerHeight(1);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, texts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(position == list.getCheckedItemPosition() ? selectedTextColor : 0xFF999999);
                return tv;
            }
        });
        if (checked >= 0 && checked < texts.size()) {
            list.setItemChecked(checked, true);
            list.setSelection(checked);
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
                if (then != null) then.onItemClick(parent, view, position, id);
            }
        });
        list.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight()));
        return list;
    }

    private TextView barButton(String text, int color) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setPadding(dp(16), dp(12), dp(16), dp(12));
        return tv;
    }

    private int dp(int v) {
        return Math.round(v * activity.getResources().getDisplayMetrics().density);
    }
}
