/*
 * Loads three things for a team screen: a paged team list, a paged purchase list and a QR code.
 * Each is posted with OkGo, tagged with this presenter, and handled by a BaseCallback built from
 * the view. The two paged loaders keep separate counters. A refresh resets its counter to 1. A
 * load-more increments the counter before sending, then rolls it back if the request errors or the
 * server reports failure, so the next load-more asks for the same page again. Results and server
 * messages go back to the view along with the unchanged direction.
 */
package com.welbetro.dibancheng.ui.team;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.welbetro.dibancheng.bean.BaseResponse;
import com.welbetro.dibancheng.bean.BuyListBean;
import com.welbetro.dibancheng.bean.QRCodeBean;
import com.welbetro.dibancheng.bean.TeamListBean;
import com.welbetro.dibancheng.net2.BaseCallback;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.ResponseUtils;

public class TeamPresenter extends BasePresenter<TeamView> {


    /**
     * Team-list page, starting at 1, advanced before the request so the request sends the page
     * being asked for. Example: after a refresh it is 1; a load-more makes it 2 and sends page=2;
     * if that fails it drops back to 1.
     */
    int page = 1;
    /**
     * Buy-list page, kept apart from page so paging one list never shifts the other.
     */
    int buyPage = 1;

    /**
     * Passed to BaseCallback with the view; set on every call, so it reflects only the latest
     * team-list request.
     */
    boolean refreshing = false;
    boolean buyRefreshing = false;

    // direction > 0 加载下一页，否则从第一页刷新
    public void loadTeamList(final int direction) {
        // Any positive direction means next page; zero or negative means start again from page 1.
        if (direction > 0) {
            page++;
            refreshing = false;
        } else {
            page = 1;
            refreshing = true;
        }

        // Tagging with the presenter groups all of its requests under one OkGo tag, so they can be
        // cancelled together by tag.
        PostRequest<BaseResponse<TeamListBean>> request = OkGo.<BaseResponse<TeamListBean>>post("https://m.mall.example/MallApi/user/team_list")
                .tag(this)
                .params("page", page);

        // The callback captures the final direction, but it reads page live from the field when it
        // runs.
        request.execute(new BaseCallback<BaseResponse<TeamListBean>>(view, refreshing) {

            @Override
            public void onSuccess(Response<BaseResponse<TeamListBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    TeamPresenter.this.view.showTeamList(response.body().data, direction);
                } else {
                    // Undo the increment so page again names the last page that loaded; a refresh
                    // needs no undo because it set page to 1.
                    if (direction > 0) page--;
                    TeamPresenter.this.view.showTeamError(response.body().info, direction);
                }
            }

            @Override
            public void onError(Response<BaseResponse<TeamListBean>> response) {
                // This override only adds the page rollback to the base handling; showTeamError is
                // not called on this path.
                super.onError(response);
                if (direction > 0) page--;
            }
        });

    }

    /**
     * Same flow as loadTeamList, driven by buyPage and buyRefreshing and reporting through the
     * buy-list view methods.
     */
    public void loadBuyList(final int direction) {
        if (direction > 0) {
            buyPage++;
            buyRefreshing = false;
        } else {
            buyPage = 1;
            buyRefreshing = true;
        }

        PostRequest<BaseResponse<BuyListBean>> request = OkGo.<BaseResponse<BuyListBean>>post("https://m.mall.example/MallApi/user/buy_list")
                .tag(this)
                .params("page", buyPage);

        request.execute(new BaseCallback<BaseResponse<BuyListBean>>(view, buyRefreshing) {

            @Override
            public void onSuccess(Response<BaseResponse<BuyListBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    TeamPresenter.this.view.showBuyList(response.body().data, direction);
                } else {
                    // Roll back only a load-more, as in the team list.
                    if (direction > 0) buyPage--;
                    TeamPresenter.this.view.showBuyError(response.body().info, direction);
                }
            }

            @Override
            public void onError(Response<BaseResponse<BuyListBean>> response) {
                super.onError(response);
                if (direction > 0) buyPage--;
            }
        });

    }

    /**
     * No paging and no onError override; BaseCallback always gets true here.
     */
    public void loadQRCode() {
        PostRequest<BaseResponse<QRCodeBean>> request = OkGo.<BaseResponse<QRCodeBean>>post("https://m.mall.example/MallApi/user/team")
                .tag(this);

        request.execute(new BaseCallback<BaseResponse<QRCodeBean>>(view, true) {
            @Override
            public void onSuccess(Response<BaseResponse<QRCodeBean>> response) {
                if (ResponseUtils.isSuccess(response.body().status)) {
                    TeamPresenter.this.view.showQRCode(response.body().data);
                } else {
                    TeamPresenter.this.view.showQRCodeError(response.body().info);
                }
            }
        });
    }

}
