/*
 * Shows the user's orders as four swipeable tabs, each backed by its own OrderFragment that is
 * given a comma-separated status filter. The title strings and the fragment list are parallel:
 * position i of titles labels position i of fragments. SlidingTabLayout receives both lists
 * together with the ViewPager, which keeps tab taps and page swipes in step. Views are bound with
 * ButterKnife in onCreate, creatView supplies the layout and initView builds the pages.
 */
package com.misaza.dailydazhou.ui.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.fragment.OrderFragment;

import java.util.ArrayList;

public class OrderTabActivity extends BaseActivity {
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
    @BindView(R.id.stl_home)
    SlidingTabLayout stlHome;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    /**
     * Tab labels, in the same order as the fragments added in initView; both lists must stay the
     * same length or the tabs and pages no longer match.
     */
    String[] titles = {"全部订单", "已消费", "未消费", "退款/售后"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_order_tab;
    }

    @Override
    protected void initView() {
        UiHelper.setTitle(this, true, "订单");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);

        // Keeps one page on each side of the current one alive, so moving to a neighbouring tab
        // does not recreate its fragment.
        vpOrder.setOffscreenPageLimit(1);
        fragments.add(OrderFragment.getInstance(""));
        fragments.add(OrderFragment.getInstance("received,reviewed,finished"));
        fragments.add(OrderFragment.getInstance("paid,shipped"));
        fragments.add(OrderFragment.getInstance("finished"));
        stlHome.setViewPager(vpOrder, titles, this, fragments);
    }
}
