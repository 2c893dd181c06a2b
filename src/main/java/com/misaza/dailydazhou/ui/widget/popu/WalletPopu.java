/*
 * Shows a small menu window with two entries, centered over the anchor's window. init inflates the
 * menu layout. The account entry starts SnActivity through IntentTool, and the password entry's
 * listener does nothing. The window is sized from fixed dp values and dismisses on outside touch.
 */
package com.misaza.dailydazhou.ui.widget.popu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.tools.ViewTool;
import com.misaza.dailydazhou.ui.activity.account.SnActivity;

public class WalletPopu extends PopupWindow{
    private View conentView;
    View  llToAccount;
    View  llChangePswd;

    public WalletPopu(Activity activity) {
        init(activity);
    }

    public void init(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popu_menu, null);
        llChangePswd=conentView.findViewById(R.id.ll_change_pay_pswd);
        llToAccount=conentView.findViewById(R.id.ll_to_account);
        llToAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity passed to init is captured here and used as the context to start
                // SnActivity.
                IntentTool.startActivity(context, SnActivity.class);
            }
        });
        llChangePswd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        context.getWindowManager().getDefaultDisplay().getHeight();
        context.getWindowManager().getDefaultDisplay().getWidth();

        this.setContentView(conentView);
        // 120 by 70 dp are converted to pixels with ViewTool.dip2px, so the window size follows
        // screen density.
        this.setWidth(ViewTool.dip2px(context, 120.0F));
        this.setHeight(ViewTool.dip2px(context, 70.0F));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        this.setOutsideTouchable(true);
    }

    public void showPopupWindow(View parent) {
        // showAtLocation uses parent only to find its window, so Gravity.CENTER with zero offsets
        // centers the menu in that window.
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
