/*
 * Callbacks UpdateImgPresenter uses: uploaded image, final submit message, and server error text.
 */
package com.welbetro.dibancheng.ui.update_img;

import com.welbetro.dibancheng.bean.UpdateImgBean;
import com.welbetro.dibancheng.ui.base.BaseView;

public interface UpdateImgView extends BaseView{

    void onImageUploaded(UpdateImgBean data);
    void onSubmitSuccess(String info);
    void showError(String msg);

}
