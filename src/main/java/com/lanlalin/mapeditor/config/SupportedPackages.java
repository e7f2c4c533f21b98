/*
 * Lists Android package names of the game's distribution builds as one shared constant array.
 */
package com.lanlalin.mapeditor.config;

/**
 * 渠道包名列表
 */
public interface SupportedPackages {
    /**
     * As an interface field it is implicitly public static final, but the array elements
     * themselves can still be reassigned by callers.
     */
    String[] packages = new String[]{
            "com.netease.x19",
            "com.tencent.tmgp.wdsj666",//应用宝
            "com.netease.mc.huawei",
            "com.netease.wdsj.yyxx.sougou",
            "com.netease.mc.qihoo",//360
            "com.netease.mc.mi",//小米
            "com.netease.wdsj.yyxx.anzhi",//安智
            "com.netease.mc.aligames",//阿里
            "com.netease.mc.baidu",//百度
            "com.netease.mc.vivo",
            "com.netease.mc.nearme.gamecenter",//oppo
            "com.netease.mc.lenovo",//联想
            "com.netease.minecraft.flyme",//魅族
            "com.mojang.minecraftpe",
    };
}
