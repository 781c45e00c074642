/*
 * Display callbacks that MinePresenter invokes with the loaded profile, a status message, or the
 * agent application's result text.
 */
package com.welbetro.dibancheng.ui.fragment.mine;

import com.welbetro.dibancheng.bean.UserInfoBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface MineView extends BaseView {

    void showUserInfo(UserInfoBean data);

    void showMessage(String info);

    void showApplySuccess(String info);

    void showApplyFailed(String info);

}
