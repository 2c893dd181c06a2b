/*
 * Abstract base for fragments that mirrors BaseActivity: lifecycle callbacks go to a
 * PresenterHelper, the subclass supplies a layout id and initView, and retry and server error
 * views are looked up inside rootView. The framework sets the sequence: onCreate notifies the
 * helper, onCreateView inflates and binds, onViewCreated runs initView, and onActivityCreated
 * calls onPostCreate, so initView runs before it. The loading helpers here are no-ops.
 */
package com.misaza.dailydazhou.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.misaza.dailydazhou.tools.LogHelper;
import com.misaza.dailydazhou.tools.ScreenTool;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class BaseFragment<PresenterType extends BasePresenter> extends Fragment {
protected LayoutInflater inflater;
protected View rootView, retryView, serverErrorView;
private PresenterHelper<PresenterType> presenterHelper = new PresenterHelper<>(this);
protected Context ct;

public PresenterType getPresenter() {
    return presenterHelper.getPresenter();
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // ct is the host activity and stays null until the view is created, which showToast relies on.
    ct = getActivity();
    this.inflater = inflater;
    // Inflating with a null parent drops the root's XML layout_width and layout_height; container
    // is only passed on to createView.
    rootView = inflater.inflate(createView(container, savedInstanceState), null);
    ButterKnife.bind(this, rootView);////ButterKnife 初始化
    return rootView;
}

public abstract int createView(ViewGroup container, Bundle savedInstanceState);

public abstract void initView();


/**
 * Searches rootView, so it works only after onCreateView; as in the activity version, it shows the
 * view only on the first call.
 */
protected void showServerErrorView(int layoutId) {///展示服务器错误页面
    if (serverErrorView == null) {
        serverErrorView = rootView.findViewById(layoutId);
        serverErrorView.setVisibility(View.VISIBLE);
    }
}


protected void showRetryView(int layoutId, int btnId) {
    if (retryView == null) {
        retryView = rootView.findViewById(layoutId);
        View retry = rootView.findViewById(btnId);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideRetryView();//把重试页面隐藏掉
                reloadData();
            }
        });
    }
    retryView.setVisibility(View.VISIBLE);
}

protected void hideRetryView() {
    if (retryView != null) {
        retryView.setVisibility(View.GONE);
    }
}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    presenterHelper.onResult(requestCode, resultCode, data);
}

@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenterHelper.OnCreate(savedInstanceState);
}

@Override
public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenterHelper.onPostCreate();
}

@Override
public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
}

@Override
public void setUserVisibleHint(boolean isVisibleToUser) {//用setUserVisibleHint来传递相关的信息，如果碎片可见就是true，如果碎片不可见就是false；这个调用的方法要跟Presenter里面的方法产生一个依赖
    super.setUserVisibleHint(isVisibleToUser);
    // Becoming invisible releases all videos held by the shared GSYVideoManager, stopping playback
    // on every page, not only this one.
    presenterHelper.onFragmentVisible(isVisibleToUser);
    if (!isVisibleToUser) {
        LogHelper.e("回收");
        GSYVideoManager.releaseAllVideos();
    }
}

@Override
public void onResume() {
    super.onResume();
    presenterHelper.onResume();
}

@Override
public void onStop() {
    super.onStop();
}

@Override
public void onPause() {
    super.onPause();
    presenterHelper.onPause();
}

@Override
public void onDestroy() {
    super.onDestroy();
    // onDestroyView is forwarded on every fragment destroy; the presenter's onDestroy runs only
    // when the host activity is finishing, so a fragment removed from a live activity never gets
    // it.
    presenterHelper.onDestroyView();
    if (getActivity().isFinishing()) {
        presenterHelper.onDestroy();
    }
}

@Override
public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    presenterHelper.onSave(outState);
}

@Override
public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
}

protected void reloadData() {

}

protected void showToast(String text) {
    Toast.makeText(ct, text, Toast.LENGTH_SHORT).show();
}

protected void showToast(String text, boolean isLong) {

}


////设置沉浸式状态栏
protected void setImmerseLayout(View view) {
    // Changes the host activity's window, so the translucent status bar applies to the whole
    // activity, and the view's other paddings become zero.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        Window window = getActivity().getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int statusBarHeight = ScreenTool.getStatusBarHeight(getActivity().getBaseContext());
        view.setPadding(0, statusBarHeight, 0, 0);//设置成paddingtop
    }
}


/**
 * Empty here, unlike BaseActivity; a subclass has to override it for any effect.
 */
public void showLoadingAnim() {
}

public void dissmissLoading() {
}
}
