/*
 * Builds a screen's presenter by reflection and relays the screen's lifecycle callbacks to it.
 * OnCreate has to run before any other call: until it has built a presenter, every forwarding
 * method finds a null presenter and does nothing. The view object passed to the constructor is
 * handed to the presenter in create and onCreateView.
 */
package com.misaza.dailydazhou.base;

import android.content.Intent;
import android.os.Bundle;

/**
 * Creates the presenter named by the screen's @BindPresenter and forwards the screen's lifecycle to
 * it. A screen without the annotation has no presenter, and every call is then a no-op.
 */
public class PresenterHelper<P extends BasePresenter> {
private final Object view;
private P presenter;

public PresenterHelper(Object view) {
    this.view = view;
}

public P getPresenter() {
    return presenter;
}

@SuppressWarnings("unchecked")
public void OnCreate(Bundle savedInstanceState) {
    BindPresenter bind = view.getClass().getAnnotation(BindPresenter.class);
    if (bind == null) {
        return;
    }
    try {
        // newInstance needs an accessible no-argument constructor on the presenter class. The cast
        // to P is unchecked, so a class of the wrong type is not caught here.
        presenter = (P) bind.value().newInstance();
    } catch (InstantiationException | IllegalAccessException e) {
        // Rethrown unchecked, so a screen whose presenter cannot be built fails while it is being
        // created.
        throw new IllegalStateException("Cannot create " + bind.value().getName(), e);
    }
    // The saved state is passed along so that the presenter can restore itself after the screen is
    // recreated.
    presenter.create(view, savedInstanceState);
}

public void onIntentData(Intent intent) {
    if (presenter != null) {
        presenter.onIntentData(intent);
    }
}

public void onPostCreate() {
    if (presenter != null) {
        // The screen's post-create step reaches the presenter as onCreateView.
        presenter.onCreateView(view);
    }
}

public void onResume() {
    if (presenter != null) {
        presenter.onResume();
    }
}

public void onPause() {
    if (presenter != null) {
        presenter.onPause();
    }
}

public void onSave(Bundle outState) {
    if (presenter != null) {
        presenter.onSave(outState);
    }
}

public void onResult(int requestCode, int resultCode, Intent data) {
    if (presenter != null) {
        presenter.onResult(requestCode, resultCode, data);
    }
}

public void onFragmentVisible(boolean isVisible) {
    if (presenter != null) {
        presenter.OnFragmentVisible(isVisible);
    }
}

public void onDestroyView() {
    if (presenter != null) {
        presenter.onDestroyView();
    }
}

public void onDestroy() {
    if (presenter != null) {
        presenter.onDestroy();
    }
}
}
