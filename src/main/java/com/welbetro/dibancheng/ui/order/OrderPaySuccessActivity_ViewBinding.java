/*
 * Binds OrderPaySuccessActivity's fourteen view fields to views found in the given source and
 * wires its three buttons to the activity's onClick. The constructor must run before the activity
 * touches those fields, and unbind undoes the binding once; a second unbind throws. Each lookup
 * throws when its view id is missing or has the wrong type. The description strings name the field
 * in that error.
 */
package com.welbetro.dibancheng.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
    private OrderPaySuccessActivity target;

    /**
     * Kept only so unbind can detach the click listeners from the same views.
     */
    private View rightBtnView;
    private View todetailBtnView;
    private View toHomeBtnView;

    public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // Fetched untyped first, so the one view can be cast into the field and also kept for its
        // listener.
        view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
        target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
        rightBtnView = view;
        // DebouncingOnClickListener ignores a click arriving before the main thread has run again
        // after the previous one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views without click handlers are looked up and cast in one step.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
        target.orderTimeTxt = Utils.findRequiredViewAsType(source, R.id.order_time_txt, "field 'orderTimeTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.todetail_btn, "field 'todetailBtn' and method 'onClick'");
        target.todetailBtn = Utils.castView(view, R.id.todetail_btn, "field 'todetailBtn'", TextView.class);
        todetailBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.likeRecyclerView = Utils.findRequiredViewAsType(source, R.id.like_recyclerView, "field 'likeRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", LinearLayout.class);
        target.statusImg = Utils.findRequiredViewAsType(source, R.id.status_img, "field 'statusImg'", ImageView.class);
        target.statusTxt = Utils.findRequiredViewAsType(source, R.id.status_txt, "field 'statusTxt'", TextView.class);
        target.xianxiaNameTxt = Utils.findRequiredViewAsType(source, R.id.xianxia_name_txt, "field 'xianxiaNameTxt'", TextView.class);
        target.xianxiaNoTxt = Utils.findRequiredViewAsType(source, R.id.xianxia_no_txt, "field 'xianxiaNoTxt'", TextView.class);
        target.xianxiaKaihuTxt = Utils.findRequiredViewAsType(source, R.id.xianxia_kaihu_txt, "field 'xianxiaKaihuTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.to_home_btn, "field 'toHomeBtn' and method 'onClick'");
        target.toHomeBtn = Utils.castView(view, R.id.to_home_btn, "field 'toHomeBtn'", TextView.class);
        toHomeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        OrderPaySuccessActivity target = this.target;
        // Clearing target before the fields is what makes a repeated unbind fail fast instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity keeps no references to its views after
        // unbinding.
        target.rightBtn = null;
        target.titleTxt = null;
        target.topView = null;
        target.orderTimeTxt = null;
        target.todetailBtn = null;
        target.likeRecyclerView = null;
        target.refreshLayout = null;
        target.backView = null;
        target.statusImg = null;
        target.statusTxt = null;
        target.xianxiaNameTxt = null;
        target.xianxiaNoTxt = null;
        target.xianxiaKaihuTxt = null;
        target.toHomeBtn = null;

        // The listeners capture target, so removing them drops their hold on the activity.
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
        todetailBtnView.setOnClickListener(null);
        todetailBtnView = null;
        toHomeBtnView.setOnClickListener(null);
        toHomeBtnView = null;
    }
}
