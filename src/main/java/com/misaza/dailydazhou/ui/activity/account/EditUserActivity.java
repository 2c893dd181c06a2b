/*
 * Lets the user edit profile fields and the avatar, then hands the edited values to
 * EditUserPresenter on save. initView builds the photo ActionSheet and the gender, birthday and
 * education pickers, then asks the presenter for the user. The presenter answers through
 * updateUser to prefill the form, and through setAvatar and setUpPath after an image is chosen.
 * The pickers and setUpPath only write the fields gendar, birth, eduValue and path. onViewClicked
 * reads them when save is tapped, so each holds whatever was last picked or uploaded.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;

import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.AreaMode;
import com.misaza.dailydazhou.bean.ConfigDesMode;
import com.misaza.dailydazhou.bean.UserBean;
import com.misaza.dailydazhou.ui.DialogHelper;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IEditUserView;
import com.misaza.dailydazhou.ui.adapter.MutiImageAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.EditUserPresenter;
import com.misaza.dailydazhou.ui.widget.MySinglePicker;
import com.misaza.dailydazhou.ui.widget.TimerPickerDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

@BindPresenter(EditUserPresenter.class)
public class EditUserActivity extends BaseActivity<EditUserPresenter> implements IEditUserView,
        ActionSheet.ActionSheetListener {

    public static final int PICTURE_SELECT = 1001;
    /**
     * Request code passed to forResult by both the camera and the gallery option, so either source
     * comes back under the same code.
     */
    public static final int MUTI_SELECT = 1002;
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
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_gendar)
    TextView tvGendar;
    @BindView(R.id.rl_gendar)
    RelativeLayout rlGendar;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.rl_edu)
    RelativeLayout rlEdu;
    @BindView(R.id.et_sign)
    EditText etSign;
    @BindView(R.id.tv_save)
    TextView tvSave;
    MySinglePicker gendarPicker;
    MySinglePicker eduPicler;
    DatePicker datePicker;
    private int educatoin;
    ArrayList<ConfigDesMode> gendars = new ArrayList<>();
    ArrayList<ConfigDesMode> edu = new ArrayList<>();
    TimerPickerDialog timerPickerDialog;
    ActionSheet.Builder builder;
    MutiImageAdapter mutiImageAdapter;
    /**
     * gendar, birth and eduValue hold the values sent on save. gendar and birth are written only
     * by their pickers. eduValue starts at "0", the code of the first education entry.
     */
    String gendar;
    String birth;
    String eduValue = "0";
    ArrayList<AreaMode> list = AreaMode.initTimeDate();
    /**
     * Full avatar URL built by setUpPath; null until setUpPath has run.
     */
    private String path;
    ArrayList<String> mutiPath = new ArrayList<>();


    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_edit_user;
    }

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        getPresenter().setIView(this);
        UiHelper.setTitle(this, true, "编辑资料");
        // The button order fixes the indexes seen in onOtherButtonClick: 0 is the camera title and
        // 1 the gallery title, while cancel is a separate button.
        builder = ActionSheet.createBuilder(ct, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(this);
        setTheme(R.style.iosStyle);
        gendars.add(ConfigDesMode.builder().code("male").name("男").build());
        gendars.add(ConfigDesMode.builder().code("female").name("女").build());
        // The picker shows names but stores the code: choosing the second entry sets gendar to
        // "female" and the label to that entry's name.
        gendarPicker = DialogHelper.getMySinglePicker(this, gendars, new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                gendar = item.getCode();
                tvGendar.setText(item.getName());

            }
        });


        // Selectable dates run from 1960-01-01 to 2019-01-11. The picked parts are joined with
        // hyphens, so "1990", "05", "03" gives "1990-05-03" both on screen and in the birth value
        // sent on save.
        datePicker = new DatePicker(this);
        datePicker.setRangeStart(1960, 1, 1);
        datePicker.setRangeEnd(2019, 1, 11);
        datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                tvBirthday.setText(year + "-" + month + "-" + day);
                birth = year + "-" + month + "-" + day;
            }
        });

        // Codes are numeric strings because save runs Integer.parseInt on eduValue. For example,
        // choosing the fourth entry sets eduValue to "16", and commit then receives 16.
        edu.add(ConfigDesMode.builder().code("0").name("不限").build());
        edu.add(ConfigDesMode.builder().code("12").name("高中").build());
        edu.add(ConfigDesMode.builder().code("15").name("大专").build());
        edu.add(ConfigDesMode.builder().code("16").name("本科").build());
        edu.add(ConfigDesMode.builder().code("19").name("研究生").build());
        eduPicler = DialogHelper.getMySinglePicker(this, edu, new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                tvEdu.setText(item.getName());
                eduValue = item.getCode();

            }
        });
        // Requested last, after every picker exists, so the edu list is already filled when
        // updateUser matches the loaded education against it.
        getPresenter().getUser();

    }

    @Override
    public void showFailedError(String errorMsg) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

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
    public void showMessageToast(String message) {
        showToast(message);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns; until then every @BindView field is null.
        ButterKnife.bind(this);

    }


    /**
     * The avatar, gender, birthday and education rows only open their chooser; nothing is sent
     * until tv_save is tapped.
     */
    @OnClick({R.id.rl_avatar, R.id.rl_gendar, R.id.rl_birthday, R.id.rl_edu, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_avatar:
                builder.show();
                break;
            case R.id.rl_gendar:
                gendarPicker.show();
                break;
            case R.id.rl_birthday:
                datePicker.show();
                break;
            case R.id.rl_edu:
                eduPicler.show();
                break;
            case R.id.tv_save:
                // Text fields are read at tap time, while avatar, gender, birthday and education
                // come from the fields set by callbacks. eduValue only ever holds one of the edu
                // codes, so parseInt always gets a number here.
                getPresenter().commit(etNickname.getText().toString(), etName.getText().toString(), path,
                        gendar, etSign.getText().toString(), Integer.parseInt(eduValue), birth);

                break;
        }
    }


    @Override
    public void updateUser(UserBean userBean) {
        // Fills only the visible views; gendar and birth are not set here, and only education is
        // mapped back to a code below.
        etNickname.setText(userBean.getName());
        etName.setText(userBean.getReal_name());
        tvGendar.setText(userBean.getGender_text());
        tvBirthday.setText(userBean.getBirthday());
        tvEdu.setText(userBean.getEducation_text());
        // Save sends eduValue, so it starts from the loaded level rather than "0".
        for (ConfigDesMode item : edu) {
            // If no entry name equals the loaded text, eduValue keeps its current value ("0" on a
            // first load).
            if (item.getName().equals(userBean.getEducation_text())) {
                eduValue = item.getCode();
            }
        }
        etSign.setText(userBean.getSignature());
        // TextUtils.isEmpty is true for null as well as "", so a user without an avatar skips
        // Glide. Any exception thrown while starting the load is caught and ignored.
        if (!TextUtils.isEmpty(userBean.getAvatar())) {
            try {
                Glide.with(this).load(userBean.getAvatar()).into(civAvatar);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void setAvatar(String uri) {

        // Shows the chosen image right away from the given uri; the avatar value sent on save
        // comes separately through setUpPath.
        Glide.with(this).load(uri).into(civAvatar);

    }

    @Override
    public void setUpPath(String key) {
        // For example, key "a.png" gives BASE_URL + "/a.png". This is the avatar value sent on
        // save.
        path = Const.BASE_URL + "/" + key;
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    /**
     * 实现带确定按钮的对话框监听方法
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {      //other是特殊按钮 如果点击的某个特殊按钮可以在这设置
        // Indexes follow setOtherButtonTitles: 0 opens the camera and 1 the gallery.
        switch (index) {
            case 0:
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())//单独拍照，也可录像或也可音频 看你传入的类型是图片或者视频
                        .previewImage(true)// 是否可预览图片 true or false
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .forResult(MUTI_SELECT);//结果回调onActivityResult code

                break;
            case 1:
                // maxSelectNum(1) caps the multiple-selection mode at one image, so the gallery
                // returns a single picture, as the camera does.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)// 是否可预览图片 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .forResult(MUTI_SELECT);//结果回调onActivityResult code

                break;
        }
    }


}
