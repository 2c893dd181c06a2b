package com.misaza.dailydazhou.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A fragment that loads on demand: onFragmentFirstVisible runs once, the first time the fragment
 * is visible to the user while its view exists.
 */
public abstract class BaseLazyFragment<PresenterType extends BasePresenter> extends BaseFragment<PresenterType> {
private boolean viewCreated;
private boolean firstVisibleDone;

@Override
public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewCreated = true;
    if (getUserVisibleHint()) {
        dispatchFirstVisible();
    }
}

@Override
public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser && viewCreated) {
        dispatchFirstVisible();
    }
}

@Override
public void onDestroyView() {
    super.onDestroyView();
    viewCreated = false;
}

private void dispatchFirstVisible() {
    if (!firstVisibleDone) {
        firstVisibleDone = true;
        onFragmentFirstVisible();
    }
}

protected void onFragmentFirstVisible() {
}
}
