/*
 * Menu screen with two rows that open the rent-house or second-hand-house publish screens. It has
 * no presenter and loads no data.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.house.PulishRendHouseActivity;
import com.misaza.dailydazhou.ui.activity.house.PulishSecondHouseActivity;

/**
 * Publish hub from the drawer: opens the rent or second-hand house publish screen. No presenter.
 */
public class PublishActivity extends BaseActivity {

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        UiHelper.setTitle(this, true, "发布");
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_publish;
    }

    /**
     * Both rows share this handler and are told apart by view id; the binding class attaches it
     * with debounced listeners.
     */
    @OnClick({R.id.rl_publish_rent, R.id.rl_publish_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_publish_rent:
                // Opens the next screen by class alone, with no extras.
                IntentTool.startActivity(ct, PulishRendHouseActivity.class);
                break;
            case R.id.rl_publish_second:
                IntentTool.startActivity(ct, PulishSecondHouseActivity.class);
                break;
        }
    }
}
