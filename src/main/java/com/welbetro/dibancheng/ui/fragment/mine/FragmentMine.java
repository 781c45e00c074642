/*
 * Shows the user's profile screen. On setup it asks MinePresenter for user info, and showUserInfo
 * fills in the name, rank, code, counts, avatar and per-status order badges. Taps on the listed
 * buttons go through one onClick, which either opens the matching screen (with an order filter
 * flag where needed), copies the code to the clipboard, or asks the presenter about agent status.
 * The agent result comes back through showApplySuccess or showApplyFailed. Refresh and login
 * events from the event bus reload the user info, but only when MyApplication.isAutoLogin()
 * returns true.
 */
package com.welbetro.dibancheng.ui.fragment.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.UserInfoBean;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.address.AddressListActivity;
import com.welbetro.dibancheng.ui.base.BaseFragment;
import com.welbetro.dibancheng.ui.bank.BankAddActivity;
import com.welbetro.dibancheng.ui.integral.IntegralMainActivity;
import com.welbetro.dibancheng.ui.main.WebViewActivity;
import com.welbetro.dibancheng.ui.order.HangOneSaleOrderActivity;
import com.welbetro.dibancheng.ui.order.OrderActivity;
import com.welbetro.dibancheng.ui.team.MyTeamActivity;
import com.welbetro.dibancheng.ui.user_info.ApplyAgentActivity;
import com.welbetro.dibancheng.ui.user_info.CollectActivity;
import com.welbetro.dibancheng.ui.user_info.CouponActivity;
import com.welbetro.dibancheng.ui.user_info.SettingActivity;
import com.welbetro.dibancheng.utils.EventCodes;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BusSubscriber
public class FragmentMine extends BaseFragment implements MineView {

  /**
   * Filled by ButterKnife from the matching layout ids; a missing id fails at bind time rather
   * than leaving the field null.
   */
  @BindView(R.id.head_img_view)
  CircleImageView headImgView;
  @BindView(R.id.name_txt)
  TextView nameTxt;
  @BindView(R.id.grade_txt)
  TextView gradeTxt;
  @BindView(R.id.need_payment_btn)
  LinearLayout needPaymentBtn;
  @BindView(R.id.payment_btn)
  LinearLayout paymentBtn;
  @BindView(R.id.send_goods_btn)
  LinearLayout sendGoodsBtn;
  @BindView(R.id.finish_btn)
  LinearLayout finishBtn;
  @BindView(R.id.hang_one_sale_btn)
  LinearLayout hangOneSaleBtn;
  @BindView(R.id.order_btn)
  RelativeLayout orderBtn;
  @BindView(R.id.code_txt)
  TextView codeTxt;
  @BindView(R.id.bro_txt)
  TextView broTxt;
  @BindView(R.id.child_count_txt)
  TextView childCountTxt;
  @BindView(R.id.address_btn)
  LinearLayout addressBtn;
  @BindView(R.id.bank_btn)
  LinearLayout bankBtn;
  @BindView(R.id.zhekouquan_btn)
  LinearLayout zhekouquanBtn;
  @BindView(R.id.daili_btn)
  LinearLayout dailiBtn;
  @BindView(R.id.out_login_btn)
  LinearLayout outLoginBtn;
  @BindView(R.id.version_txt)
  TextView versionTxt;
  @BindView(R.id.need_payment_count)
  TextView needPaymentCount;
  @BindView(R.id.payment_count)
  TextView paymentCount;
  @BindView(R.id.send_goods_count)
  TextView sendGoodsCount;
  @BindView(R.id.finish_count)
  TextView finishCount;
  @BindView(R.id.hang_one_sale_count)
  TextView hangOneSaleCount;
  @BindView(R.id.guashou_guize_btn)
  LinearLayout guashouGuizeBtn;
  @BindView(R.id.info_btn)
  LinearLayout infoBtn;

  @BindView(R.id.lianxikefu_btn)
  LinearLayout lianxikefuBtn;

  public FragmentMine() {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mine;
  }

  /**
   * Requests user info as soon as the views are ready; the cast relies on createPresenter
   * returning a MinePresenter.
   */
  @Override
  protected void initViews() {
    ((MinePresenter) presenter).loadUserInfo();
  }

  @Override
  public MinePresenter createPresenter() {
    return new MinePresenter();
  }


  /**
   * Every id listed here must exist in the layout, and a tap only does something if the id has a
   * case below.
   */
  @OnClick({R.id.address_btn, R.id.collect_btn, R.id.settint_btn, R.id.info_btn, R.id.team_btn, R.id
      .payment_btn, R.id.shouyi_btn, R.id.send_goods_btn, R.id.hang_one_sale_btn, R.id.lianxikefu_btn, R
      .id.order_btn, R.id.guashou_guize_btn, R.id.bank_btn, R.id.daili_btn, R.id.need_payment_btn, R
      .id.copy_btn, R.id.zhekouquan_btn, R.id.finish_btn})
  public void onClick(View view) {
    // The four status buttons and the order button open OrderActivity with a flag that selects the
    // order set: need_payment_btn sends wait_pay, payment_btn wait_send, send_goods_btn wait_get,
    // finish_btn finish. The same status names feed the badges in showUserInfo.
    switch (view.getId()) {
      case R.id.lianxikefu_btn:
        // Both web entries open WebViewActivity with a page address under "url" and a screen title
        // under "title".
        startActivity(new Intent(context, WebViewActivity.class)
            .putExtra("url", "https://m.shop.example/h/index/page?cid=13")
            .putExtra("title", "联系我们")
        );
        break;
      case R.id.need_payment_btn:
        startActivity(new Intent(context, OrderActivity.class)
            .putExtra("flag", "wait_pay"));
        break;
      case R.id.send_goods_btn:
        startActivity(new Intent(context, OrderActivity.class)
            .putExtra("flag", "wait_get"));
        break;
      case R.id.finish_btn:
        startActivity(new Intent(context, OrderActivity.class)
            .putExtra("flag", "finish"));
        break;
      case R.id.hang_one_sale_btn:
        startActivity(new Intent(context, HangOneSaleOrderActivity.class)
            .putExtra("flag", "all_gua"));
        break;
      // Starts an agent application check; the screen changes only once the presenter answers
      // through showApplySuccess or showApplyFailed.
      case R.id.daili_btn:
        ((MinePresenter) presenter).applyAgent("get");
        break;
      case R.id.collect_btn:
        startActivity(new Intent(context, CollectActivity.class));
        break;
      case R.id.info_btn:
        break;
      case R.id.settint_btn:
        startActivity(new Intent(context, SettingActivity.class));
        break;
      case R.id.team_btn:
        startActivity(new Intent(context, MyTeamActivity.class));
        break;
      case R.id.guashou_guize_btn:
        startActivity(new Intent(context, WebViewActivity.class)
            .putExtra("url", "https://m.shop.example/h/index/page?cid=11")
            .putExtra("title", "挂售规则")
        );
        break;
      case R.id.shouyi_btn:
        startActivity(new Intent(context, IntegralMainActivity.class));
        break;
      case R.id.payment_btn:
        startActivity(new Intent(context, OrderActivity.class)
            .putExtra("flag", "wait_send"));
        break;
      case R.id.order_btn:
        startActivity(new Intent(context, OrderActivity.class)
            .putExtra("flag", ""));
        break;
      case R.id.address_btn:
        startActivity(new Intent(context, AddressListActivity.class).
            putExtra("type", "0")
        );
        break;
      case R.id.zhekouquan_btn:
        startActivity(new Intent(context, CouponActivity.class));
        break;
      case R.id.bank_btn:
        startActivity(new Intent(context, BankAddActivity.class));
        break;
      // Copies whatever codeTxt currently shows, which is the code set by showUserInfo; before
      // user info arrives, it copies the layout's own text.
      case R.id.copy_btn:
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context
            .CLIPBOARD_SERVICE);
        //将文本内容放到系统剪贴板里。
        ClipData clip = ClipData.newPlainText("Label", codeTxt.getText().toString());
        cmb.setPrimaryClip(clip);
        showToast("推荐码已复制到剪贴板");
        break;
    }
  }

  @Override
  public void showMessage(String message) {
    showToast(message);
  }

  @Override
  public void showApplyFailed(String message) {
    showToast(message);
  }

  /**
   * The message is ignored; a success only opens ApplyAgentActivity.
   */
  @Override
  public void showApplySuccess(String message) {
    startActivity(new Intent(context, ApplyAgentActivity.class));
  }

  /**
   * Expects uinfo, finfo and order_tj all present in bean. Each badge is shown only for a count
   * above zero. Example: wait_pay_count 3 shows needPaymentCount with "3", while 0 sets it GONE
   * instead of showing "0".
   */
  @Override
  public void showUserInfo(UserInfoBean bean) {
    nameTxt.setText(bean.uinfo.nickname);
    gradeTxt.setText(bean.uinfo.rank_name);
    codeTxt.setText(bean.uinfo.code);
    broTxt.setText(bean.finfo.bro);
    childCountTxt.setText(bean.child_count);
    Glide.with(context)
        .load(bean.uinfo.headimgurl)
        .into(headImgView);
    // GONE rather than INVISIBLE also frees the badge's space in the layout.
    if (bean.order_tj.wait_pay_count > 0) {
      needPaymentCount.setVisibility(View.VISIBLE);
      needPaymentCount.setText(bean.order_tj.wait_pay_count + "");
    } else {
      needPaymentCount.setVisibility(View.GONE);
    }
    if (bean.order_tj.wait_send_count > 0) {
      paymentCount.setVisibility(View.VISIBLE);
      // The wait_send count goes on the badge under payment_btn, whose tap opens the wait_send
      // order list.
      paymentCount.setText(bean.order_tj.wait_send_count + "");
    } else {
      paymentCount.setVisibility(View.GONE);
    }
    if (bean.order_tj.wait_get_count > 0) {
      sendGoodsCount.setVisibility(View.VISIBLE);
      sendGoodsCount.setText(bean.order_tj.wait_get_count + "");
    } else {
      sendGoodsCount.setVisibility(View.GONE);
    }
    if (bean.order_tj.finish_count > 0) {
      finishCount.setVisibility(View.VISIBLE);
      finishCount.setText(bean.order_tj.finish_count + "");
    } else {
      finishCount.setVisibility(View.GONE);
    }
  }

  /**
   * Delivered on the main thread, so the presenter call and the view updates that follow start
   * there. REFRESH_MINE and LOGGED_IN both reload user info only when isAutoLogin is true; any
   * other code is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessage(MessageEventBase event) {
    if (event.code == EventCodes.REFRESH_MINE) {
      if (MyApplication.isAutoLogin()) {
        ((MinePresenter) presenter).loadUserInfo();
      }
    } else if (event.code == EventCodes.LOGGED_IN) {
      if (MyApplication.isAutoLogin()) {
        ((MinePresenter) presenter).loadUserInfo();
      }
    }
  }
}
