/*
 * Loads the signed-in user's favorited articles using the token header. It parses the raw body
 * into NewsListPagerMode, tags every item with a layout type and hands the list to the view.
 * Loading ends in onFinish.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.news;

import com.google.gson.Gson;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.bean.NewsListPagerMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.ui.activity.account.NewsCollectActivity;
import com.misaza.dailydazhou.ui.activity.account.viewcontrol.INewsCollectView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class NewsCollectPresneter extends BasePresenter<NewsCollectActivity,INewsCollectView> {

	public void getCollects(){
		// The body is read as a String and parsed by hand. A parse error is shown as a toast and the
		// view gets no data, but finishLoad still runs.
		OkGo.<String>get(HttpPath.getUrl("/api/v1/information/articles/favorited")).headers("Authorization",Const.TOKEN_TYPE + " " + Const.TOKEN).execute(new StringCallback() {
			@Override public void onSuccess(Response<String> response) {
				try{
					// Gson returns null for an empty body. handleData then turns that null into an
					// empty list.
					NewsListPagerMode pager = new Gson().fromJson(response.body(),NewsListPagerMode.class);
					iView.setData(handleData(pager));
				}catch (Exception e){
					iView.showMessageToast("数据解析错误");
				}
			}

			@Override public void onFinish() {
				super.onFinish(); iView.finishLoad();
			}
		});
	}



	/**
	 * Unlike DetailsPresenter.handleData, this keeps every item and returns the same list object
	 * after setting each type in place.
	 */
	public List<MutiBean> handleData(NewsListPagerMode newsListPagerMode){
		if(newsListPagerMode == null || newsListPagerMode.getData() == null){
			return new ArrayList<>();
		}

		List<MutiBean> beanList = newsListPagerMode.getData();

		for(MutiBean bean : beanList){
			// "video" maps to TYPE_VIDEO, "link" to TYPE_NEWS, and any other type falls to
			// TYPE_TXT.
			switch (bean.getResource_type()){
				case "content":
				case "images":

					// The image-count rule is 0 or null gives TYPE_TXT, 1 or 2 gives TYPE_NEWS,
					// and 3 or more gives TYPE_MULTI_PIC.
					if(bean.getArticle_img() == null || bean.getArticle_img().size() == 0){
						bean.setItemType(MutiBean.TYPE_TXT);
					}else{
						if(bean.getArticle_img().size() < 3){
							bean.setItemType(MutiBean.TYPE_NEWS);
						}else{
							bean.setItemType(MutiBean.TYPE_MULTI_PIC);
						}
					}

					break;
				case "video":
					bean.setItemType(MutiBean.TYPE_VIDEO);
					break;
				case "link":
					bean.setItemType(MutiBean.TYPE_NEWS);
					break;
				default:
					bean.setItemType(MutiBean.TYPE_TXT);
					break;

			}
		}

		return beanList;

	}
}
