/*
 * Integer codes 1 to 7 for confirming or cancelling copy and paste, and for reset, backup and
 * auto-backup requests.
 */
package com.lanlalin.blockmango.editor;

//注意这个模块客户端和c++共有的常量需要同步

public class UIEventConst {

    public static int emCopySure = 1; //复制确定
    public static int emCopyCancel = 2; // 复制取消
    public static int emPasteSure = 3; //粘贴确定
    public static int emPasteCancel = 4; // 粘贴取消

    public static int emRequestReset = 5; //请求重置
    public static int emRequestBackUpMap = 6; //请求备份
    public static int emRequestAutoBackUpMap = 7; //请求自动备份


}
