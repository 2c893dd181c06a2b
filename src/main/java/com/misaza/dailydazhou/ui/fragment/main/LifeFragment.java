/*
 * Shows a banner carousel and a grid of service categories. initView connects the presenter, fills
 * the category list, asks the presenter for banners and sets the grid adapter. The presenter
 * answers through setBanner, which copies the banners into a local list, hands them to XBanner and
 * loads each image with a click that opens ShopDetailActivity with that banner's url. The grid
 * holds one job category, and tapping it opens ShopDetailActivity with a fixed page address that
 * carries Const.TOKEN.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseFragment;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.BannerBean;
import com.misaza.dailydazhou.bean.ShopModel.ShopIndexModel;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.details.ShopDetailActivity;
import com.misaza.dailydazhou.ui.adapter.GridAdapter;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.ILifeView;
import com.misaza.dailydazhou.ui.presenter.account.fragment.main.LifePresenter;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

@BindPresenter(LifePresenter.class)
public class LifeFragment extends BaseFragment<LifePresenter> implements ILifeView {

    Unbinder unbinder;
    @BindView(R.id.life_gridView)
    GridView lifeGridView;
    @BindView(R.id.lift_banner)
    XBanner lifeBanner;
    private List<BannerBean> banners = new ArrayList<>();

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_life;
    }

    @Override
    public void initView() {
        getPresenter().setIView(this);
        // addData must run before the GridAdapter is built, because categories is null until then.
        addData();
        // The answer arrives through setBanner, which returns early once the banner view has been
        // unbound.
        getPresenter().getBanner();
        GridAdapter gridAdapter = new GridAdapter(categories, ct);
        gridAdapter.setCategoryItemClickListener(new GridAdapter.CategoryItemClickListener() {
            @Override
            public void itemClick(int position, String url) {
                // Ignores the tapped position and url and opens the same page for every item, with
                // Const.TOKEN appended to the address.
                IntentTool.startActivityWithString(ct, ShopDetailActivity.class,
                        Const.INTENT_SHOP, "https://m.news.example/#/recruit/index?token="+Const.TOKEN);
            }
        });
        lifeGridView.setAdapter(gridAdapter);
    }

    private List<ShopIndexModel.Category> categories;

    /**
     * Builds the grid's data: one category with the job icon and empty remaining fields.
     */
    private void addData() {
        categories = new ArrayList<>();
        categories.add(new ShopIndexModel.Category(R.mipmap.icon_job, "求职招聘", "", "", ""));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessageToast(String info) {
    }

    @Override
    public void showFailedError(String error) {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds lifeGridView and lifeBanner; initView uses lifeGridView, so this binding has to
        // happen first.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setBanner(ArrayList<BannerBean> banner) {
        // The answer can arrive after onDestroyView has unbound the banner.
        if (lifeBanner == null) return;
        // Copies the result into the fragment's own list before passing it to XBanner.
        banners.clear();
        banners.addAll(banner);
        lifeBanner.setData(banners,null);
        // Each page casts its model to BannerBean, loads the cover into the page's ImageView and
        // opens that banner's url in ShopDetailActivity on tap.
        lifeBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                UiHelper.loadPic(ct,((BannerBean)model).getCover(),(ImageView) view );
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentTool.startActivityWithString(ct, ShopDetailActivity.class,
                                Const.INTENT_SHOP, ((BannerBean)model).getUrl());
                    }
                });
            }
        });

    }
}
