/*
 * Shows a white, light-mode screen that lets the user choose between two kinds of orders. Clicks
 * on the two rows are wired by the binding class and reach onViewClicked. The first row opens the
 * tabbed order list and closes this screen. The second row opens a web shop page that carries the
 * current token.
 */
package com.misaza.dailydazhou.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.details.ShopDetailActivity;

public class OrderCategoryActivity extends BaseActivity {
    @BindView(R.id.back)
    View back;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;

    @BindView(R.id.rl_orders_foods)
    RelativeLayout rlOrdersFoods;
    @BindView(R.id.rl_orders_market)
    RelativeLayout rlOrdersMarket;

    /**
     * Sets up only the title and the status bar; this screen loads no data.
     */
    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "订单");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the window for views, so it has to follow super.onCreate, where the
        // layout from creatView must already be installed.
        ButterKnife.bind(this);
    }

    @Override
    protected int creatView(Bundle saveInstanceState) {
        return R.layout.activity_order_category;
    }

    @OnClick({R.id.rl_orders_foods, R.id.rl_orders_market})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_orders_foods:
                // finish() takes this chooser off the back stack, so pressing back from the order
                // tabs skips it; the market branch keeps it.
                IntentTool.startActivity(ct, OrderTabActivity.class);
                finish();
                break;
            case R.id.rl_orders_market:
                // Const.TOKEN is read at click time and appended as a query parameter to the page
                // URL, which is passed under Const.INTENT_SHOP.
                IntentTool.startActivityWithString(ct,ShopDetailActivity.class,Const.INTENT_SHOP,"https://m.app.example/#/shop/myOrder?token="+ Const.TOKEN);
                break;
        }
    }
}
