/*
 * Starts TemplateActivity with extras naming the fragment class to host, the title, a right-button
 * icon and the fragment's arguments. The three public overloads all lead to one private method
 * that writes every extra, with the icon defaulting to 0 and the arguments to null.
 */
package com.lanlalin.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanlalin.common.base.app.TemplateActivity;
import com.lanlalin.common.base.app.TemplateFragment;

/**
 * 打开模板页：{@link TemplateActivity} 带标题栏，内容是给定的 {@link TemplateFragment}
 */
public class TemplateUtils {
    /**
     * The keys under which the launch extras are stored; whatever reads them must use the same
     * strings.
     */
    public static final String EXTRA_FRAGMENT = "template.fragment";
    public static final String EXTRA_TITLE = "template.title";
    public static final String EXTRA_RIGHT_ICON = "template.right.icon";
    public static final String EXTRA_ARGUMENTS = "template.arguments";

    public static void startTemplate(Context context, Class<? extends TemplateFragment> fragmentClass, String title) {
        startTemplate(context, fragmentClass, title, 0, null);
    }

    /**
     * @param rightIconRes icon of the title bar's right button, which calls the fragment's
     *                     onRightButtonClick
     */
    public static void startTemplate(Context context, Class<? extends TemplateFragment> fragmentClass, String title, int rightIconRes) {
        startTemplate(context, fragmentClass, title, rightIconRes, null);
    }

    /**
     * @param arguments the fragment's arguments
     */
    public static void startTemplate(Context context, Class<? extends TemplateFragment> fragmentClass, String title, Bundle arguments) {
        startTemplate(context, fragmentClass, title, 0, arguments);
    }

    private static void startTemplate(Context context, Class<? extends TemplateFragment> fragmentClass, String title, int rightIconRes, Bundle arguments) {
        Intent intent = new Intent(context, TemplateActivity.class);
        // The fragment is passed as its fully qualified class name, a plain String.
        intent.putExtra(EXTRA_FRAGMENT, fragmentClass.getName());
        intent.putExtra(EXTRA_TITLE, title);
        // The icon extra is always written, so 0 stands for no icon; the arguments Bundle is
        // written even when it is null.
        intent.putExtra(EXTRA_RIGHT_ICON, rightIconRes);
        intent.putExtra(EXTRA_ARGUMENTS, arguments);
        context.startActivity(intent);
    }
}
