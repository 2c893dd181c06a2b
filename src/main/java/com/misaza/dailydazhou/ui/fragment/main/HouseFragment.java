/*
 * Shows a refreshable list of food entries under a header that holds a banner carousel and a
 * four-column category grid, with a footer that holds a second list of article items that can play
 * video. initView connects the presenter to this view, builds the header and footer, attaches them
 * to the food adapter and starts an automatic refresh. The presenter answers through setBanner,
 * setData, setCategory, setArticals and FinishRefresh. The page counter is shared state: banner,
 * food and category callbacks act only on page 1, while articles replace their list on page 1 and
 * are appended otherwise. GSYVideoManager playback follows the fragment lifecycle and is released
 * when a playing footer item scrolls out of view.
 */
package com.misaza.dailydazhou.ui.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseFragment;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.BannerMode;
import com.misaza.dailydazhou.bean.FoodBean;
import com.misaza.dailydazhou.bean.LevelOneCategoryMode;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.details.NewsDetailsActivity;
import com.misaza.dailydazhou.ui.activity.details.StoreDetailsActivity;
import com.misaza.dailydazhou.ui.activity.food.FoodListActivity;
import com.misaza.dailydazhou.ui.adapter.ChildCatogoryAdapter;
import com.misaza.dailydazhou.ui.adapter.FoodAdapter;
import com.misaza.dailydazhou.ui.adapter.MutiAdapter;
import com.misaza.dailydazhou.ui.fragment.main.viewcontrol.IHouseView;
import com.misaza.dailydazhou.ui.presenter.account.activity.house.HousePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

@BindPresenter(HousePresenter.class)
public class HouseFragment extends BaseFragment<HousePresenter> implements IHouseView {


    @BindView(R.id.rv_food)
    RecyclerView rvFood;
    @BindView(R.id.srl_food)
    SmartRefreshLayout srlFood;

    /**
     * Current page, starting at 1; every data callback reads it to choose between replacing,
     * appending or ignoring the result.
     */
    int page = 1;

    RecyclerView.LayoutManager layoutManager;
    /**
     * Recomputed on each footer scroll; visibleCount is last minus first, so items 3 to 6 on
     * screen give 3.
     */
    public int firstVisibleItem, lastVisibleItem, visibleCount;

    /**
     * Inflated with a null parent, so they stay detached until they are added to foodAdapter as
     * header and footer.
     */
    View bannerView, footerView;
    ChildCatogoryAdapter childCatogoryAdapter;
    RecyclerView rvChildCatogory,rvFooter;
    ArrayList<LevelOneCategoryMode> childCatogoryDatas=new ArrayList<>();
    ArrayList<MutiBean> newsData=new ArrayList<MutiBean>();

    ConvenientBanner cbHeader;
    FoodAdapter foodAdapter;
    MutiAdapter mutiAdapter;
    ArrayList<FoodBean> foodBeans = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Stores the category in the arguments bundle; initView and the article click both call
     * getArguments() on it, so a fragment created any other way has no bundle for those calls.
     */
    public static HouseFragment create(String category) {
        HouseFragment fragment = new HouseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Const.BUNDLE_CATEGORY, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_food;
    }

    @Override
    public void initView() {
        // Registers this fragment as the presenter's view before any refresh can lead to a
        // callback.
        getPresenter().setIView(this);
        // The header and footer must exist before foodAdapter is built, because they are added to
        // it right after creation.
        initHeader();
        initFooter();

        getArguments().getString(Const.BUNDLE_CATEGORY);
        srlFood.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh goes back to page 1, which lets the next banner, food and
                // category results through and makes setArticals replace its list.
                page = 1;
            }
        });
        srlFood.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more moves past page 1, so later banner, food and category results are
                // ignored and articles are appended.
                page++;
            }
        });

        foodAdapter = new FoodAdapter(R.layout.item_left_pic_food, foodBeans);
        foodAdapter.addHeaderView(bannerView);
        foodAdapter.addFooterView(footerView);

        foodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the store details for the tapped food entry, passing its id under
                // Const.INTENT_STORE_ID.
                Intent i=new Intent(ct,StoreDetailsActivity.class);
                i.putExtra(Const.INTENT_STORE_ID,foodBeans.get(position).getId());
                startActivity(i);
            }
        });

        // Keeps the header and footer shown even while the food list is empty.
        foodAdapter.setHeaderFooterEmpty(true, true);
        UiHelper.setVerticalRecyclerView(rvFood, ct);
        rvFood.setAdapter(foodAdapter);

        // Starts the refresh animation and fires the refresh listener, so page is 1 when the first
        // results arrive.
        srlFood.autoRefresh();
    }

/**
 * Inflates the header with the banner and a four-column sub-category grid backed by
 * childCatogoryDatas, which setCategory fills later.
 */
public void initHeader(){
        bannerView= LayoutInflater.from(ct).inflate(R.layout.header_food,null);
     rvChildCatogory=bannerView.findViewById(R.id.rv_child_catogory);
    cbHeader=bannerView.findViewById(R.id.cb_home);

    UiHelper.setGridRv(rvChildCatogory,ct,4);
    childCatogoryAdapter=new ChildCatogoryAdapter(R.layout.item_child_category,childCatogoryDatas);
    rvChildCatogory.setAdapter(childCatogoryAdapter);

    childCatogoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Passes the tapped category's id as a string, together with the whole category list.
            Intent i=new Intent(ct,FoodListActivity.class);
            i.putExtra(Const.INTENT_CATEGORY_ID,""+childCatogoryDatas.get(position).getId());
            i.putExtra(Const.INTENT_CATEGORY_DATAS,childCatogoryDatas);
            startActivity(i);
        }
    });


}
    /**
     * Builds the footer list of articles backed by newsData and stops any video whose row leaves
     * the visible range.
     */
    public void initFooter(){
        footerView= LayoutInflater.from(ct).inflate(R.layout.footer_food,null);

        rvFooter=footerView.findViewById(R.id.rv_footer_food);

        UiHelper.setVerticalRecyclerView(rvFooter,ct);
        layoutManager = rvFooter.getLayoutManager();

        rvFooter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast requires the manager installed by setVerticalRecyclerView to be a
                // LinearLayoutManager.
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                visibleCount = lastVisibleItem - firstVisibleItem;

                //大于等于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals(MutiAdapter.videoTAG)) {

                        // With items 3 to 6 on screen, a player at position 2 or 7 is released and
                        // a player at 4 keeps playing.
                        if (position < firstVisibleItem || position > lastVisibleItem) {
                            //滑出上面或下面时释放
                            GSYVideoManager.releaseAllVideos();
                        }
                    }
                }
            }
        });

        mutiAdapter=new MutiAdapter(newsData);

        mutiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the article details with the item's id as a string and the fragment's
                // category as pareId.
                MutiBean mutiBean=newsData.get(position);

                //注意跳转时应返回id
                Intent i=new Intent(ct,NewsDetailsActivity.class);
                i.putExtra("id", mutiBean.getId()+"");
                i.putExtra("pareId", getArguments().getString(Const.BUNDLE_CATEGORY));
                startActivity(i);
            }
        });
        rvFooter.setAdapter(mutiAdapter);


    }



    @Override
    public void showLoading() {
        showLoadingAnim();
    }

    @Override
    public void hideLoading() {
        dissmissLoading();
    }

    @Override
    public void showMessageToast(String msg) {
        showToast(msg);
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
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; video players are released later, in onDestroy.
        unbinder.unbind();
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one was running.
     */
    @Override
    public void FinishRefresh() {
            srlFood.finishRefresh();
        srlFood.finishLoadMore();

    }

    @Override
    public void setBanner(ArrayList<BannerMode> banners) {
        // Only page 1 updates the carousel; a load-more result leaves the current banners turning.
        if(page!=1){
            return;
        }
        cbHeader.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, banners)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // Auto-advances the carousel every 3000 ms.
        cbHeader.startTurning(3000);
    }
    /**
     * 轮播图片Holder View
     */
    public class LocalImageHolderView implements Holder<BannerMode> {
        /**
         * Created in createView and reused by UpdateUI, so createView must run first for each
         * holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, final BannerMode data) {
            // Loads the banner's cover through Glide using the fragment's context.
            Glide.with(ct).load(data.getCover()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

    }

    @Override
    public void setData(ArrayList<FoodBean> foodBeans) {
        // Food results replace the list only on page 1; later pages are dropped.
        if(page!=1){
            return;
        }
        // A null result leaves the current list untouched.
        if (this.foodBeans == null || foodBeans == null) {

            return;
        }
        // Clears and refills the same list instance, because foodAdapter and the click listener
        // both read this reference.
        this.foodBeans.clear();
        this.foodBeans.addAll(foodBeans);
        foodAdapter.notifyDataSetChanged();

    }

    @Override
    public void setCategory(ArrayList<LevelOneCategoryMode> datas) {
        if(page!=1){
            return;
        }
        // Refills in place because childCatogoryAdapter and the category click hold this same
        // list.
        childCatogoryDatas.clear();
        childCatogoryDatas.addAll(datas);
        childCatogoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void setArticals(List<MutiBean> list) {
        // Page 1 replaces the articles and any other page appends them, so ten items on page 1
        // plus ten on page 2 give twenty.
        if(page==1){
            newsData.clear();
        }
        newsData.addAll(list);
        mutiAdapter.notifyDataSetChanged();
    }



    /**
     * Returns true when GSYVideoManager left full-screen playback, which consumes the back press;
     * otherwise the caller handles it.
     */
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses video along with the fragment; onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all players when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos();
    }


}
