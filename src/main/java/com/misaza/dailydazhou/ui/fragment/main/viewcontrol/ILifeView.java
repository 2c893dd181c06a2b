/*
 * Contract for a life screen whose only presenter-driven content is a list of banners.
 */
package com.misaza.dailydazhou.ui.fragment.main.viewcontrol;

import com.misaza.dailydazhou.base.IBaseView;
import com.misaza.dailydazhou.bean.BannerBean;

import java.util.ArrayList;

public interface ILifeView extends IBaseView {
    void setBanner(ArrayList<BannerBean> banners);
}
