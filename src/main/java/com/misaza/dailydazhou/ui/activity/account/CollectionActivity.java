/*
 * Favorites hub with four rows, each opening a different list when tapped. Two rows open
 * ShopDetailActivity with a web address that ends in Const.TOKEN; the other two open
 * StoreCollectActivity and NewsCollectActivity directly. There is no presenter: onCreate binds the
 * views, and initView only styles the status bar and title.
 */
package com.misaza.dailydazhou.ui.activity.account;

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

public class CollectionActivity extends BaseActivity {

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
    @BindView(R.id.rl_collection_market)
    RelativeLayout rlCollectionMarket;
    @BindView(R.id.rl_collection_store)
    RelativeLayout rlCollectionStore;
    @BindView(R.id.rl_collection_section)
    RelativeLayout rlCollectionSection;
    @BindView(R.id.rl_collection_news)
    RelativeLayout rlCollectionNews;

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        UiHelper.setTitle(this, true, "收藏");
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_collection_category;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only these four ids are routed here, and the switch has no default branch, so any other view
     * id does nothing.
     */
    @OnClick({R.id.rl_collection_market, R.id.rl_collection_store, R.id.rl_collection_section, R.id.rl_collection_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Const.TOKEN is read when the row is tapped, so the list opens with whatever token is
            // current at that moment.
            case R.id.rl_collection_market:
                //我的收藏
                IntentTool.startActivityWithString(ct, ShopDetailActivity.class, Const.INTENT_SHOP, "https://m.site.example/#/shop/collecteList?token=" + Const.TOKEN);
                break;
            case R.id.rl_collection_store:
                //店铺收藏
                IntentTool.startActivity(ct, StoreCollectActivity.class);
                break;
            case R.id.rl_collection_section:
                //板块收藏
                IntentTool.startActivityWithString(ct, ShopDetailActivity.class, Const.INTENT_SHOP, "https://m.site.example/#/forum/forumList?filter=favorited&type=favorited&token=" + Const.TOKEN);
                break;
            case R.id.rl_collection_news:
                //新闻收藏
                IntentTool.startActivity(ct, NewsCollectActivity.class);
                break;
        }
    }
}
