/*
 * Lets the user pick one image from the gallery or camera, previews its compressed copy, and on
 * submit uploads it as Base64 through UpdateImgPresenter. Intent extras set the title, the mode,
 * and the order id and tag. After the upload returns, mode "1" posts the image URL on EventBus and
 * closes the screen. Any other mode makes a second request that attaches the URL to the order, and
 * closes only after the server confirms. imagePath carries the chosen file from the picker result
 * to the submit click; empty means nothing is chosen.
 */
package com.welbetro.dibancheng.ui.update_img;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.UpdateImgBean;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.Base64Utils;
import com.welbetro.dibancheng.utils.EventCodes;
import com.welbetro.dibancheng.utils.ImageEngineFactory;
import com.welbetro.dibancheng.utils.StringUtils;
import com.welbetro.dibancheng.view.AvatarPickDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UpdateImgActivity extends BaseActivity implements UpdateImgView {

    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.img_view)
    ImageView imgView;
    @BindView(R.id.del_btn)
    ImageView delBtn;
    @BindView(R.id.take_photo_view)
    LinearLayout takePhotoView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;

    /**
     * Last picker result; it is passed back as selectionData so the picker reopens with it marked,
     * and each new result replaces it whole.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * Built in setupViews; its album and camera buttons route to openPictureSelector with 0 and 1.
     */
    private AvatarPickDialog photoPopup;

    private String titleStr;
    /**
     * Compared with "1" in onImageUploaded to choose between returning the URL and submitting it
     * against orderId.
     */
    private String pageType;
    private String tag;
    private String orderId;
    /**
     * Compressed file to upload: set in onActivityResult, reset to "" by the delete button, and
     * checked with StringUtils.isEmpty before submit.
     */
    private String imagePath;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public UpdateImgPresenter newPresenter() {
        return new UpdateImgPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_img;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Read once per creation; an extra that was not put on the intent comes back as null.
        titleStr = getIntent().getStringExtra("title_str");
        pageType = getIntent().getStringExtra("type");
        orderId = getIntent().getStringExtra("order_id");
        tag = getIntent().getStringExtra("tag");

        titleTxt.setText(titleStr);
        submitBtn.setText("确认上传");
    }

    @Override
    protected void setupViews() {
        // Each dialog choice dismisses the dialog first, then opens the picker in the matching
        // mode.
        photoPopup = new AvatarPickDialog(UpdateImgActivity.this);
        photoPopup.setOnAlbumClickListener(view -> onGalleryClick(view));
        photoPopup.setOnCameraClickListener(view -> onCameraClick(view));
    }
    private void onGalleryClick(View view) {
        photoPopup.dismiss();
        openPictureSelector(0);
    }

    private void onCameraClick(View view) {
        photoPopup.dismiss();
        openPictureSelector(1);
    }

    @Override
    public void onSubmitSuccess(String info) {
        showToast(info);
        finish();
    }

    @Override
    public void onImageUploaded(final UpdateImgBean data) {
        // Mode "1" ends here with no order request; the previous screen gets the URL under
        // EventCodes.IMAGE_UPLOADED.
        if (pageType.equals("1")) {
            // 通过事件把图片地址传回上一页面
            EventBus.getDefault().post(new MessageEventBase<>(EventCodes.IMAGE_UPLOADED, data.url));
            finish();
        } else {
            //上传图片成功,将图片提交到服务器
            ((UpdateImgPresenter) presenter).submitOrderImage(orderId, data.url, "", tag);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * 打开相册或者相机
     * @param type 0相册 1相机
     */
    public void openPictureSelector(int type) {
        // Any positive type opens the camera; 0 or below opens the gallery, which also offers a
        // camera entry via isCamera(true). Both modes ask for a single compressed image with
        // CHOOSE_REQUEST, so onActivityResult handles either the same way.
        if (type > 0) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .isPreviewImage(true)// 是否可预览图片
                    .isZoomAnim(true) // 图片列表点击 缩放效果
                    .imageEngine(ImageEngineFactory.getImageEngine())
                    .isCompress(true)// 是否压缩
                    .selectionData(selectedMedia)// 是否传入已选图片
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        } else {

            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                    .imageEngine(ImageEngineFactory.getImageEngine())
                    .isCamera(true)
                    .isPreviewImage(true)// 是否可预览图片
                    .isZoomAnim(true) // 图片列表点击 缩放效果
                    .isCompress(true)// 是否压缩
                    .selectionData(selectedMedia)// 是否传入已选图片
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unrelated result leaves the previous preview and imagePath untouched.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // Only the compressed path is used, for both the preview and the upload; when it is
            // empty the views stay as they were.
            if (!selectedMedia.get(0).getCompressPath().equals("")) {
                takePhotoView.setVisibility(View.GONE);
                imgView.setVisibility(View.VISIBLE);
                delBtn.setVisibility(View.VISIBLE);
                imagePath = selectedMedia.get(0).getCompressPath();
                Glide.with(UpdateImgActivity.this).load(selectedMedia.get(0).getCompressPath()).into(imgView);
            }
        }
    }

    @OnClick({R.id.submit_btn, R.id.del_btn, R.id.take_photo_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.del_btn:
                // Clearing imagePath makes a later submit show the prompt instead of uploading;
                // selectedMedia is kept, so the picker still reopens with it marked.
                imagePath = "";
                takePhotoView.setVisibility(View.VISIBLE);
                imgView.setVisibility(View.GONE);
                delBtn.setVisibility(View.GONE);
                break;
            case R.id.take_photo_view:
                // The dialog is anchored to the root layout.
                photoPopup.showPopup(rootView);
                break;
            case R.id.submit_btn:
                // The file at imagePath is turned into Base64 by Base64Utils and handed over bare;
                // the presenter adds the data-URL prefix.
                if (!StringUtils.isEmpty(imagePath)) {
                    ((UpdateImgPresenter) presenter).uploadImage(Base64Utils.fileToBase64(imagePath));
                } else {
                    showToast("请选择需要上传的图片");
                }
                break;
        }
    }
}
