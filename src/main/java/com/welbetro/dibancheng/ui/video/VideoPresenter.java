/*
 * Fetches one page of five videos and hands the result to the view. The field page is shared
 * across calls: a refresh sets it to 1, and a load-more increments it before the request. If the
 * request fails or the server reports failure, a load-more decrements page again, so a retry asks
 * for the same page. For example, if page 3 fails, page goes back to 2 and the next load-more
 * requests 3. The flag is passed back unchanged.
 */
package com.welbetro.dibancheng.ui.video;

import com.lzy.okgo.OkGo;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.VideoBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class VideoPresenter extends BasePresenter<VideoView> {
    /**
     * Number of the last requested page.
     */
    int page=1;
    //isLoad<=0为刷新、 >0为上拉加载更多
    public void loadVideos(int isLoad) {
        if(isLoad>0){
            page++;
        }else{
            page=1;
        }
        OkGo.<BaseResponse<VideoBean>>post("https://m.shop.example/MallApi/goods/load_video")
                .tag(this).params("page",page+"").params("limit","5")
                .execute(new BaseCallback<BaseResponse<VideoBean>>(view,true) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponse<VideoBean>> response) {
                        if(ResponseUtils.isSuccess(response.body().status)){
                            VideoPresenter.this.view.showVideos(response.body().data,isLoad);
                        }else{
                            if (isLoad > 0) page--;
                            VideoPresenter.this.view.showError(response.body().info,isLoad);
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseResponse<VideoBean>> response) {
                        super.onError(response);
                        if (isLoad > 0) page--;
                    }
                });
    }
}
