/*
 * Callbacks for a publishing screen: publishSuccess after posting, setConfig with configuration
 * options, setMutiImage with selected image paths.
 */
package com.misaza.dailydazhou.ui.activity.house;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.ConfigMode;

import java.util.ArrayList;

public interface IPublishRendHouseView extends IBaseView {
    void publishSuccess();
    void setConfig(ConfigMode configMode);
    void setMutiImage(ArrayList<String> paths);
}
