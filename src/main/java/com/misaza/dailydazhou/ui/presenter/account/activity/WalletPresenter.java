/*
 * Requests the wallet balance with the token header and passes the returned balance object to the
 * wallet view.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.BalanceMode;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.activity.account.WalletActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.IWalletView;
import com.lzy.okgo.OkGo;

public class WalletPresenter extends BasePresenter<WalletActivity, IWalletView> {

    public void getData() {
        // Only a successful response reaches the view. onFailed is empty, so a failed request
        // leaves the last balance shown and raises no message from here.
        OkGo.<HttpResault<BalanceMode>>get(HttpPath.getUrl("/api/v1/wallet/balance")).headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN)
                .execute(new HttpReqCallback<HttpResault<BalanceMode>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<BalanceMode> resault) {
                        iView.setData(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

}
