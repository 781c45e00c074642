/*
 * Callbacks the team presenter uses to return results; list callbacks carry the requested
 * direction, positive for next page, otherwise refresh.
 */
package com.welbetro.dibancheng.ui.team;

import com.welbetro.dibancheng.bean.BuyListBean;
import com.welbetro.dibancheng.bean.QRCodeBean;
import com.welbetro.dibancheng.bean.TeamListBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface TeamView extends BaseView{

    void showTeamList(TeamListBean teamList, int direction);
    void showTeamError(String msg, int direction);

    void showBuyList(BuyListBean buyList, int direction);
    void showBuyError(String msg, int direction);

    void showQRCode(QRCodeBean qrCode);
    void showQRCodeError(String msg);

}
