/*
 * Backs the article details screen. It loads the article, up to three recommended items and a page
 * of comments, and sends likes, favorites, comments and replies. Each call starts an asynchronous
 * OkGo request whose callback hands the result to iView. Every write request, and the details
 * request, adds an Authorization header built from Const.TOKEN_TYPE and Const.TOKEN.
 * Recommendations go through handleData, which tags each kept item with a list layout type before
 * the view gets it.
 */
package com.misaza.dailydazhou.ui.presenter.account.activity.news;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.misaza.dailydazhou.Const;
import com.misaza.dailydazhou.base.BasePresenter;
import com.misaza.dailydazhou.bean.CategoryListData;
import com.misaza.dailydazhou.bean.HttpResault;
import com.misaza.dailydazhou.bean.MutiBean;
import com.misaza.dailydazhou.bean.NewsDetailsMode;
import com.misaza.dailydazhou.bean.NewsListPagerMode;
import com.misaza.dailydazhou.bean.NewsReviewBean;
import com.misaza.dailydazhou.bean.req.CommentNewsMode;
import com.misaza.dailydazhou.http.HttpPath;
import com.misaza.dailydazhou.http.HttpReqCallback;
import com.misaza.dailydazhou.tools.GsonTool;
import com.misaza.dailydazhou.ui.activity.details.INewsDetailsView;
import com.misaza.dailydazhou.ui.activity.details.NewsDetailsActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class DetailsPresenter extends BasePresenter<NewsDetailsActivity, INewsDetailsView> {
	
	
	public void getRecommend(String id, int page){
		// The category id goes both into the path and into an "id" query parameter, with page as a
		// second parameter.
		OkGo.<HttpResault<CategoryListData>>get(HttpPath.getUrl("/api/v1/information/types/" + id + "/feeds")).params("id",id).params("page", page).execute(new HttpReqCallback<HttpResault<CategoryListData>>() {
			@Override public void onComplete(HttpResault<CategoryListData> response) {
				// When the response has no data, setRecommend is not called at all.
				if(response.getData() != null){
					iView.setRecommend(handleData(response.getData().articles));
				}
			}

			@Override public void onFinish() { super.onFinish(); }

			@Override public void onFailed(Throwable error) {
			}
		});
	}

	/**
	 * 最多取前三条图文类型的推荐
	 */
	public List<MutiBean> handleData(NewsListPagerMode newsListPagerMode){
		// A null pager or a null list gives an empty list, so the view can always iterate the
		// result.
		if(newsListPagerMode == null || newsListPagerMode.getData() == null){
			return new ArrayList<>();
		}
		List<MutiBean> muties = new ArrayList<>();
		List<MutiBean> beanList = newsListPagerMode.getData();

		for(MutiBean bean : beanList){
			// The count is checked before each item, so the loop stops once three items are kept.
			// For example, a feed of five "content" items yields only the first three. A "video"
			// item is skipped and does not count toward the three.
			if(muties.size() >= 3){
				return muties;
			}
			// A null resource type makes this String switch throw a NullPointerException.
			switch (bean.getResource_type()){
				case "content":
				case "images":
					// The image count picks the layout: null or 0 images give TYPE_TXT, 1 or 2
					// give TYPE_NEWS, and 3 or more give TYPE_MULTI_PIC.
					if(bean.getArticle_img() == null || bean.getArticle_img().size() == 0){
						bean.setItemType(MutiBean.TYPE_TXT);
					}else{
						if(bean.getArticle_img().size() < 3){
							bean.setItemType(MutiBean.TYPE_NEWS);
						}else{
							bean.setItemType(MutiBean.TYPE_MULTI_PIC);
						}
					}
					// The bean from the response is changed in place and added as it is, not
					// copied.
					muties.add(bean);
					break;
			}
		}
		return muties;
	}



	public void getNewsDetails(String id){

		// The loading state shown here is closed by loadFinish in onFinish, which OkGo calls after
		// success and after failure.
		iView.showLoading();
		OkGo.<HttpResault<NewsDetailsMode>>get(HttpPath.getUrl("/api/v1/information/articles") + "/" + id).headers("Authorization",Const.TOKEN_TYPE + " " + Const.TOKEN).execute(new HttpReqCallback<HttpResault<NewsDetailsMode>>() {
			@Override public void onComplete(HttpResault<NewsDetailsMode> response) {
				// The data is passed on as it is, even when it is null.
				iView.setDetails(response.getData());
			}

			@Override public void onFinish() {
				super.onFinish(); iView.loadFinish();
			}

			@Override public void onFailed(Throwable error) {

			}
		});
	}

	/**
	 * Unlike the write calls, this request sends no Authorization header. Loading is hidden in
	 * onFinish. A null sort leaves the server's order, newest first.
	 */
	public void getComments(String id,int page,String sort){
		OkGo.<HttpResault<ArrayList<NewsReviewBean>>>get(HttpPath.getUrl("/api/v1/information/articles/")+id + "/comments").params("page", page).params("sort", sort).execute(new HttpReqCallback<HttpResault<ArrayList<NewsReviewBean>>>() {
			@Override public void onComplete(HttpResault<ArrayList<NewsReviewBean>> response) {
				iView.setData(response.getData());
			}

			@Override public void onFinish() {

				super.onFinish(); iView.hideLoading();
			}

			@Override public void onFailed(Throwable error) {

			}
		});
	}

	/**
	 * 点赞文章
	 */
	public void like(String id){
		// A PATCH with no body toggles the like on the article. getView() is handed to the
		// callback, unlike getRecommend and getNewsDetails.
		OkGo.<HttpResault>patch(HttpPath.getUrl("/api/v1/information/articles/")+id+"/like").headers("Authorization",Const.TOKEN_TYPE + " " + Const.TOKEN).execute(new HttpReqCallback<HttpResault>(getView()) {
			@Override public void onComplete(HttpResault response) { iView.likeSuccess();
			}

			@Override public void onFailed(Throwable error) {

			}
		});
	}

	/**
	 * 评论文章
	 */
	public void comments(String id,String content){
		// Null or empty text shows a toast and sends no request.
		if(TextUtils.isEmpty(content)){
			iView.showMessageToast("评论内容不能为空");
			return;
		}
		// The JSON body holds only the content field of CommentNewsMode.
		OkGo.<HttpResault>post(HttpPath.getUrl("/api/v1/information/articles/")+ id + "/comments")
				.headers("Authorization",Const.TOKEN_TYPE + " " + Const.TOKEN)
				.upJson(new Gson().toJson(CommentNewsMode.builder().content(content).build()))
				.execute(new HttpReqCallback<HttpResault>(getView()) {
			@Override public void onComplete(HttpResault response) { iView.commentSuccess(); }
			@Override public void onFailed(Throwable error) { }
		});
	}

	/**
	 * 回复评论
	 */
	public void commentsUser(String id,String conent){
		if(TextUtils.isEmpty(conent)){
			iView.showMessageToast("评论内容不能为空");
			return;
		}

		// Here id is a comment id, not an article id. On success it calls commentSuccess, not
		// commentUserSuccess.
		OkGo.<HttpResault>post(HttpPath.getUrl("/api/v1/information/comments/")+ id + "/comments")
				.headers("Authorization",Const.TOKEN_TYPE + " " + Const.TOKEN)
				.upJson(new Gson().toJson(CommentNewsMode.builder().content(conent).build()))
				.execute(new HttpReqCallback<HttpResault>() {
			@Override public void onComplete(HttpResault response) { iView.commentSuccess(); }
			@Override public void onFailed(Throwable error) {

			}
		});
	}

	/**收藏文章*/
	public void collection(String id){
		// Same PATCH pattern as like, but on the article's favorite endpoint.
		OkGo.<HttpResault>patch(HttpPath.getUrl("/api/v1/information/articles/") + id +"/favorite").headers("Authorization",Const.TOKEN_TYPE + " " + Const.TOKEN).execute(new HttpReqCallback<HttpResault>(getView()) {
			@Override public void onComplete(HttpResault response) { iView.collectSuccess();
			}

			@Override public void onFailed(Throwable error) {

			}
		});
	}

	/**点赞评论**/
	public void likeComments(String id){
		// The id is a comment id. The request goes to the comments resource, not the articles one.
		OkGo.<HttpResault>patch(HttpPath.getUrl("/api/v1/information/comments/")+id + "/like").headers("Authorization",Const.TOKEN_TYPE + " " + Const.TOKEN).execute(new HttpReqCallback<HttpResault>(getView()) {
			@Override public void onComplete(HttpResault response) { iView.likeCommentSuccess(); }

			@Override public void onFailed(Throwable error) {

			}
		});
	}

	/**
	 * Posts to the same endpoint as commentsUser, but it takes (content, id) in that order, skips
	 * the empty-text check, serializes with GsonTool and reports commentUserSuccess.
	 */
	public void replay(String content,String id){
		OkGo.<HttpResault>post(HttpPath.getUrl("/api/v1/information/comments/") + id + "/comments")
				.headers("Authorization",Const.TOKEN_TYPE + " " + Const.TOKEN)
				.upJson(GsonTool.toJson(CommentNewsMode.builder().content(content).build()))
				.execute(new HttpReqCallback<HttpResault>(getView()) {
			@Override public void onComplete(HttpResault response) {
				iView.commentUserSuccess();
			}
			@Override public void onFailed(Throwable error) { }
		});
	}


}
