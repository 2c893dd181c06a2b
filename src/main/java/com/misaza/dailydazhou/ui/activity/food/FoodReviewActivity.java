/*
 * Screen for writing a review: it collects a star rating, review text, a price and images, then
 * passes them with the order id from the intent to FoodReviewPresenter on commit. The image grid
 * is backed by mutiPath, a list of image paths that ends with the literal "add" placeholder while
 * fewer than six images are held. The adapter, the picker and the delete and result callbacks all
 * edit that one list and then refresh the adapter. Tapping the placeholder opens an action sheet
 * whose two buttons launch the camera or the gallery picker.
 */
package com.misaza.dailydazhou.ui.activity.food;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.actionsheet.ActionSheet;
import com.hedgehog.ratingbar.RatingBar;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.adapter.MutiImageAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.food.FoodReviewPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;

@BindPresenter(FoodReviewPresenter.class)
public class FoodReviewActivity extends BaseActivity<FoodReviewPresenter> implements IFoodReviewView, ActionSheet.ActionSheetListener, MutiImageAdapter.MutiImageCallback {
    @BindView(R.id.back)
    View back;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.et_review)
    EditText etReview;
    @BindView(R.id.tv_limite)
    TextView tvLimite;
    @BindView(R.id.rv_review)
    RecyclerView rvReview;
    @BindView(R.id.et_price)
    EditText etPrice;

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_food_review;
    }

    /**
     * If the rating bar was never touched, rating is still 0. If the "intent_order_id" extra is
     * missing, id is null.
     */
    @OnClick(R.id.tv_commit)
    public void commit() {
        getPresenter().comment(id, rating, etReview.getText().toString(),etPrice.getText().toString());
    }

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        // Hands the presenter this activity as its view before any other presenter call on this
        // screen.
        getPresenter().setIView(this);
        UiHelper.setTitle(this, true, "评价");
        // The listener is this activity, so taps on the two titles arrive in onOtherButtonClick as
        // index 0 and 1 in the order given; onClick shows the sheet.
        builder = ActionSheet.createBuilder(ct, getSupportFragmentManager()).setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true).setListener(this);
        setTheme(R.style.iosStyle);
        UiHelper.setGridRv(rvReview, ct, 3);
        // The placeholder is added before the adapter is built, so the grid starts as a single add
        // tile.
        mutiPath.add("add");
        mutiImageAdapter = new MutiImageAdapter(R.layout.item_add_pic, mutiPath, this);
        rvReview.setAdapter(mutiImageAdapter);
        id = getIntent().getStringExtra(Const.INTENT_ORDER_ID);
        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast drops any fraction, so a change to 3.5 is stored as 3.
                rating = (int) RatingCount;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
    public void showFailedError(String err) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }


    //=================================选多张照片==========================
    public static final int PICTURE_SELECT = 1001;
    public static final int MUTI_SELECT = 1002;

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Both branches launch the picker under request code MUTI_SELECT.
        switch (index) {
            //调用相机
            case 0:


                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .previewImage(true)// 是否可预览图片 true or false
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .forResult(MUTI_SELECT);// 设置作为启动的区分码

                break;
            //调用相册
            case 1:
                //若是多张上传，设置数量
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(7 - mutiPath.size())// 最大图片选择数量 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .previewImage(true)// 是否可预览图片 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .forResult(MUTI_SELECT);//结果回调onActivityResult code
                break;
        }
    }

    int rating;
    String id;

    MutiImageAdapter mutiImageAdapter;
    /**
     * Grid entries: image paths plus the literal "add" placeholder, which setMutiImage and
     * Ondelete restore while fewer than six images are held.
     */
    ArrayList<String> mutiPath = new ArrayList<>();
    ActionSheet.Builder builder;

    @Override
    public void onClick(String tag) {
        switch (tag) {
            //添加图片
            case "add":
                // The size includes the placeholder, so the sheet opens until six images are
                // held.
                if (mutiPath.size() > 6) {
                    return;
                }
                builder.show();
                break;
            //图片点击
            case "bigImage":

                break;
        }
    }

    @Override
    public void Ondelete(int position) {
        // remove(int) returns the removed path, which goes to the presenter's delete; deleting one
        // of six images leaves five, so the placeholder is appended again.
        getPresenter().delete(mutiPath.remove(position));
        if (mutiPath.size() < 6) {
            if (!mutiPath.contains("add"))
                mutiPath.add("add");
        }
        mutiImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMutiImage(ArrayList<String> paths) {
        // Dropping the placeholder first lets new paths land before it and makes the size test
        // count images only: two held plus three picked gives five, so the placeholder returns as
        // the sixth entry.
        mutiPath.remove("add");
        mutiPath.addAll(paths);
        if (mutiPath.size() < 6)
            mutiPath.add("add");
        mutiImageAdapter.notifyDataSetChanged();
    }
}
