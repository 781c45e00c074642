/*
 * Personal settings screen. It shows the nickname, avatar and app version, and lets the user
 * change the avatar, edit the nickname, open account security and log out.
 * UserInfoPresenter.loadNickName runs on every resume and its reply comes to showNickName. A
 * picked avatar is cropped and compressed, read as Base64 and sent with uploadHeadImg; its reply
 * updates the image through showHeadImg. When the screen is destroyed, onDestroy posts LOGGED_IN
 * or LOGGED_OUT on EventBus according to MyApplication.isAutoLogin().
 */
package com.welbetro.dibancheng.ui.user_info;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.HeadImgBean;
import com.welbetro.dibancheng.bean.NickNameBean;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.utils.Base64Utils;
import com.welbetro.dibancheng.utils.EventCodes;
import com.welbetro.dibancheng.utils.ImageEngineFactory;
import com.welbetro.dibancheng.utils.LogUtils;
import com.welbetro.dibancheng.view.AvatarPickDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.head_img_view)
    CircleImageView headImgView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.name_txt)
    TextView nameTxt;
    @BindView(R.id.version_txt)
    TextView versionTxt;
    @BindView(R.id.clearn_btn)
    TextView clearnBtn;
    @BindView(R.id.change_pwd_btn)
    TextView changePwdBtn;

    private AvatarPickDialog dialog;
    /**
     * Passed to the picker as the current selection and replaced by the picker's result, so
     * reopening the picker preselects the last chosen image.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();     //照片

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleTxt.setText("个人设置");
    }

    @Override
    protected void setupViews() {
        versionTxt.setText(MyApplication.versionName);
        // The dialog opens from a tap on the avatar. Its camera and album buttons both close it
        // and call openImagePicker.
        dialog = new AvatarPickDialog(this);
        dialog.setOnCameraClickListener((view) -> {
            onPickCameraClick(view);
        });
        dialog.setOnAlbumClickListener((view) -> {
            onPickAlbumClick(view);
        });
    }

    /**
     * Opens the same gallery picker as the album button. The camera is reached from inside that
     * picker because it is built with isCamera(true).
     */
    private void onPickCameraClick(View view) {
        dialog.dismiss();
        openImagePicker();
    }

    private void onPickAlbumClick(View view) {
        dialog.dismiss();
        openImagePicker();
    }

    public void openImagePicker() {
        // Asks for one image, cropped to a 1:1 circle and compressed. The result comes back to
        // onActivityResult with request code PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.getImageEngine())
                .selectionMode(PictureConfig.SINGLE)//单选多选模式
                .isPreviewImage(true)//是否可预览
                .isCamera(true)//是否显示相机
                .isZoomAnim(true)//图片列表点击缩放效果
                .isEnableCrop(true)//裁切
                .isWeChatStyle(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isCompress(true)//是否压缩
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                .circleDimmedLayer(true)//圆形裁剪
                .showCropFrame(false)//是否显示裁剪矩形边框
                .showCropGrid(false)//是否显示裁剪矩形网格
                .scaleEnabled(false)//裁剪是否可放大缩小
                .selectionData(selectedMedia)//已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick({R.id.head_img_view, R.id.name_txt, R.id.clearn_btn, R.id.change_pwd_btn, R.id.out_login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_img_view:
                dialog.showPopup(rootView);
                break;
            case R.id.name_txt:
                // Passes the displayed nickname, trimmed, to the edit screen under the "name"
                // extra.
                startActivity(new Intent(activity, ChangeUsernameActivity.class).putExtra("name", nameTxt.getText().toString().trim()));
                break;
            case R.id.change_pwd_btn:
                // This row opens the security centre, which then offers both password changes.
                startActivity(new Intent(activity, SafeCenterActivity.class));
                break;
            case R.id.out_login_btn:
                // The stored credentials are cleared only when showLogoutSuccess is called. On
                // failure, showError shows a toast and the screen stays open.
                presenter.logout();
                break;
        }
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void showNickName(NickNameBean bean) {
        // Called after every onResume load, so a nickname edited on another screen shows on
        // return.
        nameTxt.setText(bean.uinfo.nickname);
        Glide.with(activity).load(bean.uinfo.headimgurl)
                .into(headImgView);
    }

    @Override
    public void showHeadImg(HeadImgBean bean) {
        Glide.with(activity).load(bean.url)
                .into(headImgView);
    }

    @Override
    public void showLogoutSuccess(String message) {
        // Clearing auto-login here decides the broadcast: finish leads to onDestroy, which then
        // posts LOGGED_OUT because isAutoLogin() is now false.
        MyApplication.setAutoLogin(false);
        MyApplication.setUserName("");
        MyApplication.setUserPwd("");
        finish();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and an empty compress path skips the
                    // upload.
                    if (!selectedMedia.get(0).getCompressPath().equals("")) {
                        LogUtils.log("----------" + selectedMedia.get(0).getCompressPath());
                        File file = new File(selectedMedia.get(0).getCompressPath());
                        if (file.exists() && file.isFile()) {
                            LogUtils.log("----------" + file.length());
                        }
                        LogUtils.log("----------" + Base64Utils.fileToBase64(selectedMedia.get(0).getCompressPath()));
                        // The compressed file is read into a Base64 string and sent as the new
                        // avatar. The image on screen changes only when showHeadImg receives the
                        // server's url.
                        presenter.uploadHeadImg(Base64Utils.fileToBase64(selectedMedia.get(0).getCompressPath()));
                    }
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the screen is shown, including on return from the nickname
        // edit screen.
        presenter.loadNickName();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every close of the screen, not only after logout, so listeners are always
        // told the current login state.
        if (MyApplication.isAutoLogin()) {
            EventBus.getDefault().post(new MessageEventBase(EventCodes.LOGGED_IN, ""));
        } else {
            EventBus.getDefault().post(new MessageEventBase(EventCodes.LOGGED_OUT, ""));
        }
    }
}
