/*
 * Reads the article id from the Intent. On submit it validates a whole-number amount before
 * forwarding the amount, the note and the id as extras to the payment screen.
 */
package com.misaza.dailydazhou.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.R;
import com.misaza.dailydazhou.base.BaseActivity;
import com.misaza.dailydazhou.tools.IntentTool;
import com.misaza.dailydazhou.ui.UiHelper;
import com.misaza.dailydazhou.ui.activity.PayActivity;

/**
 * Reward an article: checks the amount and opens PayActivity with type "reward".
 */
public class RewardActivity extends BaseActivity {
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_des)
    EditText etDes;

    /**
     * Article id taken from the Intent and passed on unchanged; it is null if the extra was not
     * given.
     */
    String id;

    @Override
    protected void initView() {
        id = getIntent().getStringExtra(Const.INTNET_NEWS_ID);
        UiHelper.setTitle(this, true, "打赏");
        UiHelper.immerbar(this, R.color.white);
        UiHelper.lightMode(this);
    }

    @Override
    protected int creatView(Bundle savedInstanceState) {
        return R.layout.activity_reward;
    }

    @OnClick(R.id.tv_commit)
    public void commit() {
        try {
            // Only whole numbers from 1 to 1000 pass. For example, "50" passes; "0" and "1001"
            // fail the range check; "12.5" and empty text throw during parsing and get the same
            // toast.
            int val = Integer.parseInt(etMoney.getText().toString().trim());
            if (val < 1 || val > 1000) {
                showToast("打赏金额必须介于1-1000之间");
                return;
            }
        } catch (Exception e) {
            showToast("打赏金额必须介于1-1000之间");
            return;
        }
        Intent intent = new Intent(ct, PayActivity.class);
        intent.putExtra("type", "reward");
        // The amount is sent as the trimmed text, not as the parsed int, so an entry of "050" goes
        // on as "050".
        intent.putExtra(Const.INTENT_PAY_PRICE, etMoney.getText().toString().trim());
        intent.putExtra(Const.INTENT_PAY_DES, etDes.getText().toString().trim());
        intent.putExtra(Const.INTNET_NEWS_ID, id);
        IntentTool.startActivity(ct, intent);
    }
}
