/*
 * Bottom-anchored popup inflated from dialog_avatar_pick. Its cancel button closes it, while the
 * camera and album buttons run listeners set by the caller.
 */
package com.welbetro.dibancheng.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.welbetro.dibancheng.R;

/**
 * Bottom popup offering the camera or the album.
 */
public class AvatarPickDialog extends PopupWindow {
    private final View content;

    public AvatarPickDialog(Activity activity) {
        // Focusable, with a transparent background drawable, so a tap outside the popup or the
        // back key dismisses it.
        super(View.inflate(activity, R.layout.dialog_avatar_pick, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content = getContentView();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.popwin_anim_style);
        content.findViewById(R.id.pick_cancel_btn).setOnClickListener(v -> dismiss());
    }

    public void setOnCameraClickListener(View.OnClickListener listener) {
        // The popup does not close itself on a camera or album tap; the listener must call dismiss
        // if that is needed.
        content.findViewById(R.id.pick_camera_btn).setOnClickListener(listener);
    }

    public void setOnAlbumClickListener(View.OnClickListener listener) {
        content.findViewById(R.id.pick_album_btn).setOnClickListener(listener);
    }

    public void showPopup(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
