/*
 * Receives a loaded page or an error message; the int is positive for load-more.
 */
package com.welbetro.dibancheng.ui.video;

import com.welbetro.dibancheng.bean.VideoBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface VideoView extends BaseView{
    void showVideos(VideoBean videoBean, int isLoad);
    void showError(String msg, int loadType);
}
