/*
 * Binds UpdateImgActivity's view fields by id and routes clicks on the submit, take-photo and
 * delete views to its onClick through DebouncingOnClickListener. The constructor needs every
 * listed id in source and fails on a missing one, naming the field in its message. unbind clears
 * the fields and listeners and may run only once.
 */
package com.welbetro.dibancheng.ui.update_img;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

public class UpdateImgActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private UpdateImgActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View delBtnView;

  private View submitBtnView;

  private View takePhotoViewView;

  public UpdateImgActivity_ViewBinding(final UpdateImgActivity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    // The description names both the field and the click method, for the error raised when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.take_photo_view, "field 'takePhotoView' and method 'onClick'");
    target.takePhotoView = Utils.castView(view, R.id.take_photo_view, "field 'takePhotoView'", LinearLayout.class);
    takePhotoViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn, "field 'delBtn' and method 'onClick'");
    target.delBtn = Utils.castView(view, R.id.del_btn, "field 'delBtn'", ImageView.class);
    delBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UpdateImgActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.submitBtn = null;
    target.imgView = null;
    target.takePhotoView = null;
    target.delBtn = null;
    target.rootView = null;

    // Removing the listeners drops the views' references to the activity held through these
    // callbacks.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    takePhotoViewView.setOnClickListener(null);
    takePhotoViewView = null;
    delBtnView.setOnClickListener(null);
    delBtnView = null;
  }
}
