/*
 * Integer event codes 0 to 8, compared with == against msg.what in LogicEventHandler, so each
 * value must stay distinct.
 */
package com.lanlalin.blockmango.editor;

public class LogicEventConst {
    public static  int  emCopyShowBox = 0;//显示复制选择框
    public static  int  emCopyResult = 1;//复制结果数据
    public static  int  emPasteShowBox = 2;//显示粘贴选择框
    public static  int  emMultiReplace_SelectFirstPos = 3;//已选择第一个位置
    public static  int  emMultiReplace_SelectSecondPos = 4;//已选择第二个位置
    public static  int  emMultiReplace_ReplaceOver = 5;//替换完成
    public static  int  emBackUpMapOver = 6;//备份完成
    public static  int  emAutoBackupMapOver = 7;//自动备份完成
    public static  int  emRefreshUI = 8;//刷新界面
}
