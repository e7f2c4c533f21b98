/*
 * Base for a panel that wraps a view found by id inside a given root. Subclasses build it in
 * initView, and show, hide and isShow switch or read its visibility.
 */
package com.lanlalin.blockmango.editor.floatwindow.base;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.view.View;

import com.lanlalin.common.utils.ToastUtils;

public abstract class FloatBaseView {
    protected Context mContext;
    protected View mRightView;
    protected String TAG = FloatBaseView.this.getClass().getSimpleName();

    public FloatBaseView(Context context, View root, @IdRes int viewId) {
        mContext = context;
        mRightView = root.findViewById(viewId);
        // initView runs inside this constructor, before subclass field initializers, so a value it
        // gives a field that has an initializer is overwritten afterwards.
        initView();
    }
    protected abstract void initView();

    protected <VT extends View> VT getViewById(@IdRes int id){
        // Fails when viewId was not found in the root; the caller's assignment decides the
        // returned type.
        if (mRightView == null){
            throw new NullPointerException(this.mContext.toString() + " mRightView is null");
        }
        return mRightView.findViewById(id);
    }

    public void show(){
        mRightView.setVisibility(View.VISIBLE);
    }

    public void hide(){
        mRightView.setVisibility(View.GONE);
    }

    public boolean isShow(){
        // INVISIBLE and GONE both count as hidden.
        if(mRightView.getVisibility() == View.VISIBLE){
            return true;
        }
        return false;
    }

    public void refresh(){
    }

    protected void showToast(@StringRes int resId) {
        ToastUtils.showShortToast(mContext, mContext.getString(resId));
    }

    protected void showToast(String text) {
        ToastUtils.showShortToast(mContext, text);
    }
}
