/*
 * Displays the signed-in user's profile header (avatar, nickname, signature, and a gender, age and
 * education line) above a vertical list of their topics. initView attaches this view to
 * MyHomePresenter and asks it for the topics and the user. The presenter replies through setData
 * and updateUser, which fill the list and the header.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.MyTopicBean;
import com.misaza.dailydazhou.bean.UserBean;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IMyhomeView;
import com.misaza.dailydazhou.ui.adapter.TopicAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.MyHomePresenter;
import com.misaza.dailydazhou.ui.widget.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

@BindPresenter(MyHomePresenter.class)
public class MyHomeActivity extends BaseActivity<MyHomePresenter> implements IMyhomeView {
    @BindView(R.id.rv_my_home)
    RecyclerView rvMyHome;
    TopicAdapter topicAdapter;
    @BindView(R.id.cir_avatar)
    CircleImageView cirAvatar;
    @BindView(R.id.tv_nickname)
    StrokeTextView tvNickname;
    @BindView(R.id.tv_user_des)
    StrokeTextView tvUserDes;
    @BindView(R.id.tv_sign)
    StrokeTextView tvSign;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    public void showFailedError(String msg) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_my_home;
    }

    /**
     * Sets up a transparent status bar, and attaches the view before the two requests so their
     * callbacks have somewhere to go. The list gets its layout manager now, while its adapter is
     * only created when data arrives.
     */
    @Override
    protected void initView() {
        UiHelper.immerbar(this,R.color.trans);
        UiHelper.lightMode(this);
        getPresenter().setIView(this);
        UiHelper.setVerticalRecyclerView(rvMyHome, ct);
        getPresenter().getData();
        getPresenter().getUser();
        // This listener and the @OnClick back() below both only close the screen, so whichever one
        // is attached last gives the same result.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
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
    public void updateUser(UserBean data) {
        // A failure in the image load is swallowed, so the text fields below are still filled.
        try {
            Glide.with(MyHomeActivity.this).load(data.getAvatar()).into(cirAvatar);
        }catch (Exception e){

        }
        tvNickname.setText(data.getName());
        tvSign.setText(data.getSignature());
        // An age of 0 shows the 保密 label in place of a number. For example, gender text G, age 25
        // and education E give "G | 25岁 | E".
        tvUserDes.setText(data.getGender_text() + " | " + (data.getAge()==0?"保密":data.getAge()+"岁" )+ " | " + data.getEducation_text() + "");
    }

    @Override
    public void setData(MyTopicBean data) {
        // A null response or a null list leaves the current adapter as it is. Otherwise each call
        // builds a new TopicAdapter that replaces the previous one.
        if (data == null || data.getData() == null) {

        } else {

            topicAdapter = new TopicAdapter(R.layout.item_topic, data.getData());
            rvMyHome.setAdapter(topicAdapter);
        }
    }
}
