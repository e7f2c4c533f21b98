/*
 * Static adapters that forward a View's click, focus and touch events to commands, move focus on
 * request, and fade a view in or out for a visibility value. Each listener checks its command for
 * null on every event, so a null command still installs a listener that does nothing.
 */
package com.lanlalin.common.binding.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.command.ResponseCommand;

public class ViewBindingAdapters {

    /**
     * 通用的点击事件，方便模型的灵活使用
     * @param view       控件
     * @param command    事件
     */
    public static void clickCommand(View view, ReplyCommand command) {
        // This replaces any click listener the view had, so with a null command a click is taken
        // but nothing runs.
        view.setOnClickListener((v)->{
            if(command != null) {
                command.execute();
            }
        });
    }

    /**
     * 焦点变换回调
     * @param view 所绑定的控件
     * @param command 回调
     */
    public static void onFocusChangeCommand(View view, ReplyCommand<Boolean> command) {
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if(command != null) {
                command.execute(hasFocus);
            }
        });
    }

    public static void onTouchCommand(View view, ResponseCommand<MotionEvent, Boolean> command) {
        view.setOnTouchListener((v, event) -> {
            if(command != null) {
               // The command's Boolean decides whether the touch is consumed, and it must not be
               // null, because unboxing it to boolean would throw.
               return command.execute(event);
            }
            // Without a command, returning false leaves the event to the view's normal handling.
            return false;
        });
    }

    public static void requestFocusCommand(View view, Boolean requestFocus) {
        // A null value throws NullPointerException when it is unboxed. Touch-mode focusability is
        // set first so that requestFocus can take effect on a touch screen.
        if (requestFocus == true) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        } else {
            view.clearFocus();
        }
    }

    public static void showAnimate(View view, int visibility){
        // Only the alpha is animated for 100 ms, and the visibility itself is not changed here;
        // INVISIBLE and other values start no animation.
        if(visibility == View.VISIBLE){

            AnimationSet animation = new AnimationSet(true);

            AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);

            alphaAnim.setDuration(100);

            animation.addAnimation(alphaAnim);
            view.startAnimation(animation);
        }else if(visibility == View.GONE) {
            AnimationSet animation= new AnimationSet(true);
            AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
            alphaAnim.setDuration(100);

            animation.addAnimation(alphaAnim);
            view.startAnimation(animation);
        }
    }

}
