/* Stand-in for FlycoTabLayout (com.flyco.tablayout.CommonTabLayout): a bottom tab bar that switches fragments
   in a container; written from the app's calls; not the library's code. */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private final Paint indicator = new Paint();
    private int selectColor = Color.BLACK, unselectColor = Color.GRAY;
    private ArrayList<CustomTabEntity> entities = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentManager fm;
    private int current;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The tl_ layout attributes the library reads (text colors, indicator, icon and text sizes)
     * are not read in this stub, so colors and the indicator start fixed and change only through
     * the setters.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        indicator.setColor(Color.TRANSPARENT);
    }

    public void setTextSelectColor(int color) {
        selectColor = color;
        update();
    }

    public void setTextUnselectColor(int color) {
        unselectColor = color;
        update();
    }

    public void setIndicatorColor(int color) {
        indicator.setColor(color);
        invalidate();
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity activity, int containerViewId,
                           ArrayList<Fragment> fragmentList) {
        entities = tabEntities;
        fragments = fragmentList;
        fm = activity.getSupportFragmentManager();
        current = 0;
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (!f.isAdded()) ft.add(containerViewId, f);
            if (i == current) ft.show(f); else ft.hide(f);
        }
        ft.commit();
        removeAllViews();
        float d = getResources().getDisplayMetrics().density;
        for (int i = 0; i < entities.size(); i++) {
            final int pos = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (4 * d), 0, (int) (4 * d));
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams((int) (24 * d), (int) (24 * d)));
            TextView title = new TextView(getContext());
            title.setText(entities.get(i).getTabTitle());
            title.setTextSize(11);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(pos);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        update();
    }

    private void select(int pos) {
        // A click on the tab that is already selected does nothing here. The library reports
        // selects and reselects through an OnTabSelectListener, which this stub does not offer.
        if (pos == current) return;
        current = pos;
        if (fm != null && pos < fragments.size()) {
            FragmentTransaction ft = fm.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == pos) ft.show(fragments.get(i)); else ft.hide(fragments.get(i));
            }
            ft.commitAllowingStateLoss();
        }
        update();
    }

    private void update() {
        for (int i = 0; i < getChildCount() && i < entities.size(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean sel = i == current;
            CustomTabEntity e = entities.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(sel ? e.getTabSelectedIcon() : e.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(sel ? selectColor : unselectColor);
            tab.setSelected(sel);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(current);
        if (tab != null && Color.alpha(indicator.getColor()) != 0) {
            float h = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicator);
        }
    }
}
