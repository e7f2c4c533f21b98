/*
 * Runs a floating overlay that swaps between a small draggable icon and a full-screen content
 * view, both added directly to the WindowManager. The constructor calls the subclass hook
 * initView, which must supply mContentView through setContentView. It then builds the window
 * params, adds the icon through initIcon, calls initData and hooks up the back key. mIsMainShow
 * records which of the two views is attached, and showMenu, hideMenu, the back key and detach all
 * read it to decide which view to remove and which to add. showSingleView and removeSingleView
 * manage extra panels that are placed by screen ratios.
 */
package com.lanlalin.blockmango.editor.floatwindow.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanlalin.blockmango.config.FloatWinEvent;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.game.R;
import com.tendcloud.tenddata.TCAgent;

public abstract class BaseWindow {
    private Receiver mReceiver;
    protected Context mContext;

    protected WindowManager mWindowManager;
    protected WindowManager.LayoutParams mContentParams;
    protected WindowManager.LayoutParams mIconParams;
    protected ImageView mIcon;
    protected View mContentView;
    /**
     * True while the content view rather than the icon is attached; each swap reads it to know
     * which view to remove.
     */
    protected boolean mIsMainShow = false;

    /**
     * Raw screen coordinates of the last touch-up that counted as a drag; both stay 0 until the
     * first such drag.
     */
    public float getIconX() {
        return iconX;
    }

    public float getIconY() {
        return iconY;
    }

    /**
     * Display size in pixels, captured once in the constructor, so later size changes are not
     * picked up by showSingleView.
     */
    private int screenWidth;
    private int screenHeight;
    private float iconX;
    private float iconY;

    public BaseWindow(Context context) {
        mContext = context;
        // initView runs before mWindowManager and the params are set, so it may only inflate
        // views, and it must call setContentView because the focus and key setup below dereference
        // mContentView.
        initView();
        //获取WindowManager
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mContentParams = new WindowManager.LayoutParams();
        mContentParams.gravity = Gravity.CENTER;
        //设置效果为背景透明
        mContentParams.format = PixelFormat.RGBA_8888;
        //设置flags
        mContentParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

        // MATCH_PARENT in both directions makes the content view cover the screen, so it receives
        // every touch while it is shown.
        mContentParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mContentParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        screenHeight = mWindowManager.getDefaultDisplay().getHeight();
        screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);

        // Adds the icon right away; the showIcon(false) call at the end of the constructor leaves
        // it invisible until a caller shows it.
        initIcon();

        // initData runs after initIcon, so subclasses can already use mIcon and mIconParams here.
        initData();
        // The content view must be focusable to receive the back key.
        mContentView.setFocusable(true);
        mContentView.setFocusableInTouchMode(true);
        mContentView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Back only acts while the content is shown. It swaps back to the icon but, unlike
                // showMenu, does not call windowShow.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mIsMainShow) {
                        mIsMainShow = false;
                        mWindowManager.removeView(mContentView);
                        mWindowManager.addView(mIcon, mIconParams);
                        handled = true;
                    }
                }

                return handled;
            }
        });
        showIcon(false);
    }

    protected abstract void initView();

    protected abstract void initData();

    public void initIcon(){
        mIcon = new ImageView(mContext);
        mIcon.setBackgroundResource(R.drawable.float_icon);
        mIcon.setContentDescription(mContext.getString(R.string.float_icon));
        mIconParams = new WindowManager.LayoutParams();

        mIconParams.gravity = Gravity.CENTER;
        //设置效果为背景透明
        mIconParams.format = PixelFormat.RGBA_8888;
        mIconParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // The icon is 30dp square, placed 56dp above screen centre; at density 3.0 that is 90 px
        // square with y at -168 px.
        mIconParams.width = (int) (30 * FloatUtil.getDensity());
        mIconParams.height = (int) (30 * FloatUtil.getDensity());

        Point point = new Point();
        mWindowManager.getDefaultDisplay().getSize(point);

        mIconParams.x = 0;
        // With CENTER gravity, x and y are offsets from the screen centre, so a negative y moves
        // the icon up.
        mIconParams.y = -(int)(56 * FloatUtil.getDensity());

        mWindowManager.addView(mIcon, mIconParams);
        // The touch listener drags the icon, and the click listener toggles the menu.
        mIcon.setOnTouchListener(mEntryTouchListener);
        mIcon.setOnClickListener(onClickListener);
    }

    protected void setContentView(@LayoutRes int resId) {
        // Inflating with no parent drops the root's layout attributes, so the window params alone
        // decide the size.
        mContentView = LayoutInflater.from(mContext).inflate(resId, null);
    }

    protected View getViewById(@IdRes int id) {
        // Only valid after setContentView has run.
        return mContentView.findViewById(id);
    }

    /**
     * Receives the new state after each showMenu toggle; hideMenu and the back key do not call it.
     */
    protected abstract void windowShow(boolean isMainShow);

    @SuppressLint("ClickableViewAccessibility")
    private View.OnTouchListener mEntryTouchListener = new View.OnTouchListener() {
        //防抖处理
        int minDistance = (int) (9 * FloatUtil.getDensity());
        float fLastX;
        float fLastY;
        float fStartX;
        float fStartY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float x = event.getRawX();
            float y = event.getRawY();

            float dx, dy;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!mIsMainShow) {
                        fStartX = x;
                        fStartY = y;
                        fLastX = x;
                        fLastY = y;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!mIsMainShow) {
                        try {
                            // Raw coordinates are used because the icon moves with the finger, so
                            // view-relative coordinates would shift under it.
                            dx = x - fLastX;
                            dy = y - fLastY;
                            mIconParams.x += dx;
                            mIconParams.y += dy;

                            // 更新悬浮球控件位置
                            mWindowManager.updateViewLayout(mIcon, mIconParams);
                            fLastX = x;
                            fLastY = y;
                        } catch (Exception e) {
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!mIsMainShow) {
                        // 手指移动的距离大于最小防抖距离才判定为移动
                        if (Math.abs(x - fStartX) > minDistance
                                || Math.abs(y - fStartY) > minDistance) {
                            iconX = x;
                            iconY = y;
                        }
                    }

                    break;
            }

            // Returning false lets the view's own touch handling run, so the click listener can
            // still fire.
            return false;
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showMenu();
        }
    };

    public void setIconBg(boolean isShow) {
        mIcon.setBackgroundResource(R.drawable.float_icon);
    }

    public void setIconVisibility(boolean visibility) {
        // Hides with GONE, whereas showIcon hides with INVISIBLE.
        mIcon.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Closing removes the content and re-adds the icon, while opening logs an analytics event,
     * removes the icon and adds the content; windowShow then reports the new state, and any
     * exception is printed and swallowed.
     */
    public void showMenu() {
        try {
            if (mIsMainShow) {
                mIsMainShow = false;
                mWindowManager.removeView(mContentView);
                mWindowManager.addView(mIcon, mIconParams);
            } else {
                TCAgent.onEvent(Editor.Instance().appContext, FloatWinEvent.ClickFloatIcon);
                mIsMainShow = true;
                mWindowManager.removeView(mIcon);
                mWindowManager.addView(mContentView, mContentParams);

            }
            windowShow(mIsMainShow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideMenu(){
        // Only closes, and does nothing when the icon is already showing; it also skips
        // windowShow.
        if (mIsMainShow) {
            mIsMainShow = false;
            mWindowManager.removeView(mContentView);
            mWindowManager.addView(mIcon, mIconParams);
        }
    }

    /**
     * Takes the icon or the content, whichever is attached, off the window manager.
     */
    protected void detach() {
        mWindowManager.removeView(mIsMainShow ? mContentView : mIcon);
    }

    public void showIcon(boolean isShow){
        if (isShow)
            mIcon.setVisibility(View.VISIBLE);
        else mIcon.setVisibility(View.INVISIBLE);
    }

    //用于显示独立的window
    public void showSingleView(View view,float xRatio,float yRatio,int width,int height) {
        // Defaults canEdit to false, so the panel cannot take focus.
        showSingleView(view, xRatio, yRatio, width, height, false);
    }

    //用于显示独立的window
    public void showSingleView(View view,float xRatio,float yRatio,int width,int height,boolean canEdit) {
        DisplayMetrics dm = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        WindowManager.LayoutParams param = new WindowManager.LayoutParams();
        param.gravity = Gravity.LEFT;
        //设置效果为背景透明
        param.format = PixelFormat.RGBA_8888;
        //设置flags
        if(!canEdit) {
            param.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        // Width and height are in dp, so 200 at density 2.0 gives 400 px.
        param.width = (int) (width * density);
        param.height =  (int) (height * density);
        Point point = new Point();
        mWindowManager.getDefaultDisplay().getSize(point);
        // These are ratios of the size captured at construction. With LEFT gravity the window is
        // vertically centred and a positive yRatio moves it up. Example: 1920x1080 with ratios
        // 0.25 and 0.1 gives x 480 and y -108.
        param.x = (int)(screenWidth * xRatio);
        param.y = -(int)(screenHeight * yRatio);

        // The caller keeps the view and must pass the same instance to removeSingleView.
        mWindowManager.addView(view, param);
    }

    //移除上面的独立window
    public void removeSingleView(View view) {
        // Removes the view synchronously, before returning.
        mWindowManager.removeViewImmediate(view);
    }

    protected void showToast(@StringRes int resId) {
        ToastUtils.showShortToast(mContext,mContext.getString(resId));
    }

    protected void showToast(String text) {
        ToastUtils.showShortToast(mContext,text);
    }

    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
            }
        }
    }
}
