/*
 * Screen for publishing a rental-house listing: it collects form fields, picked regions, config
 * choices and photos, then hands one request object to the presenter. initView wires the
 * surroundings grid, the address picker, the photo grid and the camera/gallery action sheet, then
 * asks the presenter for region and config data. The config arrives later through setConfig, which
 * builds the five single-choice pickers; until then onViewClicked shows a loading toast instead of
 * opening them. publish validates the form field by field and passes the built request to the
 * presenter, and publishSuccess closes the screen. The photo list mutiPath is shared by the
 * adapter and the add, delete and result callbacks, which keep an "add" entry last while it holds
 * fewer than six entries.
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
import com.misaza.dailydazhou.bean.PublishRendHouseReqMode;
import com.misaza.dailydazhou.tools.StringTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.adapter.AroundConfigAdapter;
import com.misaza.dailydazhou.ui.adapter.MutiImageAdapter;
import com.misaza.dailydazhou.ui.presenter.account.activity.house.PublishRendHousePresenter;
import com.misaza.dailydazhou.ui.widget.MySinglePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;

/**
 * Screen that acts as the presenter's view, as the listener for the camera/gallery action sheet
 * and as the photo adapter's add/delete callback; the annotation names the presenter class that
 * getPresenter() is typed to.
 */
@BindPresenter(PublishRendHousePresenter.class)
public class PulishRendHouseActivity extends BaseActivity<PublishRendHousePresenter> implements IPublishRendHouseView, ActionSheet.ActionSheetListener, MutiImageAdapter.MutiImageCallback {

    @BindView(R.id.back)
    View back;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_address_details)
    EditText etAddressDetails;
    @BindView(R.id.et_type)
    EditText etType;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_direction)
    TextView etDirection;
    @BindView(R.id.et_floor)
    EditText etFloor;
    @BindView(R.id.et_lift)
    EditText etLift;
    @BindView(R.id.et_hu)
    EditText etHu;
    @BindView(R.id.et_ti)
    EditText etTi;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.et_shi)
    EditText etShi;
    @BindView(R.id.et_ting)
    EditText etTing;
    @BindView(R.id.et_wei)
    EditText etWei;
    @BindView(R.id.tv_rent_type)
    TextView tvRentType;
    @BindView(R.id.et_decorate)
    TextView etDecorate;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_author)
    EditText etAuthor;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.rv_arou)
    RecyclerView rvArou;
    @BindView(R.id.rl_oritation)
    RelativeLayout rlOritation;
    @BindView(R.id.rl_year_type)
    RelativeLayout rlYearType;
    @BindView(R.id.rl_deco)
    RelativeLayout rlDeco;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    /**
     * Region ids parsed from the address picker; zero means nothing has been picked yet, and
     * publish refuses to continue while any of the three is zero.
     */
    int princeCode;
    int cityCode;
    int regionCode;
    AddressPicker addressPicker;
    AroundConfigAdapter aroundConfigAdapter;
    ConfigMode configMode;
    /**
     * Null until setConfig runs, which is why each branch in onViewClicked checks for null before
     * calling show().
     */
    MySinglePicker characterPicker, orientationPicker, payTypePicker, rentTypePicker, decorationPicker;
    /**
     * Backing list of aroundConfigAdapter; each item's choose flag is toggled on tap and read in
     * publish.
     */
    ArrayList<ConfigMode.AroundsBean> aroundsBeans = new ArrayList<>();
    /**
     * Ids of the chosen surroundings, rebuilt from aroundsBeans on every publish tap.
     */
    ArrayList<Integer> aroundsValue = new ArrayList<>();
    /**
     * Picker entries built in setConfig; code holds the config id as a string and is parsed back
     * to int when an entry is picked.
     */
    ArrayList<ConfigDesMode> charactersBeans = new ArrayList<>();
    ArrayList<ConfigDesMode> oritationBeans = new ArrayList<>();
    ArrayList<ConfigDesMode> payTypeBeans = new ArrayList<>();
    ArrayList<ConfigDesMode> rentTypeBeans = new ArrayList<>();
    ArrayList<ConfigDesMode> decorationBeans = new ArrayList<>();
    /**
     * Ids of the picked config entries; each stays 0 if its picker is never used, and that 0 goes
     * into the request as is.
     */
    int characterValue, oritationValue, payTypeValue, retTypeValue, decorationValue;
    MutiImageAdapter mutiImageAdapter;
    /**
     * Photo paths shown by mutiImageAdapter, plus the literal entry "add" that the adapter reports
     * back through onClick as the add tile.
     */
    ArrayList<String> mutiPath = new ArrayList<>();
    ActionSheet.Builder builder;
    public static final int PICTURE_SELECT = 1001;
    /**
     * Request code used for both the camera and the gallery selection.
     */
    public static final int MUTI_SELECT = 1002;

    @Override
    public void setConfig(ConfigMode configMode) {
        this.configMode = configMode;
        // The adapter was built on this same list in initView, so adding in place and notifying is
        // enough to fill the grid.
        aroundsBeans.addAll(configMode.getArounds());
        aroundConfigAdapter.notifyDataSetChanged();
        for (ConfigMode.CharactersBean item : configMode.getCharacters()) {
            // The id is turned into a string here and parsed back in the listener, e.g. id 3
            // becomes code "3" and later characterValue 3.
            charactersBeans.add(ConfigDesMode.builder().code("" + item.getId()).name(item.getLabel()).build());
        }
        // The picker is created only after its list is filled, so it never opens empty for lack of
        // data.
        characterPicker = new MySinglePicker(this, charactersBeans);
        characterPicker.setOnItemPickListener(new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                // Unlike the other pickers, this one only records the id and updates no label.
                characterValue = Integer.parseInt(item.getCode());
            }
        });

        for (ConfigMode.DecorationsBean item : configMode.getDecorations()) {
            decorationBeans.add(ConfigDesMode.builder().code("" + item.getId()).name(item.getLabel()).build());
        }
        decorationPicker = new MySinglePicker(this, decorationBeans);
        decorationPicker.setOnItemPickListener(new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                // The label shows the picked name while the id is kept for the request.
                etDecorate.setText(item.getName());
                decorationValue = Integer.parseInt(item.getCode());
            }
        });


        for (ConfigMode.OrientationsBean item : configMode.getOrientations()) {
            oritationBeans.add(ConfigDesMode.builder().code("" + item.getId()).name(item.getLabel()).build());
        }
        orientationPicker = new MySinglePicker(this, oritationBeans);
        orientationPicker.setOnItemPickListener(new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                etDirection.setText(item.getName());
                oritationValue = Integer.parseInt(item.getCode());
            }
        });
        for (ConfigMode.PayTypesBean item : configMode.getPay_types()) {
            payTypeBeans.add(ConfigDesMode.builder().code("" + item.getId()).name(item.getLabel()).build());
        }
        payTypePicker = new MySinglePicker(this, payTypeBeans);
        payTypePicker.setOnItemPickListener(new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                tvPayType.setText(item.getName());
                payTypeValue = Integer.parseInt(item.getCode());
            }
        });
        for (ConfigMode.RentTypesBean item : configMode.getRent_types()) {
            rentTypeBeans.add(ConfigDesMode.builder().code("" + item.getId()).name(item.getLabel()).build());
        }
        rentTypePicker = new MySinglePicker(this, rentTypeBeans);
        rentTypePicker.setOnItemPickListener(new OnItemPickListener<ConfigDesMode>() {
            @Override
            public void onItemPicked(int index, ConfigDesMode item) {
                retTypeValue = Integer.parseInt(item.getCode());
                tvRentType.setText(item.getName());
            }
        });

    }

    @Override
    protected void initView() {
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
        UiHelper.setTitle(this, true, "出租房发布");
        // The presenter must have its view before getRegion and getConfig run at the end of this
        // method, since their results come back through this view.
        getPresenter().setIView(this);
        UiHelper.setGridRv(rvArou, ct, 4);
        aroundConfigAdapter = new AroundConfigAdapter(R.layout.item_around, aroundsBeans);
        aroundConfigAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a cell flips that item's choose flag; the full refresh redraws the grid
                // so the selection state shows.
                aroundsBeans.get(position).setChoose(!aroundsBeans.get(position).isChoose());
                aroundConfigAdapter.notifyDataSetChanged();
            }
        });
        rvArou.setAdapter(aroundConfigAdapter);

        // The province/city/county tree is read from the bundled file through StringTool and
        // parsed by Gson, so the address picker works before any network data arrives.
        String json = StringTool.getJson(ct, "area1.json");
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<ArrayList<Province>>() {
        }.getType();
        final ArrayList<Province> options1Items = gson.fromJson(json, type);
        addressPicker = new AddressPicker(this, options1Items);
        addressPicker.setOnLinkageListener(new OnLinkageListener() {
            @Override
            public void onAddressPicked(final Province province, final City city, final County county) {
                // The picker ids are strings; a non-numeric id would throw NumberFormatException
                // here before any code is stored.
                princeCode = Integer.parseInt(province.getId());
                cityCode = Integer.parseInt(city.getId());
                regionCode = Integer.parseInt(county.getId());
                // The label update is posted to the UI thread, so it runs there whichever thread
                // delivers the pick.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        etAddress.setText(province.getName() + city.getName() + county.getName());
                    }
                });
            }
        });
        UiHelper.setGridRv(rvPic, ct, 3);
        // The grid starts with only the add tile, so the user sees one button and no photos.
        mutiPath.add("add");
        mutiImageAdapter = new MutiImageAdapter(R.layout.item_add_pic, mutiPath, this);
        rvPic.setAdapter(mutiImageAdapter);
        // Button order sets the index passed to onOtherButtonClick: 0 for camera, 1 for gallery.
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
        // Both calls go to the presenter; the config result comes back through setConfig, which
        // creates the pickers.
        getPresenter().getRegion();
        getPresenter().getConfig();
    }


    /**
     * Each case opens its picker, or shows a loading toast when setConfig has not run yet; the
     * address picker is built in initView and so is normally ready. The rl_year_type row opens the
     * pay-type picker.
     */
    @OnClick({R.id.et_address, R.id.rl_oritation, R.id.rl_deco, R.id.tv_rent_type, R.id.rl_year_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_address:
                if (addressPicker == null) {
                    showToast("配置加载中，请稍后重试");
                    return;
                }
                addressPicker.show();
                break;
            case R.id.rl_oritation:
                if (orientationPicker == null) {
                    showToast("配置加载中，请稍后重试");
                    return;
                }
                orientationPicker.show();
                break;
            case R.id.rl_deco:
                if (decorationPicker == null) {
                    showToast("配置加载中，请稍后重试");
                    return;
                }
                decorationPicker.show();
                break;
            case R.id.rl_year_type:
                if (payTypePicker == null) {
                    showToast("配置加载中，请稍后重试");
                    return;
                }
                payTypePicker.show();
                break;
            case R.id.tv_rent_type:
                if (rentTypePicker == null) {
                    showToast("配置加载中，请稍后重试");
                    return;
                }
                rentTypePicker.show();
                break;
        }
    }

    @OnClick(R.id.tv_publish)
    public void publish() {
        // Cleared first so repeated taps do not pile up duplicate ids from earlier attempts.
        aroundsValue.clear();
        for (ConfigMode.AroundsBean item : aroundsBeans) {
            if (item.isChoose()) {
                aroundsValue.add(Integer.valueOf(item.getId()));
            }
        }
        // Checks run in order and stop at the first failure with its own toast, so only one
        // message shows per tap.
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
        // Zero is the initial value, so this catches a form where no address was ever picked.
        if (princeCode == 0 || cityCode == 0 || regionCode == 0) {
            showToast("省市区不能为空");
            return;
        }
        String address = etAddressDetails.getText().toString();
        if (TextUtils.isEmpty(address)) {
            showToast("详细地址不能为空");
            return;
        }
        String des = etContent.getText().toString();
        if (TextUtils.isEmpty(des)) {
            showToast("详细描述不能为空");
            return;
        }
        int area = 0;
        String phone = "";
        double price = 0;
        try {
            // Area must be a whole number: "85" passes, while "85.5" or an empty field throws and
            // shows the area toast.
            area = Integer.parseInt(etArea.getText().toString());
        } catch (Exception e) {
            showToast("请输入正确的面积信息");
            return;
        }
        try {
            phone = etPhone.getText().toString();
            // Only a number accepted by StringTool.matePhoneNumber goes on; otherwise the phone
            // toast shows and publish stops.
            if (StringTool.matePhoneNumber(phone)) {
            } else {
                showToast("请输入正确的电话号码");
                return;
            }
        } catch (Exception e) {

        }
        try {
            // Price accepts decimals, e.g. "1200.50" becomes 1200.5; empty or non-numeric text
            // shows the price toast.
            price = Double.parseDouble(etPrice.getText().toString());
        } catch (Exception e) {
            showToast("请输入正确的价格信息");
            return;
        }
        // Room, hall and toilet counts must each parse as an int; any one failing shows the same
        // layout toast.
        int room_num = 0, hall_num = 0, toilet_num = 0;
        try {
            room_num = Integer.parseInt(etShi.getText().toString());
        } catch (Exception e) {
            showToast("请输入正确的户型信息");
            return;
        }
        try {
            hall_num = Integer.parseInt(etTing.getText().toString());
        } catch (Exception e) {
            showToast("请输入正确的户型信息");
            return;
        }
        try {
            toilet_num = Integer.parseInt(etWei.getText().toString());
        } catch (Exception e) {
            showToast("请输入正确的户型信息");
            return;
        }
        // years and pay_fee are sent as 0, and floor, lift and door go in as raw field text with
        // no parsing or checks.
        final PublishRendHouseReqMode publishRendHouseReqMode = PublishRendHouseReqMode.builder().address(address).title(title)
                .community(name)
                .des(des)
                .province_code(princeCode)
                .city_code(cityCode)
                .area_code(regionCode)
                .price(price)
                .area(area)
                .phone(phone)
                .years(0)
                .pay_fee(0)
                .around(aroundsValue)
                .decoration(decorationValue)
                .direction(oritationValue)
                .room_type(retTypeValue)
                .pay_type(payTypeValue)
                .room_num(room_num)
                .hall_num(hall_num)
                .toilet_num(toilet_num)
                .floor(etFloor.getText().toString())
                .lift(etTi.getText().toString())
                .door(etHu.getText().toString())
                .build();
        // The presenter sends the request; on success it calls publishSuccess.
        getPresenter().publish(publishRendHouseReqMode);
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
    public void showFailedError(String msg) {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showServerErrorView() {

    }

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * finish() closes the screen after the success toast, so the listing cannot be submitted twice
     * from it.
     */
    @Override
    public void publishSuccess() {
        showToast("发布成功");
        finish();
    }

    /**
     * Both branches open PictureSelector with preview, crop and compression enabled, and both
     * return their result under MUTI_SELECT.
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        switch (index) {
            case 0:
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .previewImage(true)// 是否可预览图片
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .forResult(MUTI_SELECT);//结果回调onActivityResult code
                break;
            case 1:
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(7 - mutiPath.size())// 最大图片选择数量
                        .selectionMode(PictureConfig.MULTIPLE)// 多选
                        .previewImage(true)// 是否可预览图片
                        .isGif(false)// 是否显示gif图片
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .forResult(MUTI_SELECT);//结果回调onActivityResult code

                break;
        }
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    /**
     * The adapter reports a tap by tag: "add" opens the camera/gallery sheet only while the list
     * has fewer than six entries; "bigImage" does nothing.
     */
    @Override
    public void onClick(String classTag) {
        //添加
        switch (classTag) {
            case "add":
                if (mutiPath.size() >= 6) {
                    return;
                } else {
                    builder.show();
                }
                break;
            case "bigImage":
                break;
        }
    }

    @Override
    public void Ondelete(int position) {
        // The removed path string is passed to the presenter's delete.
        getPresenter().delete(mutiPath.remove(position));
        // The add tile comes back once the list drops below six and lacks it, e.g. six photos with
        // no tile, delete one, five photos plus "add".
        if (mutiPath.size() < 6 && !mutiPath.contains("add")) {
            mutiPath.add("add");
        }
        mutiImageAdapter.notifyDataSetChanged();
    }

    /**
     * New paths are placed before the add tile: the tile is removed, the paths are appended, and
     * it is re-added at the end only while the total stays below six. For example, two photos plus
     * three new ones gives five photos plus "add".
     */
    @Override
    public void setMutiImage(ArrayList<String> paths) {
        mutiPath.remove("add");
        mutiPath.addAll(paths);
        if (mutiPath.size() < 6) {
            mutiPath.add("add");
        }
        mutiImageAdapter.notifyDataSetChanged();
    }

    /**
     * Layout resource for this screen.
     */
    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_rend_publish;
    }
}
