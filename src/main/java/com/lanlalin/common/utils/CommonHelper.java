/*
 * Two static helpers: a locale tag built from the default Locale, and the pid of a running process
 * found through ActivityManager.
 */
package com.lanlalin.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import java.util.Locale;

public class CommonHelper {

    /**
     * 当前语言，如 zh_CN、en_US
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        // Joins language and country with an underscore; a locale with no country gives a trailing
        // underscore, e.g. "en_".
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    /**
     * 检查进程是否在运行
     *
     * @return the pid of the running process with that name, or 0 when there is none
     */
    public static int checkProcessIsRunning(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // A null process list counts as no match and gives 0.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (processName.equals(process.processName)) {
                    return process.pid;
                }
            }
        }
        return 0;
    }
}
