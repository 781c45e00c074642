/*
 * Main screen with five bottom tabs (home, sort, spell list, cart, profile) whose fragments are
 * created lazily in one container and then shown or hidden, never replaced. switchTab is the
 * single entry point: it recolours the tab icons, hides every existing fragment, records
 * currentIndex, then adds or shows the chosen fragment and posts a refresh event. Cart and profile
 * open LoginActivity instead when MyApplication reports no auto-login. Event-bus messages about
 * login and navigation call switchTab again. The cart badge is reloaded through CartPresenter on
 * resume and drawn in showCart.
 */
package com.welbetro.dibancheng.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.welbetro.dibancheng.MyApplication;
import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.CartBean;
import com.welbetro.dibancheng.bean.HomeToSpellList;
import com.welbetro.dibancheng.eventbus.BusSubscriber;
import com.welbetro.dibancheng.eventbus.MessageEventBase;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.ui.fragment.cart.FragmentCart;
import com.welbetro.dibancheng.ui.fragment.home.FragmentHome;
import com.welbetro.dibancheng.ui.fragment.mine.FragmentMine;
import com.welbetro.dibancheng.ui.fragment.sort.FragmentSort;
import com.welbetro.dibancheng.ui.fragment.spell.FragmentSpellList;
import com.welbetro.dibancheng.ui.login.LoginActivity;
import com.welbetro.dibancheng.utils.EventCodes;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BusSubscriber
public class MainActivity extends BaseActivity implements CartView {

    @BindView(R.id.cart_count)
    TextView cartCount;

    /**
     * Index of the last requested tab, 0 to 4. It is set even when a login-gated tab opens
     * LoginActivity instead, so onMessage can reopen that tab after login.
     */
    private int currentIndex;
    private FragmentManager fragmentManager;
    private FragmentHome homeFragment;
    private FragmentSpellList spellListFragment;
    private FragmentMine mineFragment;
    private FragmentCart cartFragment;
    private FragmentSort sortFragment;
    /**
     * One row per tab in menu order; column 0 is the unselected icon and column 1 the selected
     * one. The row count must match the number of menu items.
     */
    private int[][] iconResIds = {{R.mipmap.home_unclick_img, R.mipmap.home_click_img}, {R.mipmap.sort_unclick_img, R.mipmap.sort_click_img}, {R.mipmap.spell_list_unclick_img, R.mipmap.spell_list_click_img}, {R.mipmap.cart_unclick, R.mipmap.cart_click}, {R.mipmap.mine_unclick_img, R.mipmap.mine_click_img},};
    private boolean loginState;
    private long lastBackPressTime = 0;
    /**
     * Payload for the spell-list tab, posted as a sticky event on every switch to tab 2.
     */
    private HomeToSpellList spellData;

    public HomeToSpellList getSpellData() {
        return spellData;
    }

    public void setSpellData(HomeToSpellList spellData) {
        this.spellData = spellData;
    }

    public void setSpellListFlag(boolean spellListFlag) { } // nothing reads this flag

    @BindView(R.id.menu_container)
    LinearLayout menuContainer;

    @BindView(R.id.main_fragment_container)
    FrameLayout mainFragmentContainer;


    public void setLoginState(boolean loginState) {
        this.loginState = loginState;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public BasePresenter createPresenter() {
        return createMainPresenter();
    }

    public CartPresenter createMainPresenter() {
        return new CartPresenter();
    }

    @Override
    protected void setupViews() {
        // Must be assigned before switchTab, which begins its transaction on it.
        fragmentManager = getSupportFragmentManager();
        switchTab(0);

        //运行时权限申请
        AndPermission.with(activity).runtime().permission(permissions).onGranted(list -> handlePermissionGranted(list)).onDenied(list -> handlePermissionDenied(list)).start();
    }

    /**
     * The tapped view's tag must hold a tab index string such as "2". A missing or non-numeric tag
     * throws here, outside switchTab's catch. Choosing tab 2 from the menu resets spellData, while
     * SWITCH_TO_SPELL_LIST keeps the current spellData.
     */
    public void next(View v) {
        int index = Integer.parseInt(v.getTag().toString());
        if (index == 2) {
            setSpellData(new HomeToSpellList("", "zhekou", ""));
        }

        switchTab(index);
    }

    public void switchTab(int index) {
        try {
            // Icons are updated before the transaction. If anything later throws, the exception is
            // only printed, and the menu already shows the new tab as selected.
            updateTabIcons(index);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Hiding everything first keeps at most one fragment visible. For a login-gated tab
            // without login nothing is shown, and the container stays empty behind LoginActivity.
            hideAllFragments(transaction);

            currentIndex = index;
            switch (index) {
                case 0:
                    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).init();

                    // A fragment is added on its first visit and only shown afterwards; the
                    // refresh event is posted only on later visits.
                    if (homeFragment == null) {
                        homeFragment = new FragmentHome();
                        transaction.add(R.id.main_fragment_container, homeFragment);
                    } else {
                        transaction.show(homeFragment);
                        EventBus.getDefault().post(new MessageEventBase(EventCodes.REFRESH_HOME, ""));
                    }
                    break;

                case 1:
                    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).init();

                    if (sortFragment == null) {
                        sortFragment = new FragmentSort();
                        transaction.add(R.id.main_fragment_container, sortFragment);
                    } else {
                        transaction.show(sortFragment);
                        EventBus.getDefault().post(new MessageEventBase(EventCodes.REFRESH_SORT, ""));
                    }
                    break;

                case 2:
                    ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();

                    if (spellListFragment == null) {
                        spellListFragment = new FragmentSpellList();
                        transaction.add(R.id.main_fragment_container, spellListFragment);
                    } else {
                        transaction.show(spellListFragment);
                    }
                    // Posted sticky so that a spell-list fragment added in this same transaction,
                    // which subscribes only later, still receives the data when it registers.
                    // spellData may be null here if nothing has set it yet.
                    EventBus.getDefault().postSticky(new MessageEventBase(EventCodes.SPELL_LIST_DATA, getSpellData()));
                    break;

                case 3:
                    ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).init();

                    // Example: with auto-login false, tapping cart sets currentIndex to 3, hides
                    // all fragments and opens LoginActivity. After a successful login, its
                    // LOGIN_CLOSED makes onMessage call switchTab(3), which now adds the cart
                    // fragment.
                    if (MyApplication.isAutoLogin()) {
                        if (cartFragment == null) {
                            cartFragment = new FragmentCart();
                            transaction.add(R.id.main_fragment_container, cartFragment);
                        } else {
                            transaction.show(cartFragment);
                        }

                        EventBus.getDefault().post(new MessageEventBase(EventCodes.REFRESH_CART, ""));
                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }
                    break;

                case 4:
                    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_red3).init();

                    if (MyApplication.isAutoLogin()) {
                        if (mineFragment == null) {
                            mineFragment = new FragmentMine();
                            transaction.add(R.id.main_fragment_container, mineFragment);
                        } else {
                            transaction.show(mineFragment);
                        }
                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }
                    break;
            }

            transaction.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hideAllFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (cartFragment != null) {
            transaction.hide(cartFragment);
        }
        if (sortFragment != null) {
            transaction.hide(sortFragment);
        }
        if (spellListFragment != null) {
            transaction.hide(spellListFragment);
        }
    }

    private void updateTabIcons(int tabIndex) {
        try {
            // Relies on the menu layout: each item is a LinearLayout whose first child is a
            // FrameLayout holding the icon ImageView and whose second child is the label. A
            // different structure, or more items than iconResIds rows, throws, and the catch
            // leaves the remaining items unchanged.
            for (int i = 0; i < menuContainer.getChildCount(); i++) {
                LinearLayout menuItem = (LinearLayout) menuContainer.getChildAt(i);
                FrameLayout iconContainer = (FrameLayout) menuItem.getChildAt(0);
                TextView menuName = (TextView) menuItem.getChildAt(1);
                ImageView menuIcon = (ImageView) iconContainer.getChildAt(0);

                if (i != tabIndex) {
                    menuIcon.setImageDrawable(getResources().getDrawable(iconResIds[i][0]));
                    menuName.setTextColor(ContextCompat.getColor(activity, R.color.text_gray));
                } else {
                    menuIcon.setImageDrawable(getResources().getDrawable(iconResIds[i][1]));
                    menuName.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用来计算返回键的点击间隔时间
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits only on two presses within 2000 ms. A press at time t shows the hint and
        // records t; a press at t+1500 finishes, while one at t+2500 shows the hint again and
        // restarts the window. lastBackPressTime starts at 0, so the first press always shows the
        // hint.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An instance field initializer, so it is already set when setupViews reads it.
     */
    private String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * The result arrives in showCart or showError, which change only the badge.
     */
    public void refreshCartData() {
        ((CartPresenter) presenter).loadCart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On returning to this screen, an open cart tab is refreshed only when logged in, while an
        // open profile tab is always asked to refresh.
        if (currentIndex == 3) {
            if (MyApplication.isAutoLogin())
                EventBus.getDefault().post(new MessageEventBase(EventCodes.REFRESH_CART, ""));
        } else if (currentIndex == 4) {
            EventBus.getDefault().post(new MessageEventBase(EventCodes.REFRESH_MINE, ""));
        }

        if (MyApplication.isAutoLogin()) {
            refreshCartData();
        }
    }

    private static void handlePermissionGranted(List<String> grantPermissions) {
    }

    private static void handlePermissionDenied(List<String> deniedPermissions) {
    }


    /**
     * Login-related events keep the current tab if the user is now logged in and fall back to home
     * otherwise, so a login-gated tab is never left selected without login. The navigation events
     * force home or the spell list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEventBase messageEventBase) {
        if (messageEventBase.code == EventCodes.LOGIN_CLOSED) {
            if (MyApplication.isAutoLogin()) {
                switchTab(currentIndex);
            } else {
                switchTab(0);
            }
        } else if (messageEventBase.code == EventCodes.SWITCH_TO_HOME) {
            switchTab(0);
        } else if (messageEventBase.code == EventCodes.RETURN_TO_HOME) {
            switchTab(0);
        } else if (messageEventBase.code == EventCodes.BACK_TO_HOME) {
            switchTab(0);
        } else if (messageEventBase.code == EventCodes.SWITCH_TO_SPELL_LIST) {
            switchTab(2);
        } else if (messageEventBase.code == EventCodes.LOGGED_IN || messageEventBase.code == EventCodes.LOGGED_OUT) {
            if (MyApplication.isAutoLogin()) {
                switchTab(currentIndex);
            } else {
                switchTab(0);
            }
        }
    }

    @Override
    public void showCart(CartBean data) {
        // The badge shows the number of entries in data.list, for example "3" for three entries;
        // an empty list hides it.
        if (data.list.size() > 0) {
            cartCount.setVisibility(View.VISIBLE);
            cartCount.setText("" + data.list.size());
        } else {
            cartCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Any cart error hides the badge rather than leaving a stale count.
        cartCount.setVisibility(View.GONE);
    }

}
