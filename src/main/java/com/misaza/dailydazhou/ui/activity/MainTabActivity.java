/*
 * Builds the app's main tabbed screen and keeps video playback in step with the activity. initView
 * puts five fragments and five tab descriptors into two lists, pairs them by index, and hands both
 * to CommonTabLayout, which shows the fragment for the selected tab inside rlContainer. initView
 * reads the bound views, so they must be bound before it runs. The pause, resume, destroy and
 * back-press hooks pass lifecycle events to GSYVideoManager. At the end of initView, getCover
 * starts a request that stores the returned cover value in shared preferences.
 */
package com.misaza.dailydazhou.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.CoverBean;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.tools.SharedPreferencesTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.fragment.WebViewFragment;
import com.misaza.dailydazhou.ui.fragment.main.BBSFragment;
import com.misaza.dailydazhou.ui.fragment.main.HomeFragment;
import com.misaza.dailydazhou.ui.fragment.main.LifeFragment;
import com.misaza.dailydazhou.ui.fragment.main.MarketFragment;
import com.misaza.dailydazhou.ui.presenter.account.activity.MaintabPresenter;
import com.lzy.okgo.OkGo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

@BindPresenter(MaintabPresenter.class)
public class MainTabActivity extends BaseActivity<MaintabPresenter> implements IMainTabView {


    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.ctl_main)
    CommonTabLayout ctlMain;
    /**
     * Fragment at index i is the page for the tab at index i in tabEntities, so the two lists must
     * keep the same order and size.
     */
    ArrayList<Fragment> fagments = new ArrayList<>();
    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected void initView() {
        //动态申请权限
        requestPermissions();
        // This order sets tab positions 0 to 4, matching the order of the tab entities added
        // below.
        fagments.add(new HomeFragment());
        fagments.add(new MarketFragment());
        fagments.add(new BBSFragment());
        fagments.add(new WebViewFragment());
        fagments.add(new LifeFragment());

        // Each anonymous entity gives one tab its title and its selected and unselected icons; the
        // layout switches between the two icons as selection changes.
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tab_home_selected;
            }

            @Override
            public String getTabTitle() {
                return "首页";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tab_home;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tab_shopping_selected;
            }

            @Override
            public String getTabTitle() {
                return "电商";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tab_shopping;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tab_forum_selected;
            }

            @Override
            public String getTabTitle() {
                return "论坛";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tab_forum;
            }
        });
        // The fourth tab pairs with the WebViewFragment at index 3 and uses the same icon
        // resources as the third tab.
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tab_forum_selected;
            }

            @Override
            public String getTabTitle() {
                return "电子报";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tab_forum;
            }
        });
        tabEntities.add(new CustomTabEntity() {
            @Override
            public int getTabSelectedIcon() {
                return R.mipmap.tab_people_selected;
            }

            @Override
            public String getTabTitle() {
                return "便民";
            }

            @Override
            public int getTabUnselectedIcon() {
                return R.mipmap.tab_people;
            }
        });


        ctlMain.setTextSelectColor(ContextCompat.getColor(ct, R.color.red));
        ctlMain.setTextUnselectColor(ContextCompat.getColor(ct, R.color.text_default));
        ctlMain.setIndicatorColor(ContextCompat.getColor(ct, R.color.trans));
        // Passing the container id and the fragment list makes the tab layout add and switch
        // fragments itself; a mismatch between the two list sizes would leave tabs without pages.
        ctlMain.setTabData(tabEntities, this, rlContainer.getId(), fagments);

        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);

        // The request is asynchronous, so the cover value is written later, only if the request
        // succeeds.
        getCover();
    }

    /**
     * Runtime permission prompts exist only from API level 23 on, which the annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions() {
        // Asks in one pass for every permission declared in the manifest that has not yet been
        // granted.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }


    @Override
    public void showRetryView() {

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
    public void showFailedError(String message) {

    }

    @Override
    public void showMessageToast(String message) {
        showToast(message);
    }


    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_maintab;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up rl_container and ctl_main through the generated binder, which throws if either
        // view is missing from the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void showServerErrorView() {

    }


    @Override
    public void onBackPressed() {
        // If a video is in full-screen window mode, this leaves full screen and returns true, so
        // the back press is used up and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared video player along with the activity so playback does not run while it
        // is hidden.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees all player resources when the activity goes away.
        GSYVideoManager.releaseAllVideos();

    }

    /**
     * Sends a GET request to the app cover endpoint. On success, it saves the cover value under
     * the preference key "cover" for other screens to read.
     */
    public void getCover(){
        OkGo.<HttpResault<CoverBean>>get(HttpPath.getUrl("/api/v1/banners/app_cover"))
                .execute(new HttpReqCallback<HttpResault<CoverBean>>(this) {
                    @Override
                    public void onFailed(Throwable error) {
                    }

                    @Override
                    public void onComplete(HttpResault<CoverBean> resault) {
                        SharedPreferencesTool.setEditor(ct, "cover", resault.getData().getCover());
                    }
                });
    }

}
