/*
 * Callbacks for the saved-goods list and for removing one entry.
 */
package com.welbetro.dibancheng.ui.user_info;

import com.welbetro.dibancheng.bean.CollectListBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface CollectView extends BaseView {

    /**
     * loadMore is the value passed to loadCollects, which tells a next page apart from a refresh.
     */
    void showCollects(CollectListBean data, int loadMore);

    void showCollectError(String message, int loadMore);

    void showRemoveSuccess(String message);

    void showRemoveError(String message);

}
