/*
 * Collects a second-hand house listing from a form and hands it to the presenter for publishing.
 * initView wires the around grid, the address picker loaded from a bundled area1.json asset, the
 * photo grid and the photo source sheet, then asks the presenter for regions and config. setConfig
 * receives the config and builds the single-choice pickers. Picker callbacks and grid taps write
 * into shared fields: region codes, chosen config ids, around flags and the photo path list.
 * publish reads them all back, validates the inputs in a fixed order and builds one request. The
 * photo list keeps an "add" entry for the grid's add tile alongside real paths.
 */
package com.misaza.dailydazhou.ui.activity.house;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnLinkageListener;
import cn.addapp.pickers.picker.AddressPicker;

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.base.BindPresenter;
import com.misaza.dailydazhou.bean.ConfigDesMode;
import com.misaza.dailydazhou.bean.ConfigMode;
import com.misaza.dailydazhou.bean.PublishSecondHouseReqMode;
import com.misaza.dailydazhou.tools.StringTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.adapter.AroundConfigAdapter;
import com.misaza.dailydazhou.ui.adapter.MutiImageAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.house.PublishSecondHousePresenter;
import com.misaza.dailydazhou.ui.widget.MySinglePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;

/**
 * Acts as its presenter's view, as the photo sheet's listener and as the callback for the photo
 * grid adapter; BindPresenter names the presenter type that getPresenter returns.
 */
@BindPresenter(PublishSecondHousePresenter.class)
public class PulishSecondHouseActivity extends BaseActivity<PublishSecondHousePresenter> implements IPublishSecondHouseView, ActionSheet.ActionSheetListener, MutiImageAdapter.MutiImageCallback {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title)
    LinearLayout rlTitle;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_shi)
    EditText etShi;
    @BindView(R.id.et_ting)
    EditText etTing;
    @BindView(R.id.et_wei)
    EditText etWei;
    @BindView(R.id.et_ti)
    EditText etTi;
    @BindView(R.id.et_hu)
    EditText etHu;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.et_lift)
    EditText etLift;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_author)
    EditText etAuthor;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_address_details)
    EditText etAddressDetails;


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.back)
    View back;
    @BindView(R.id.rv_arou)
    RecyclerView rvArou;


    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_decorate)
    TextView etDecorate;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_years)
    EditText etYears;
    @BindView(R.id.et_direction)
    TextView etDirection;
    @BindView(R.id.tv_publish)
    TextView tvPublish;

    @BindView(R.id.rl_deco)
    RelativeLayout rlDeco;
    @BindView(R.id.rl_year_type)
    RelativeLayout rlYearType;
    @BindView(R.id.rl_oritation)
    RelativeLayout rlOritation;

    @BindView(R.id.tv_years_type)
    TextView tvYearsType;

    /**
     * Backing list for the around grid; it starts empty and is filled by setConfig, and grid taps
     * toggle each item's choose flag in place.
     */
    ArrayList<ConfigMode.AroundsBean> aroundsBeans = new ArrayList<>();
    AroundConfigAdapter aroundConfigAdapter;

    /**
     * Ids of the chosen around items, rebuilt from aroundsBeans at the start of every publish
     * attempt.
     */
    ArrayList<Integer> aroundsValue = new ArrayList<>();
    ArrayList<ConfigDesMode> charactersBeans = new ArrayList<>();
    ArrayList<ConfigDesMode> oritationBeans = new ArrayList<>();
    ArrayList<ConfigDesMode> payTypeBeans = new ArrayList<>();
    ArrayList<ConfigDesMode> rentTypeBeans = new ArrayList<>();
    ArrayList<ConfigDesMode> decorationBeans = new ArrayList<>();
    MySinglePicker characterPicker;
    MySinglePicker orientationPicker;
    MySinglePicker payTypePicker;
    MySinglePicker rentTypePicker;
    MySinglePicker decorationPicker;
    /**
     * Ids picked in the single-choice pickers, parsed from each ConfigDesMode code; they stay 0
     * when nothing has been picked, and publish sends that 0 as is.
     */
    int characterValue;
    int decorationValue;
    int oritationValue;
    int payTypeValue;
    int retTypeValue;

    ConfigMode configMode;
    /**
     * Ids from the address picker; 0 means no region has been picked yet, which publish rejects.
     */
    int princeCode;
    int cityCode;
    int regionCode;
    /**
     * Paths shown in the photo grid plus, while fewer than six entries are present, the "add"
     * entry that the adapter reports back through onClick.
     */
    ArrayList<String> mutiPath = new ArrayList<>();

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!TextUtils.isEmpty(s)) {
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Appends the arounds to the grid's list and refreshes it. For each config group it then
     * converts the beans to ConfigDesMode entries, with the id as text for the code and the label
     * for the name. It builds a picker whose callback parses that code back into the matching
     * value field. Until this runs, the character, decoration and orientation pickers are null and
     * onViewClicked shows a loading toast instead.
     */
    @Override
    public void setConfig(ConfigMode configMode) {
        this.configMode = configMode;
        // addAll keeps the list instance the adapter already holds from initView, so
        // notifyDataSetChanged is enough for the grid to show the new items.
        aroundsBeans.addAll(configMode.getArounds());
        aroundConfigAdapter.notifyDataSetChanged();
        for (ConfigMode.CharactersBean characterBean : configMode.getCharacters()) {
            charactersBeans.add(ConfigDesMode.builder().code(characterBean.getId() + "").name(characterBean.getLabel()).build());
        }
        characterPicker = new MySinglePicker(this, charactersBeans);
        characterPicker.setOnItemPickListener(new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                tvYearsType.setText(item.getName());
                // The code was built from an integer id in setConfig, so parseInt here returns
                // that id; e.g. id 3 becomes "3" and then 3 again.
                characterValue = Integer.parseInt(item.getCode());
            }
        });
        for (ConfigMode.DecorationsBean decorationBean : configMode.getDecorations()) {
            decorationBeans.add(ConfigDesMode.builder().code(decorationBean.getId() + "").name(decorationBean.getLabel()).build());
        }
        decorationPicker = new MySinglePicker(this, decorationBeans);
        decorationPicker.setOnItemPickListener(new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                etDecorate.setText(item.getName());
                decorationValue = Integer.parseInt(item.getCode());
            }
        });

        for (ConfigMode.OrientationsBean orientationsBean : configMode.getOrientations()) {
            oritationBeans.add(ConfigDesMode.builder().code(orientationsBean.getId() + "").name(orientationsBean.getLabel()).build());
        }
        orientationPicker = new MySinglePicker(this, oritationBeans);
        orientationPicker.setOnItemPickListener(new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                etDirection.setText(item.getName());
                oritationValue = Integer.parseInt(item.getCode());
            }
        });

        for (ConfigMode.PayTypesBean payTypesBean : configMode.getPay_types()) {
            payTypeBeans.add(ConfigDesMode.builder().code(payTypesBean.getId() + "").name(payTypesBean.getLabel()).build());
        }
        payTypePicker = new MySinglePicker(this, payTypeBeans);
        payTypePicker.setOnItemPickListener(new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                payTypeValue = Integer.parseInt(item.getCode());
            }
        });

        for (ConfigMode.RentTypesBean rentTypesBean : configMode.getRent_types()) {
            rentTypeBeans.add(ConfigDesMode.builder().code(rentTypesBean.getId() + "").name(rentTypesBean.getLabel()).build());
        }
        rentTypePicker = new MySinglePicker(this, rentTypeBeans);
        rentTypePicker.setOnItemPickListener(new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                retTypeValue = Integer.parseInt(item.getCode());
            }
        });
    }


    /**
     * Sets the status bar and title, then builds every adapter and picker that does not depend on
     * server config before asking the presenter for region and config data at the end.
     */
    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        UiHelper.setTitle(this, true, "二手房发布");
        getPresenter().setIView(this);

        // Four-column grid for the around options; tapping a cell flips its choose flag and
        // redraws the whole grid.
        UiHelper.setGridRv(rvArou, ct, 4);
        aroundConfigAdapter = new AroundConfigAdapter(R.layout.item_around, aroundsBeans);
        aroundConfigAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                aroundsBeans.get(position).setChoose(!aroundsBeans.get(position).isChoose());
                aroundConfigAdapter.notifyDataSetChanged();
            }
        });

        rvArou.setAdapter(aroundConfigAdapter);
        // Province, city and county data come from a local JSON asset parsed with Gson into
        // Province objects, so the address picker exists as soon as initView finishes.
        String json = StringTool.getJson(ct, "area1.json");

        Gson gson = new Gson();
        ArrayList<Province> list = gson.fromJson(json, new TypeToken<ArrayList<Province>>() {
        }.getType());

        addressPicker = new AddressPicker(this, list);
        addressPicker.setOnLinkageListener(new OnLinkageListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The ids arrive as strings; parsing them into the three code fields is what lets
                // publish tell a picked region from the unset 0.
                princeCode = Integer.parseInt(province.getId());
                cityCode = Integer.parseInt(city.getId());
                regionCode = Integer.parseInt(county.getId());
                // The label is set through runOnUiThread, so the text update runs on the main
                // thread whichever thread delivers the pick.
                PulishSecondHouseActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        etAddress.setText(province.getName() + city.getName() + county.getName());
                    }
                });

            }
        });

        UiHelper.setGridRv(rvPic, ct, 3);

        // The grid starts with only the "add" entry, so the first cell the user sees is the add
        // tile.
        mutiPath.add("add");
        mutiImageAdapter = new MutiImageAdapter(R.layout.item_add_pic, mutiPath, this);
        rvPic.setAdapter(mutiImageAdapter);

        // Sheet with two choices besides cancel: index 0 takes a photo and index 1 opens the
        // gallery, both handled in onOtherButtonClick.
        builder = ActionSheet.createBuilder(ct, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true).setListener(this);
        setTheme(R.style.iosStyle);
        etShi.addTextChangedListener(textWatcher);
        etTing.addTextChangedListener(textWatcher);
        etWei.addTextChangedListener(textWatcher);
        etTi.addTextChangedListener(textWatcher);
        etHu.addTextChangedListener(textWatcher);
        etArea.addTextChangedListener(textWatcher);
        etPrice.addTextChangedListener(textWatcher);
        etFloor.addTextChangedListener(textWatcher);
        etLift.addTextChangedListener(textWatcher);
        etYears.addTextChangedListener(textWatcher);

        // Both requests go out after the adapters exist, since setConfig calls
        // notifyDataSetChanged on aroundConfigAdapter.
        getPresenter().getRegion();
        getPresenter().getConfig();
    }


    /**
     * Each picker is shown only if it has been built; the address picker is built in initView, the
     * other three in setConfig.
     */
    @OnClick({R.id.et_address, R.id.rl_deco, R.id.rl_oritation, R.id.rl_year_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_address:
                if (addressPicker == null) {
                    showToast("配置加载中，请稍后重试");
                } else {
                    addressPicker.show();

                }
                break;
            case R.id.rl_deco:
                if (decorationPicker == null) {
                    showToast("配置加载中，请稍后重试");
                } else {
                    decorationPicker.show();
                }
                break;
            case R.id.rl_oritation:
                if (orientationPicker == null) {
                    showToast("配置加载中，请稍后重试");
                } else {
                    orientationPicker.show();
                }
                break;
            case R.id.rl_year_type:
                if (characterPicker == null) {
                    showToast("配置加载中，请稍后重试");
                } else {
                    characterPicker.show();
                }
                break;
        }
    }

    /**
     * Checks fields in order and stops at the first failure with a toast: title, community name,
     * region, detail address and description. Then come area, phone, years, price and the room,
     * hall and toilet counts. Area, years and the three counts must parse as int and price as
     * double, so blank text, or decimal text in an int field, fails. Only after all checks pass is
     * the request built and passed to the presenter.
     */
    @OnClick(R.id.tv_publish)
    public void publish() {
        // Clearing first means repeated taps on publish do not pile up duplicate ids from earlier
        // attempts.
        aroundsValue.clear();
        for (ConfigMode.AroundsBean aroundsBean : aroundsBeans) {
            if (aroundsBean.isChoose()) {
                aroundsValue.add(aroundsBean.getId());
            }
        }
        String title = etTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            showToast("标题不能为空");
            return;
        }
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("小区名字不能为空");
            return;
        }
        // Any code still at its default 0 means the address picker was never confirmed.
        if (princeCode == 0 || cityCode == 0 || regionCode == 0) {
            showToast("省市区不能为空");
            return;
        }
        String detailAddress = etAddressDetails.getText().toString();
        if (TextUtils.isEmpty(detailAddress)) {
            showToast("详细地址不能为空");
            return;
        }

        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("详细描述不能为空");
            return;
        }
        int area = 0;
        try {
            area = Integer.parseInt(etArea.getText().toString());
        } catch (Exception e) {
            showToast("请输入正确的面积信息");
            return;
        }
        // An exception thrown while reading or matching the phone is caught and ignored, so only a
        // false result from matePhoneNumber stops publishing; whatever text was read before the
        // exception is kept.
        String phone = "";
        try {
            phone = etPhone.getText().toString();
            if (!StringTool.matePhoneNumber(phone)) {
                showToast("请输入正确的电话号码");
                return;
            }
        } catch (Exception e) {
        }
        int years = 0;
        try {
            years = Integer.parseInt(etYears.getText().toString());
        } catch (Exception e) {
            showToast("请输入正确的产权年限");
            return;
        }

        double price = 0;
        try {
            price = Double.parseDouble(etPrice.getText().toString());
        } catch (Exception e) {
            showToast("请输入正确的价格信息");
            return;
        }
        int shi = 0;
        try {
            shi = Integer.parseInt(etShi.getText().toString());
        } catch (Exception e) {
            showToast("请输入正确的户型信息");
            return;
        }int ting = 0;
        try {
            ting = Integer.parseInt(etTing.getText().toString());
        } catch (Exception e) {
            showToast("请输入正确的户型信息");
            return;
        }int wei = 0;
        try {
            wei = Integer.parseInt(etWei.getText().toString());
        } catch (Exception e) {
            showToast("请输入正确的户型信息");
            return;
        }
        // total_price is area times price divided by 10000; e.g. area 100 and price 8000 give
        // 80.0. Floor, lift and door go in as raw text from etFloor, etTi and etHu with no
        // parsing, and pay_fee is always 0.
        PublishSecondHouseReqMode publishHouseReqMode = PublishSecondHouseReqMode.builder()
                .address(detailAddress).title(title)
                .community(name).des(content).province_code(princeCode).city_code(cityCode).area_code(regionCode)
                .price(price).total_price(area * price / 10000).area(area)
                .phone(phone).years(years).pay_fee(0).around(aroundsValue).decoration(decorationValue)
                .direction(oritationValue).room_type(characterValue).room_num(shi).hall_num(ting)
                .toilet_num(wei).floor(etFloor.getText().toString()).lift(etTi.getText().toString()).door(etHu.getText().toString()).build();

        getPresenter().publish(publishHouseReqMode);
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
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_second_publish;
    }

    AddressPicker addressPicker;

    @Override
    public void showFailedError(String msg) {

    }

    @Override
    public void showMessageToast(String msg) {
        showToast(msg);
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

    /**
     * On a successful publish the toast shows and the activity closes, returning to the previous
     * screen.
     */
    @Override
    public void publishSuccess() {
        showToast("发布成功");
        finish();

    }

    MutiImageAdapter mutiImageAdapter;
    ActionSheet.Builder builder;

    public static final int PICTURE_SELECT = 1001;
    public static final int MUTI_SELECT = 1002;

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    /**
     * Both choices request MUTI_SELECT, so their results arrive under the same request code. The
     * camera path takes one picture, with preview, cropping and compression turned on.
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        switch (index) {
            case 0:
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .previewImage(true)// 是否可预览图片 true or false
                        .enableCrop(true)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .forResult(MUTI_SELECT);//结果回调onActivityResult code
                break;
            case 1:
                // The gallery cap is 7 minus the list size, which counts the "add" entry; e.g.
                // three photos plus "add" give a size of 4, so 3 more may be picked, reaching six
                // photos.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(7 - mutiPath.size())// 最大图片选择数量 int
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .isGif(false)// 是否显示gif图片 true or false
                        .enableCrop(true) //是否裁剪
                        .compress(true)// 是否压缩 true or false
                        .forResult(MUTI_SELECT);//结果回调onActivityResult code
                break;
        }

    }

    /**
     * Only "add" has an effect: the sheet opens unless six or more entries are already in the
     * list, which happens when six photos fill the grid and no "add" entry remains.
     */
    @Override
    public void onClick(String type) {
        switch (type) {
            case "bigImage":
                break;
            case "add":
                if (mutiPath.size() >= 6) return;
                builder.show();
                break;
        }

    }

    /**
     * Removes the entry at the adapter position, passes the removed path to the presenter, and
     * restores the "add" entry if it is missing and there is room; e.g. six photos minus one
     * leaves five, so "add" is appended as the sixth cell.
     */
    @Override
    public void Ondelete(int position) {
        getPresenter().delete(mutiPath.remove(position));
        if (mutiPath.size() < 6 && !mutiPath.contains("add")) mutiPath.add("add");
        mutiImageAdapter.notifyDataSetChanged();
    }

    /**
     * Receives new photo paths. "add" is removed first so the new paths land before it, then it is
     * put back at the end only if fewer than six entries remain; e.g. two photos plus four new
     * ones make six and no add tile is shown.
     */
    @Override
    public void setMutiImage(ArrayList<String> imagePaths) {
        mutiPath.remove("add");
        mutiPath.addAll(imagePaths);
        if (mutiPath.size() < 6) mutiPath.add("add");
        mutiImageAdapter.notifyDataSetChanged();
    }

}
