/*
 * Shows search results in a vertical RecyclerView inside a SmartRefreshLayout, filled from
 * placeholder SearchMultiBean items chosen by an int argument. The presenter is attached through
 * the @BindPresenter annotation, and createView returns the layout resource id. onCreateView binds
 * the views with ButterKnife after the base class has produced the root view, and onDestroyView
 * releases them, so the view fields hold views only between those two calls.
 */
package com.misaza.dailydazhou.ui.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseFragment;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.SearchMultiBean;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.adapter.SearchResaultAdapter;
import com.misaza.dailydazhou.ui.fragment.search.viewcontrol.ISearchResaultFView;
import com.misaza.dailydazhou.ui.presenter.account.fragment.search.SearchResaultFPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

@BindPresenter(SearchResaultFPresenter.class)
public class SearchResaultFragment extends BaseFragment<SearchResaultFPresenter> implements ISearchResaultFView {
    @BindView(R.id.rv_search_resault)
    RecyclerView rvSearchResault;
    @BindView(R.id.srl_search_resault)
    SmartRefreshLayout srlSearchResault;
     /**
      * Holds the ButterKnife binding made in onCreateView; onDestroyView calls unbind on it, so it
      * must have been set by then.
      */
     Unbinder unbinder;
    SearchResaultAdapter searchResaultAdapter;
    ArrayList<SearchMultiBean> searchDatas=new ArrayList<>();

    /**
     * Factory that attaches the bundle as arguments; initView reads the "test" int from it.
     */
    public static SearchResaultFragment create(Bundle bundle) {
        SearchResaultFragment fragment=new SearchResaultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int createView(ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_search_resault;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null, so the fragment has to be built through create with a
        // bundle. A "test" value of 1 yields three news rows, and any other value yields four user
        // rows, including a missing key, which getInt reads as 0.
        if(getArguments().getInt("test")==1) {
            searchDatas.add(SearchMultiBean.builder().type(SearchMultiBean.TYPE_NEWS).build());
            searchDatas.add(SearchMultiBean.builder().type(SearchMultiBean.TYPE_NEWS).build());
            searchDatas.add(SearchMultiBean.builder().type(SearchMultiBean.TYPE_NEWS).build());

        }else{
            searchDatas.add(SearchMultiBean.builder().type(SearchMultiBean.TYPE_USER).build());
            searchDatas.add(SearchMultiBean.builder().type(SearchMultiBean.TYPE_USER).build());
            searchDatas.add(SearchMultiBean.builder().type(SearchMultiBean.TYPE_USER).build());
            searchDatas.add(SearchMultiBean.builder().type(SearchMultiBean.TYPE_USER).build());
        }

        searchResaultAdapter=new SearchResaultAdapter(searchDatas);
        UiHelper.setVerticalRecyclerView(rvSearchResault,ct);
        rvSearchResault.setAdapter(searchResaultAdapter);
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

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    public void showRetryView() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super.onCreateView has returned the root view, because ButterKnife
        // looks up rvSearchResault and srlSearchResault inside it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, and a second call would throw
        // IllegalStateException from the binding class.
        unbinder.unbind();
    }

    @Override
    public void showFailedError(String msg) {

    }
}
