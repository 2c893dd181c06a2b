/*
 * Shows a fixed mobile web page in a WebView. onCreateView binds the WebView field, and initView
 * applies the shared WebView settings and then loads the page.
 */
package com.misaza.dailydazhou.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseFragment;
import com.misaza.dailydazhou.ui.UiHelper;

public class WebViewFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.wb)
    WebView wb;

    @Override
    public int createView(ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_web;
    }

    @Override
    public void initView() {
        // Settings are applied before loadUrl, so the first load already uses them.
        UiHelper.initWebview(wb);
        wb.loadUrl("http://epaper.dailynews.example/m/");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding after the view is destroyed drops the fragment's field reference
        // to the old WebView.
        unbinder.unbind();
    }
}
