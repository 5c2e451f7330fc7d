/*
 * Hosts the app's four main tabs (recommend, featured, bookshelf, mine) as fragments in one frame,
 * switched by a bottom navigation bar. initData builds the bar, shows the tab held in selectedTab,
 * then opens an update dialog if an update was cached. Tab changes from the bar, from event-bus
 * messages and from the public handler all go through showFragment. showFragment hides every added
 * fragment and adds or shows the chosen one, creating each at most once. It also handles a
 * double-press back to exit and stores user credentials from a login-check response.
 */
package com.welnebex.guagua.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.welnebex.guagua.R;
import com.welnebex.guagua.bean.CheckAppInfo;
import com.welnebex.guagua.bean.UserInfo;
import com.welnebex.guagua.fragment.BookshelfFragmentTwo;
import com.welnebex.guagua.fragment.CartoonFragment;
import com.welnebex.guagua.fragment.MyFragment;
import com.welnebex.guagua.fragment.RecommendFragment;
import com.welnebex.guagua.utils.DebugLog;
import com.welnebex.guagua.utils.PrefsUtils;
import com.welnebex.guagua.utils.StringUtils;
import com.welnebex.guagua.utils.ToastUtils;
import com.welnebex.guagua.utils.event.MessageEvent;

import java.lang.reflect.Field;

public class MainActivity extends BaseActivity {
    @BindView(R.id.loan_frame)
    FrameLayout loanFrame;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottom_navigation_bar;//底部tab
    @BindView(R.id.view_main)
    View viewMain;
    /**
     * Each tab fragment is created lazily on first selection and kept here, so a null field means
     * that tab was never added to loan_frame.
     */
    private RecommendFragment recommendFragment;//推荐
    private CartoonFragment cartoonFragment;//精选
    private BookshelfFragmentTwo bookshelfFragment;//书架
    private MyFragment myFragment;//我的
    /**
     * 底部按钮显示的位置*
     */
    private int selectedTab = 0;
    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always show
     * it.
     */
    private long lastBackPressTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The bar must hold its items and listener before selectCurrentTab moves its selection.
        initBottomNavigation();
        selectCurrentTab();
        checkUpdate();
    }

    private void checkUpdate() {
        // An empty or missing cached string means no pending update, so no dialog opens.
        String update = PrefsUtils.getString("update");
        if (StringUtils.isEmpty(update)) {
            return;
        }

        CheckAppInfo appInfo = gson.fromJson(update, CheckAppInfo.class);

        Intent intent = new Intent(this, UpdateDiagActivity.class).putExtra("checkAppInfo", appInfo);
        this.startActivity(intent);
    }

    /**
     * 初始化底部按钮栏
     */
    private void initBottomNavigation() {
        // Clears earlier items so a repeated call does not append a second set of four tabs.
        bottom_navigation_bar.clearAll();
        BottomNavigationItem mainBottom = new BottomNavigationItem(R.mipmap.icon_bottom_booktab, "推荐");
        BottomNavigationItem featuredBottom = new BottomNavigationItem(R.mipmap.icon_bottom_community, "精选");
        BottomNavigationItem bookshelfBottom = new BottomNavigationItem(R.mipmap.icon_bottom_bookrack, "书架");
        BottomNavigationItem myBottom = new BottomNavigationItem(R.mipmap.icon_bottom_mine, "我的");
        // The order of addItem calls fixes the positions 0 to 3 that showFragment switches on.
        bottom_navigation_bar.setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor(StringUtils.getColor(MainActivity.this, R.color.tabactivecolor))
                .setInActiveColor(StringUtils.getColor(MainActivity.this, R.color.tabinactivecolor))
                .setBarBackgroundColor(StringUtils.getColor(MainActivity.this, R.color.white))
                .addItem(mainBottom)
                .addItem(featuredBottom)
                .addItem(bookshelfBottom)
                .addItem(myBottom)
                .setFirstSelectedPosition(0)
                .initialise();
        bottom_navigation_bar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                // Any tab picked by the user goes straight to showFragment with the bar position
                // as the fragment index.
                showFragment(position);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
        // Runs after initialise(), which creates the tab views that adjustTabLayout resizes; with
        // space 8 and text 12, the label's bottom padding is 20 - 12 - 4 = 4 dp.
        adjustTabLayout(bottom_navigation_bar, 8, 22, 12);
    }

    /**
     * 设置当前选中的 button 及 Fragment
     */
    private void selectCurrentTab() {
        // Only the showFragment call here shows the fragment.
        showFragment(selectedTab);
        // The fragment is shown above, so the bar only moves: its listener would show the tab a second time
        // (a second BookshelfFragmentTwo.reloadData before its view exists).
        bottom_navigation_bar.selectTab(selectedTab, false);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        super.onMessageEvent(event);
        // eventData is read only after super.onMessageEvent has run; each branch below compares
        // its "flag" string.
        DebugLog.logDebug("首页 onMessageEvent   " + eventData.getString("flag"));
        if ("CartoonDetails".equals(eventData.getString("flag"))) {
            String mBookId = eventData.getString("CartoonBookId");
            String mBookName = eventData.getString("CartoonBookName");
            DebugLog.logDebug("MainActivity      " + mBookId + "     " + mBookName);
        } else if ("LoginActivity".equals(eventData.getString("flag"))) {
            DebugLog.logDebug("登录成功的数据 LoginActivityAA  " + eventData.getInt("type", -1));
            // A missing "type" reads as -1, so only an explicit 2 switches to the bookshelf tab.
            if (eventData.getInt("type", -1) == 2) {
                selectedTab = 2;
                selectCurrentTab();
                DebugLog.logDebug("登录成功的数据 LoginActivityBB  " + eventData.getInt("type", -1));
            }
        } else if ("RegisteredActivity".equals(eventData.getString("flag"))) {

        } else if ("X5WebViewActivity".equals(eventData.getString("flag"))) {
            DebugLog.logDebug("X5WebViewActivity返回  " + eventData.getString("flag"));
            // Returning from the web view always switches to the "mine" tab.
            selectedTab = 3;
            selectCurrentTab();
        }
    }


    /**
     * 用FragmentTransaction动态显示和隐藏fragment
     */
    private void showFragment(int index) {
        // One transaction per call: hide everything, then add or show one fragment, so at most one
        // tab is visible after commit.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        hideAllFragments(fragmentTransaction);
        switch (index) {
            case 0:
                if (recommendFragment == null) {
                    recommendFragment = new RecommendFragment();
                    fragmentTransaction.add(R.id.loan_frame, recommendFragment);
                } else {
                    fragmentTransaction.show(recommendFragment);
                }
                break;
            case 1:
                if (cartoonFragment == null) {
                    cartoonFragment = new CartoonFragment();
                    fragmentTransaction.add(R.id.loan_frame, cartoonFragment);
                } else {
                    fragmentTransaction.show(cartoonFragment);
                }
                // Both calls run on every selection of this tab, including the first one that adds
                // it.
                cartoonFragment.loadCartoonTypes(false);
                cartoonFragment.reloadList();
                break;
            case 2:
                if (bookshelfFragment == null) {
                    bookshelfFragment = new BookshelfFragmentTwo();
                    fragmentTransaction.add(R.id.loan_frame, bookshelfFragment);
                    DebugLog.logDebug("书架  add");
                } else {
                    fragmentTransaction.show(bookshelfFragment);
                    DebugLog.logDebug("书架  show");
                    // Only an already-added bookshelf reloads; the first selection just adds it.
                    bookshelfFragment.reloadData();
                }
                break;
            case 3:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    // The shared view is handed over before the fragment is added.
                    myFragment.setMainView(viewMain);
                    fragmentTransaction.add(R.id.loan_frame, myFragment);
                } else {
                    fragmentTransaction.show(myFragment);
                }
                if (myFragment != null) {
                    // User info is requested on every selection of this tab, the first included.
                    myFragment.requestUserInfo();
                }
                break;

            default:
                break;
        }
        // Allowing state loss lets event and handler callbacks switch tabs after the state is
        // saved without throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有已添加的Fragment,使其显示的时候只有一个
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        if (recommendFragment != null) {
            fragmentTransaction.hide(recommendFragment);
        }
        if (cartoonFragment != null) {
            fragmentTransaction.hide(cartoonFragment);
        }
        if (bookshelfFragment != null) {
            fragmentTransaction.hide(bookshelfFragment);
        }
        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
    }

    /**
     * 调整BottomNavigationBar的tab样式
     *
     * @param space               图标到文字的边界
     * @param imgLen              图标大小
     * @param textSize            字体大小
     */
    private void adjustTabLayout(BottomNavigationBar bottomNavigationBar, int space, int imgLen, int textSize) {
        // getDeclaredFields sees only fields declared on the bar's own class; if none is named
        // "mTabContainer", the loop ends without changing any view.
        Class barCls = bottomNavigationBar.getClass();
        Field[] fields = barCls.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            if (field.getName().equals("mTabContainer")) {
                try {
                    // Each child of the tab container is one tab view holding the container, title
                    // and icon views found by id below.
                    LinearLayout tabContainer = (LinearLayout) field.get(bottomNavigationBar);
                    for (int j = 0; j < tabContainer.getChildCount(); j++) {
                        View tabView = tabContainer.getChildAt(j);
                        // The fixed height of 56 dp becomes, at density 2.0, dip2px(56) =
                        // (int)(112 + 0.5) = 112 px.
                        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                dip2px(56));   //高度自定义
                        FrameLayout container = tabView.findViewById(R.id.fixed_bottom_navigation_container);
                        container.setLayoutParams(flp);
                        container.setPadding(dip2px(12), dip2px(0), dip2px(12), dip2px(0));   //左右留点空间
                        TextView labelView = tabView.findViewById(R.id.fixed_bottom_navigation_title);
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                        labelView.setIncludeFontPadding(false);                //去掉文字的边距
                        labelView.setPadding(0, 0, 0, dip2px(20 - textSize - space / 2));     //留出空间显示图标
                        ImageView iconView = tabView.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams ilp = new FrameLayout.LayoutParams(dip2px(imgLen),
                                dip2px(imgLen));
                        // The bottom margin is space / 2 in raw pixels, because it does not go
                        // through dip2px; for space 8 it is 4 px.
                        ilp.setMargins(0, 0, 0, space / 2);
                        // Anchoring the icon to the bottom center, above the label's bottom
                        // padding, stacks the icon over the text.
                        ilp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                        iconView.setLayoutParams(ilp);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 12 dp at density 2.75 gives
     * (int)(33.0 + 0.5) = 33.
     */
    public int dip2px(float dpValue) {
        Application application = getApplication();
        float scale = application.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than 2000 ms after the last recorded one only warns and restarts the
            // window; a second press inside it ends the process.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showShort("再按一次退出应用程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // Returning true consumes the back key, so the default finish never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Messages 100 and 200 switch to the featured tab, and 300 switches to the bookshelf tab.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    case 100:
                    case 200:
                        showFragment(1);
                        // Unlike selectCurrentTab, this one-argument selectTab leaves the listener
                        // notified, so onTabSelected also runs showFragment(1).
                        bottom_navigation_bar.selectTab(1);
                        break;
                    case 300:
                        selectedTab = 2;
                        selectCurrentTab();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    public void onSucccess(int taskId, String... values) {
        super.onSucccess(taskId, values);
        // Any non-200 result, for any task, shows the server message and stops.
        if (resultCode != 200) {
            ToastUtils.showLong(resultMessage);
            return;
        }
        if (taskId == 1012) {
            DebugLog.logDebug("校验登录   " + resultData);
            // The login check response is stored field by field under the preference keys that
            // other code reads back, such as "userId".
            UserInfo loginAuthenticationBean = gson.fromJson(resultData, UserInfo.class);
            PrefsUtils.putString("userId", loginAuthenticationBean.getUserId());
            PrefsUtils.putString("userToken", loginAuthenticationBean.getUserToken());
            PrefsUtils.putString("phone", loginAuthenticationBean.getPhone());
            PrefsUtils.putString("deviceToken", loginAuthenticationBean.getDeviceToken());
        }
    }
}
