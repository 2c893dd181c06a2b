/*
 * Base presenter holding the view it serves and an optional IBaseView callback; each lifecycle
 * hook only logs the view's class name, for subclasses to extend. create sets the view and then
 * runs onCreate.
 */
package com.misaza.dailydazhou.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.misaza.dailydazhou.tools.LogHelper;

public class BasePresenter<ViewType, IView extends IBaseView> {
/**
 * Static, so one value is shared by all presenters; it is overwritten with the view's class name
 * each time a presenter is created for a BaseActivity.
 */
public static String TAG;
String id;
ViewType view;
protected IView iView;

protected void onCreate(@NonNull ViewType v, Bundle savedInstanceState) {
    if (v instanceof BaseActivity) {// Activity单独模式
        TAG = v.getClass().getName();
    }
    LogHelper.i("------------" + v.getClass().getName() + "--------->OnCreate");
}

/**
 * These hooks read view, so they throw if neither create nor onCreateView has set it.
 */
protected void onDestroy() {
    LogHelper.i("------------" + view.getClass().getName() + "--------->onDestroy");
}

protected void onCreateView(@NonNull ViewType v) {
    view = v;
    LogHelper.i("------------" + view.getClass().getName() + "--------->onCreateView");
}

protected void onDestroyView() {
    LogHelper.i("------------" + view.getClass().getName() + "--------->onDestroyView");
}

protected void onResume() {
    LogHelper.i("------------" + view.getClass().getName() + "--------->onResume");
}

protected void onPause() {
    LogHelper.i("------------" + view.getClass().getName() + "--------->onPause");
}

protected void onSave(Bundle outState) {
    LogHelper.i("------------" + view.getClass().getName() + "--------->onSave");
}

protected void onResult(int requestCode, int resultCode, Intent data) {
    LogHelper.i("------------" + view.getClass().getName() + "--------->onResult");
}

protected void OnFragmentVisible(boolean isVisible) {
    LogHelper.i("------------" + view.getClass().getName() + "--------->OnFragmentVisible");

}

protected void onIntentData(Intent intent) {
    LogHelper.i("------------" + view.getClass().getName() + "--------->onIntentData");
}

public void setIView(IView iView) {
    this.iView = iView;
}

public final ViewType getView() {
    return view;
}


/**
 * Package-private entry point; view is stored before onCreate so overrides can call getView.
 */
void create(ViewType view, Bundle savedInstanceState) {
    this.view = view;
    onCreate(view, savedInstanceState);
}


}
