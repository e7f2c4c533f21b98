/*
 * Detects which supported game package is installed and derives its display info and its map
 * folder from that package. getMcVersion and getMapDirectory each call getInstalledMcPackage. Both
 * then handle the literal package name "com.mojang.minecraftpe" one way, and any other supported
 * package, or no package at all, another way.
 */
package com.lanlalin.mapeditor.filemanager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.lanlalin.blockmango.config.FileConstant;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.config.SupportedPackages;
import com.lanlalin.mapeditor.entity.ApkVersion;
import com.lanlalin.mapeditor.entity.McVersion;

import java.util.List;

public class McVersionHelper {

    /**
     * 判断是否安装了minecraft或者我的世界
     */
    public static String getInstalledMcPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);

        // The outer loop runs over SupportedPackages.packages, so when several are installed the
        // one listed first wins. Matching ignores case, and the spelling from the array is what
        // gets returned; null means none matched.
        String[] packages = SupportedPackages.packages;
        for (String supportedPackage : packages) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo pi = packageInfoList.get(i);
                if (pi.packageName.equalsIgnoreCase(supportedPackage)) {
                    return supportedPackage;
                }
            }
        }
        return null;
    }

    private static String formatVersion(String name) {
        ApkVersion version = ApkVersion.fromVersionString(name);
        if (version.getTest() != 0) {
            return version.getMajor() + "." + version.getMinor() + "." + version.getPatch() + "." + version.getTest();
        }

        return version.getMajor() + "." + version.getMinor() + "." + version.getPatch();
    }


    /**
     * 获取当前安装的我的世界版本
     *
     * @return McVersion
     */
    public static McVersion getMcVersion(Context context) {
        McVersion mcVersion;
        try {
            String mcPackageName = getInstalledMcPackage(context);
            int icon;
            int nameId;
            PackageInfo packageInfo = null;
            // With no supported package installed, the second icon and name are used and the
            // version stays an empty string.
            if (!TextUtils.isEmpty(mcPackageName)) {
                packageInfo = context.getPackageManager().getPackageInfo(mcPackageName, 0);
                if ("com.mojang.minecraftpe".equals(mcPackageName)) {
                    icon = R.mipmap.ic_minecraft;
                    nameId = R.string.minecraft;
                } else {
                    icon = R.mipmap.ic_wy_minecraft;
                    nameId = R.string.wy_minecraft;
                }
            } else {
                icon = R.mipmap.ic_wy_minecraft;
                nameId = R.string.wy_minecraft;
            }
            String version = "";
            if (packageInfo != null) {
                version = formatVersion(packageInfo.versionName);
            }
            mcVersion = new McVersion(nameId, version, icon);
        } catch (Exception e) {
            e.printStackTrace();
            mcVersion = new McVersion(R.string.wy_minecraft, null, R.mipmap.ic_wy_minecraft);
        }
        return mcVersion;
    }

    /**
     * 获取当前安装的minecraft的地图目录
     *
     * @return 当前安装的minecraft的地图目录
     */
    public static String getMapDirectory(Context context) {
        String mcPackageName = getInstalledMcPackage(context);
        String mapDirectory;
        if (!TextUtils.isEmpty(mcPackageName)) {
            if ("com.mojang.minecraftpe".equals(mcPackageName)) {
                mapDirectory = FileConstant.MINECRAFT_MAP_DIR;
            } else {
                // The package name is substituted into the WY_MINECRAFT_MAP_DIR format string.
                mapDirectory = String.format(FileConstant.WY_MINECRAFT_MAP_DIR, mcPackageName);
            }
        } else {
            // Without a supported package, the external storage root is used.
            mapDirectory = Environment.getExternalStorageDirectory().getPath();
        }
        return mapDirectory;
    }
}
