/*
 * Abstract base for screens that forwards each lifecycle callback to a PresenterHelper, which also
 * supplies getPresenter(). onCreate fixes the setup order, then adds the activity to AppManager's
 * list and to the EventBus, and onDestroy undoes both. Subclasses supply the layout id and
 * initView and may override reloadData and busFinish. Shared helpers cover a lazily found retry
 * view, a server error view, a translucent status bar and one cached KProgressHUD spinner.
 */
package com.misaza.dailydazhou.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.misaza.dailydazhou.event.BaseEvent;
import com.misaza.dailydazhou.tools.AppManager;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.tools.ScreenTool;
import com.misaza.dailydazhou.tools.ViewTool;
import com.misaza.dailydazhou.ui.activity.account.LoginActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<PresenterType extends BasePresenter> extends AppCompatActivity {
static {//启用VectorDrawable兼容
    // Runs once when the class loads, before any subclass inflates a layout, so vector drawables
    // from resources work on older Android versions.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
}

private PresenterHelper<PresenterType> presenterHelper = new PresenterHelper<PresenterType>(this);
protected View retryView, serverErrorView;
protected boolean isFirst = true;
protected Context ct;
protected KProgressHUD progressView;


public PresenterType getPresenter() {
    return presenterHelper.getPresenter();
}

@Override
protected void onCreate(Bundle savedInstanceState) {
    // This has to come before super.onCreate and setContentView; requesting a window feature after
    // content is added makes Android throw.
    requestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题
    super.onCreate(savedInstanceState);
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//禁止横屏
    // Order matters: the helper is created before the intent is handed over, the intent before the
    // layout, and binding follows setContentView so ButterKnife can find views; ct is still null
    // in getIntentData and creatView.
    presenterHelper.OnCreate(savedInstanceState);
    getIntentData();
    setContentView(creatView(savedInstanceState));
    ButterKnife.bind(this);
    ct = this;
    initView();
    AppManager.getInstance().addActivity(this);///加入到集合里面
    EventBus.getDefault().register(this);

}

@Subscribe(threadMode = ThreadMode.MAIN)
public void onEvent(BaseEvent event) {
    // Delivered on the main thread to every registered activity; a finish event needs a non-null
    // tag and calls busFinish(true) when it equals TAG, a static field holding the class name from
    // the latest presenter created for a BaseActivity.
    switch (event.action) {
        case "toLogin":
            toLogin();
            break;
        case "finish":
            if (event.tag.equals(getPresenter().TAG)) {
                busFinish(true);
            }
            break;
    }
}

protected void toLogin() {
    IntentTool.startActivity(ct, LoginActivity.class);
    AppManager.getInstance().killAllActivityExcept(LoginActivity.class);
}


protected void busFinish(boolean isFinish) {
    if (isFinish) {
        finish();
    }
}


/**
 * Looks up and shows the view only on the first call; later calls do nothing, even if the view was
 * hidden since, and an id missing from the layout throws on the null view.
 */
protected void showServerErrorView(int layoutId) {///展示服务器错误页面
    if (serverErrorView == null) {
        serverErrorView = findViewById(layoutId);
        serverErrorView.setVisibility(View.VISIBLE);
    }
}


/**
 * The lookup and click listener are set once; every call shows the view again, and a click hides
 * it before calling reloadData.
 */
protected void showRetryView(int layoutId, int btnId) {
    if (retryView == null) {
        retryView = findViewById(layoutId);
        View retry = findViewById(btnId);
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


/**
 * From KitKat on, the translucent flag lets content draw under the status bar, so the view's top
 * padding is set to the bar's height; its other paddings become zero.
 */
protected void setImmerseLayout(View view) {//设置沉浸式状态栏
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int statusBarHeight = ScreenTool.getStatusBarHeight(getBaseContext());
        view.setPadding(0, statusBarHeight, 0, 0);//设置成paddingtop
    }
}

protected void getIntentData() {
    presenterHelper.onIntentData(getIntent());
}


@Override
protected void onStop() {
    super.onStop();
}

@Override
protected void onDestroy() {
    // onDestroyView runs on every destroy, the presenter's onDestroy only when the activity is
    // really finishing rather than being recreated; the HUD is dismissed so its dialog does not
    // outlive the window.
    super.onDestroy();
    presenterHelper.onDestroyView();
    if (isFinishing()) {
        presenterHelper.onDestroy();
    }
    if (progressView != null) {
        progressView.dismiss();
    }
    EventBus.getDefault().unregister(this);
    AppManager.getInstance().killActivity(this);//结束的时候把Activity从管理中删掉
    EventBus.getDefault().unregister(this);
}

@Override
protected void onPause() {
    super.onPause();
    presenterHelper.onPause();
}

@Override
protected void onResume() {
    super.onResume();
    presenterHelper.onResume();
}


@Override
protected void onStart() {
    super.onStart();

}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    presenterHelper.onResult(requestCode, resultCode, data);
}

@Override
protected void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    presenterHelper.onSave(outState);
}

public void showToast(String text) {///字符提示
    Toast.makeText(ct, text, Toast.LENGTH_SHORT).show();
}



/*
* 显示进度条黑色背景
* */
public void showLoadingAnim() {
    if (progressView == null) {
        progressView = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)//加载
                .setCancellable(true)//可取消
                .setSize(ViewTool.dip2px(ct, 40), ViewTool.dip2px(ct, 40))
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }
    progressView.show();
}


public void showLoadingAnim(String tex) {
    // The label is applied only when this call builds the HUD; if either overload built it
    // earlier, tex is ignored and the old label stays.
    if (progressView == null) {
        progressView = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)//加载
                .setCancellable(true)//可取消
                .setSize(ViewTool.dip2px(ct, 40), ViewTool.dip2px(ct, 40))
                .setAnimationSpeed(2)
                .setLabel(tex)
                .setDimAmount(0.5f);
    }
    progressView.show();
}

public void dissmissLoading() {
    if (progressView != null && progressView.isShowing()) {
        progressView.dismiss();
    }
}


/**
 * Returns the layout resource id given to setContentView; ct and bound views are not yet set when
 * it runs.
 */
protected abstract int creatView(Bundle savedInstanceState);

protected abstract void initView();

protected void reloadData() {

}

protected void showToast(String text, boolean isLong) {

}
}
