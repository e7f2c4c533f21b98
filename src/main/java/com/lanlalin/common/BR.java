/*
 * Maps each data-binding field name to a fixed int id, so binding code can refer to a field by
 * number instead of by string.
 */
package com.lanlalin.common;

/**
 * Ids of the fields used in data bindings, named as in the XML files.
 */
 public class BR {
  /**
   * Id 0 belongs to _all. The named ids run without gaps from 1 to 18, sorted with capitalized
   * names before lowercase ones.
   */
  public static final int _all = 0;

  public static final int AboutUsViewModel = 1;

  public static final int BackupManageViewModel = 2;

  public static final int BackupMapViewModel = 3;

  public static final int CheckAppVersionDialogViewModel = 4;

  public static final int CreateMapViewModel = 5;

  public static final int DeleteMapViewModel = 6;

  public static final int EditorMapViewModel = 7;

  public static final int ExportMapViewModel = 8;

  public static final int InstructionViewModel = 9;

  public static final int MainViewModel = 10;

  public static final int MyMapViewModel = 11;

  public static final int SettingViewModel = 12;

  public static final int StartViewModel = 13;

  public static final int ViewModel = 14;

  public static final int emptyText = 15;

  public static final int loadingMore = 16;

  public static final int refreshing = 17;

  public static final int showEmptyView = 18;
}
