/*
 * Fetches the signed-in user's wallet transactions and passes the list to the Sn view. The request
 * carries an Authorization header made of the token type and the token, joined by one space.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity;

import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.TransactionMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.ui.activity.account.SnActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.ISnView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

public class SnPresenter extends BasePresenter<SnActivity, ISnView> {

    /**
     * Loads the wallet transaction list and hands it to the view. Failures are ignored, so the view
     * keeps what it showed.
     */
    public void getData() {
        OkGo.<HttpResault<ArrayList<TransactionMode>>>get(HttpPath.getUrl("/api/v1/wallet/transactions")).headers("Authorization", Const.TOKEN_TYPE + " " + Const.TOKEN)
                .execute(new HttpReqCallback<HttpResault<ArrayList<TransactionMode>>>(getView()) {
                    @Override
                    public void onComplete(HttpResault<ArrayList<TransactionMode>> resault) {
                        // The data list from the response goes to setData as received, with no
                        // filtering or reordering here.
                        iView.setData(resault.getData());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

}
