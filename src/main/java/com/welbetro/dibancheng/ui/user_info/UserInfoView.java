/*
 * Callbacks UserInfoPresenter uses to deliver the nickname, the head-image upload result, logout
 * confirmation and errors.
 */
package com.welbetro.dibancheng.ui.user_info;

import com.welbetro.dibancheng.bean.HeadImgBean;
import com.welbetro.dibancheng.bean.NickNameBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface UserInfoView extends BaseView {

    void showNickName(NickNameBean data);

    void showHeadImg(HeadImgBean data);

    void showLogoutSuccess(String message);

    /**
     * Shared by all three requests for non-success statuses.
     */
    void showError(String message);

}
