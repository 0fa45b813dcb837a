/*
 * Base activity that builds each screen in onCreate: status bar setup, then the content layout,
 * then ButterKnife binding, then the subclass hooks initData and initViews, in that order. The
 * content layout is used alone or inside a shared title-bar frame. Only getTitleText decides this:
 * a non-null title selects the frame. The back button, title and right text views are looked up
 * only in the frame case. A touch that goes down outside the focused EditText hides the soft
 * keyboard, and the event is still dispatched as usual.
 */
package com.ixvador.lookingfor.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ixvador.lookingfor.R;
import com.ixvador.lookingfor.custview.dialog.OverWatchLoadingDialog;

import statusbar.StatusBarHelper;

/**
 * description: 基类
 */
public abstract class BaseActivity extends BaseCoreActivity {


    /**
     * The three title-bar views stay null when getTitleText() returns null, because the base
     * layout is never set in that case.
     */
    private ImageView backButton;
    private TextView titleView;
    private TextView rightTextView;

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * 内容布局id
     */
    protected abstract int getContentLayoutId();

    /**
     * 标题文字
     */
    public String getTitleText() {
        // Returning null keeps the screen without a title bar. Any non-null value, even an empty
        // one, selects the base layout and is shown as the title.
        return null;
    }


    //region 点击软键盘外使键盘消失
    private boolean isOutsideEditText(View view, MotionEvent event) {

        // A missing focus view, or one that is not an EditText, never counts as outside, so
        // dispatchTouchEvent leaves the keyboard alone.
        if (view == null || view instanceof EditText == false)
            return false;

        int[] leftTop = new int[]{0, 0};
        view.getLocationInWindow(leftTop);
        // Bounds are in window coordinates: a view at (100, 200) sized 300 by 50 spans left 100,
        // right 400, top 200 and bottom 250.
        int left = leftTop[0], top = leftTop[1], bottom = top + view.getHeight(), right = left + view.getWidth();

        // Comparisons are strict, so a touch exactly on an edge counts as outside. With the bounds
        // above, (150, 220) gives false and (150, 300) gives true.
        return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
    }
    //endregion


    protected int getBaseLayoutId() {
        return R.layout.activity_base;
    }

    //region 基础布局
    private void initContentView() {
        int base_layout_id = getBaseLayoutId();

        // The title is asked for here, once per creation, so a later change to getTitleText's
        // result does not switch layouts.
        if (getTitleText() == null) {
            setContentView(getContentLayoutId());
            return;
        }

        setContentView(base_layout_id);

        RelativeLayout titleBar = findViewById(R.id.base_title_frame);
        backButton = findViewById(R.id.return_img);
        titleView = findViewById(R.id.base_title_text);
        rightTextView = findViewById(R.id.right_text);
        FrameLayout contentFrame = findViewById(R.id.base_content);

        // The content is inflated straight into the frame with this activity's theme and widgets,
        // so it has to exist before ButterKnife binds views from it.
        LayoutInflater.from(this).inflate(getContentLayoutId(), contentFrame);

        initBaseViews();
    }


    private void initBaseViews() {
        if (backButton != null)
            backButton.setOnClickListener(new FinishClickListener(this));

        if (titleView != null)
            titleView.setText(getTitleText());
    }

    /**
     * rightTextView is looked up only when getTitleText() returned non-null at creation. The view
     * is returned so the caller can set more on it.
     */
    protected TextView setRightText(String text) {
        rightTextView.setText(text);
        return rightTextView;
    }

    /**
     * 设置标题
     */
    protected void setTitleText(String text) {
        if (titleView != null)
            titleView.setText(text);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the first down of a gesture is checked, so moves and the later up never hide the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, ev)) {
                hideSoftKeyboard(v.getWindowToken());
            }
        }

        // The event is always passed on, so hiding the keyboard does not consume the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyboard(IBinder windowToken) {
        // A view not attached to a window has a null token, and then nothing is hidden.
        if (windowToken != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 获取string资源
     */
    protected String getResString(int id) {
        return this.getResources().getString(id);
    }
    //endregion

    @Override
    protected LoadingDialog createLoadingDialog() {
        // Supplies an OverWatchLoadingDialog styled with R.style.OverDialog as this activity's
        // LoadingDialog.
        return new OverWatchLoadingDialog(this, R.style.OverDialog);
    }


    /**
     * 初始化状态栏
     */
    protected void initStatusBar() {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarHelper.setTranslucent(this, true, true);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar is made transparent and translucent before any content view is set.
        initStatusBar();

        initContentView();

        ButterKnife.bind(this);

        // initData runs before initViews, so views set up in initViews can use data prepared here.
        initData();

        initViews();
    }
}
