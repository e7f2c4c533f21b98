/*
 * String keys for floating-window events: taps that open the settings, backup and editor-setting
 * screens, status results for backup, restore and editor entry, taps on the float icon and its
 * tool entries, and pixel-painting photo results. Interface fields are implicitly public, static
 * and final, so each key is a compile-time constant.
 */
package com.lanlalin.blockmango.config;

public interface FloatWinEvent {

    public static final String ClickSetting= "float.click.setting";//打开设置界面
    public static final String ClickBackup = "float.click.FloaticonBackups";//打开备份界面
    public static final String ClickEditorSetting = "float.click.EditorSetting";
    public static final String BackupFailed = "float.status.Backup.failed";//备份失败
    public static final String BackupSuccessfull="float.status.Backup.suc";//备份成功
    public static final String RestoreFailed = "float.status.Restore.failed";//还原失败
    public static final String RestoreSuccessfull="float.status.Restore.suc";//还原成功
    public static final String EnterEditorFailed = "float.entereditor.failed";//进入编辑器失败
    public static final String EnterEditorSuccess = "float.entereditor.succes";//进入编辑器成功

    /**
     * Keys for the floating icon and its tool entries all share the float.click. prefix with the
     * screen-opening keys above.
     */
    public static final String ClickFloatIcon = "float.click.Icon";//悬浮按钮点击
    public static final String ClickRevoke = "float.click.Revoke";//撤销
    public static final String ClickCreate ="float.click.Create";//造型
    public static final String ClickGeometry = "float.click.Geometry";//几何
    public static final String ClickPixelPainting = "float.click.PixelPainting";//像素画
    public static final String ClickMeasure = "float.click.Measure";//测量
    public static final String ClickBiologicalModification = "float.click.BiologicalModification";//生物
    public static final String ClickFillAndReplace = "float.click.FillAndReplace";//填充
    public static final String ClickCopyAndPaste = "float.click.CopyAndPaste";//复制相关

    /**
     * The two photo keys differ only in Photograph versus Photo, and both end in .suc.
     */
    public static final String PixelPaintingPhotograph = "float.status.PixelPaintingPhotograph.suc";//像素画拍照成功
    public static final String PixelPaintingPhoto = "float.status.PixelPaintingPhoto.suc";
}
