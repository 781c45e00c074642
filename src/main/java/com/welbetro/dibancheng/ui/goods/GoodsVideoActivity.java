/*
 * Plays one video. setupViews loads a fixed clip and poster into the player, onPause releases
 * playback, and the back key is offered to the player first.
 */
package com.welbetro.dibancheng.ui.goods;

import android.os.Bundle;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.main.WebViewPresenter;
import com.welbetro.dibancheng.ui.main.WebViewView;

public class GoodsVideoActivity extends BaseActivity implements WebViewView {
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;

    /**
     * Returns a WebViewPresenter, which matches the WebViewView interface this activity
     * implements.
     */
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setupViews() {
        // SCREEN_NORMAL starts the player embedded in the layout rather than fullscreen.
        jzVideo.setUp("https://cdn.media.example/video/202005/piB2fmGc2p.mp4", "饺子快长大", Jzvd.SCREEN_NORMAL);
        // cover image shown in the player before playback
        Glide.with(this)
                .load("https://m.shop.example/1.jpg")
                .into(jzVideo.posterImageView);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback so it does not continue once the screen is
        // left.
        Jzvd.releaseAllVideos();
    }
    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the key, such as to leave fullscreen, and in
        // that case the activity stays open.
        if (Jzvd.backPress())
            return;
        super.onBackPressed();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_video;
    }


}
