/*
 * Wires a SettingActivity to its layout. The constructor looks up each view by id in source,
 * stores it in the activity's fields, and sends clicks on five of them to the activity's single
 * onClick method. It keeps its own references to the clickable views, so that unbind can detach
 * their listeners after clearing the activity's fields. The constructor runs once on an inflated
 * layout, and unbind may run at most once afterwards.
 */
package com.welbetro.dibancheng.ui.user_info;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbetro.dibancheng.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These view fields are held only so unbind can detach the listeners; the same objects are also
   * stored in the activity's fields where it has them.
   */
  private View viewHeadImg;

  private View viewNameTxt;

  private View viewChangePwdBtn;

  private View viewClearnBtn;

  private View viewOutLoginBtn;

  /**
   * Each required lookup throws if its id is missing from source; the quoted text names the field
   * or method in that error.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
    View view;
    // Uses findRequiredView followed by castView instead of findRequiredViewAsType, because the
    // untyped view is also needed for the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.head_img_view, "field 'headImgView' and method 'onClick'");
    target.headImgView = Utils.castView(view, R.id.head_img_view, "field 'headImgView'", CircleImageView.class);
    viewHeadImg = view;
    // The debouncing listener suppresses rapid repeat clicks, and p0 is the clicked view, so
    // onClick can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_txt, "field 'nameTxt' and method 'onClick'");
    target.nameTxt = Utils.castView(view, R.id.name_txt, "field 'nameTxt'", TextView.class);
    viewNameTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pwd_btn, "field 'changePwdBtn' and method 'onClick'");
    target.changePwdBtn = Utils.castView(view, R.id.change_pwd_btn, "field 'changePwdBtn'", TextView.class);
    viewChangePwdBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearn_btn, "field 'clearnBtn' and method 'onClick'");
    target.clearnBtn = Utils.castView(view, R.id.clearn_btn, "field 'clearnBtn'", TextView.class);
    viewClearnBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // versionTxt and rootView only get fields; they have no listener, so unbind has nothing to
    // detach for them.
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.version_txt, "field 'versionTxt'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    // out_login_btn is bound for its click only: the activity gets no field for it, and it is
    // reachable only through viewOutLoginBtn.
    view = Utils.findRequiredView(source, R.id.out_login_btn, "method 'onClick'");
    viewOutLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.headImgView = null;
    target.nameTxt = null;
    target.changePwdBtn = null;
    target.clearnBtn = null;
    target.versionTxt = null;
    target.rootView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // captures the activity.
    viewHeadImg.setOnClickListener(null);
    viewHeadImg = null;
    viewNameTxt.setOnClickListener(null);
    viewNameTxt = null;
    viewChangePwdBtn.setOnClickListener(null);
    viewChangePwdBtn = null;
    viewClearnBtn.setOnClickListener(null);
    viewClearnBtn = null;
    viewOutLoginBtn.setOnClickListener(null);
    viewOutLoginBtn = null;
  }
}
