/*
 * Binds GoodsVideoActivity's jzVideo field to R.id.jz_video, throwing if that view is absent or is
 * not a JzvdStd, and clears the field again on unbind.
 */
package com.welbetro.dibancheng.ui.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.welbetro.dibancheng.R;

public class GoodsVideoActivity_ViewBinding implements Unbinder {
  private GoodsVideoActivity target;

  public GoodsVideoActivity_ViewBinding(GoodsVideoActivity target, View source) {
    this.target = target;

    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    GoodsVideoActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
  }
}
