/*
 * Shows a paged list of playable videos with pull-to-refresh and load-more. setupViews wires the
 * list, adapter and refresh listeners, then asks the presenter for the first page. The presenter
 * answers through showVideos or showError with the same flag it was given, which tells the
 * activity whether to replace or append rows and which refresh animation to finish. Playback state
 * is shared through Jzvd's static current player. It is released when the playing row scrolls off
 * screen and when the activity pauses, and the back key goes to the player first.
 */
package com.welbetro.dibancheng.ui.video;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.VideoBean;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseActivity implements VideoView{
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.list_recycler_view)
    RecyclerView listRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.datas_view)
    LinearLayout datasView;

    private VideoAdapter adapter;
    /**
     * Backing list shared with the adapter; a refresh swaps in the response's own list, so later
     * appends go into that list.
     */
    private List<VideoBean.listEntity> videoList;
    @Override
    public BasePresenter createPresenter() {
        // Calls elsewhere cast the presenter to VideoPresenter, so this must keep returning one.
        return createVideoPresenter();
    }
    public VideoPresenter createVideoPresenter() {
        return new VideoPresenter();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("视频专区");
    }
    @Override
    protected void setupViews() {
        videoList=new ArrayList<>();
        adapter=new VideoAdapter(R.layout.item_list_video,videoList);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        listRecyclerView.setAdapter(adapter);
        // The empty-state layout appears whenever the adapter holds no rows, for example after a
        // refresh that returns nothing.
        adapter.setEmptyView(R.layout.no_datas_view);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
        //正在播放的条目滑出屏幕时，若不是全屏播放则释放播放器
        listRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayer);
                // Rows are recycled, so the detached row is matched to the playing player by the
                // URL it holds rather than by view identity.
                if (jzvd != null && Jzvd.CURRENT_JZVD!=null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // A fullscreen player is left running, so rotating or going fullscreen does
                    // not stop playback when the row leaves the screen.
                    if (Jzvd.CURRENT_JZVD!=null&&Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        ((VideoPresenter) presenter).loadVideos(0);
    }

    private void onRefresh(RefreshLayout layout) {
        ((VideoPresenter) presenter).loadVideos(0);
    }
    private void onLoadMore(RefreshLayout layout) {
        ((VideoPresenter) presenter).loadVideos(1);
    }

    @Override
    public void showError(String msg, int loadType) {
        // A positive flag means the failed call was a load-more, so only that animation is ended.
        if(loadType>0){
            showToast(msg);
            refreshLayout.finishLoadMore(1000);
        }else{
            showToast(msg);
            refreshLayout.finishRefresh(1000);
        }
    }

    @Override
    public void showVideos(VideoBean videoBean, int isLoad) {
        //更新数据
        if(isLoad>0){
            // An empty page is taken as the end of the data: load-more is disabled until a refresh
            // calls resetNoMoreData.
            if(videoBean.list.size()>0){
                videoList.addAll(videoBean.list);
                adapter.setList(videoList);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(500);
            }else{
                refreshLayout.finishLoadMore(500);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }else{
            videoList.clear();
            // After clearing, the field points at the response list, so the adapter now holds that
            // list instead of the one made in setupViews.
            videoList=videoBean.list;
            adapter.setList(videoList);
            adapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(500);
            refreshLayout.resetNoMoreData();
        }
    }

    public class VideoAdapter extends BaseQuickAdapter<VideoBean.listEntity, BaseViewHolder>{

        public VideoAdapter(int layoutResId, List<VideoBean.listEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoBean.listEntity item) {
            helper.setText(R.id.video_title_txt,item.name);
            helper.setText(R.id.video_time_txt,item.create_time);
            helper.setText(R.id.video_hits_txt,item.hits);
            JzvdStd jzvdStd = helper.getView(R.id.videoplayer);
            // Each row's player gets its item's URL with an empty title and starts in normal,
            // non-fullscreen mode.
            jzvdStd.setUp(item.url
                    , "", Jzvd.SCREEN_NORMAL);
            // The thumbnail is drawn into the player's poster image so it shows before playback
            // starts.
            Glide.with(getContext()).load(item.thumb)
                    .into(jzvdStd.posterImageView);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops any playing video when the screen is left or covered.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Returns true when the player used the key itself, for example to leave fullscreen, and
        // then the activity stays open.
        if (Jzvd.backPress()){
            //返回键已由播放器处理
        }else{
            super.onBackPressed();
        }
    }
}
