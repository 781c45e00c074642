/*
 * Connects MyTeamActivity's annotated fields to views in its layout and routes clicks on the
 * promotion, fans and record buttons to its onClick method. The constructor looks up each required
 * view by id and casts it to the field's type. Clickable views are also kept in private fields so
 * unbind can detach their listeners. unbind clears every field on the activity and works only
 * once.
 */
package com.welbetro.dibancheng.ui.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welbetro.dibancheng.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View tuiguangBtnView;
  private View fansBtnView;
  private View recordBtnView;

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    target.tuiguangCount = Utils.findRequiredViewAsType(source, R.id.tuiguang_count, "field 'tuiguangCount'", TextView.class);
    // Looked up as a plain View first, because the same view gets both the field assignment and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tuiguang_btn, "field 'tuiguangBtn' and method 'onClick'");
    target.tuiguangBtn = Utils.castView(view, R.id.tuiguang_btn, "field 'tuiguangBtn'", LinearLayout.class);
    tuiguangBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then passes the view to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_btn, "field 'fansBtn' and method 'onClick'");
    target.fansBtn = Utils.castView(view, R.id.fans_btn, "field 'fansBtn'", TextView.class);
    fansBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_btn, "field 'recordBtn' and method 'onClick'");
    target.recordBtn = Utils.castView(view, R.id.record_btn, "field 'recordBtn'", TextView.class);
    recordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'listRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", CoordinatorLayout.class);
    target.datasView = Utils.findRequiredViewAsType(source, R.id.datas_view, "field 'datasView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.tuiguangCount = null;
    target.tuiguangBtn = null;
    target.fansBtn = null;
    target.recordBtn = null;
    target.appBar = null;
    target.listRecyclerView = null;
    target.refreshLayout = null;
    target.rootView = null;
    target.datasView = null;

    // Listeners are removed so these views no longer call into the cleared activity.
    tuiguangBtnView.setOnClickListener(null);
    tuiguangBtnView = null;
    fansBtnView.setOnClickListener(null);
    fansBtnView = null;
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
  }
}
