/*
 * Translates between the app's data-bound layout resources and their generated binding classes in
 * three ways. getDataBinder turns a layout id and its inflated view into a binding by calling that
 * class's static bind. getLayoutId turns a layout tag back into a layout id. convertBrIdToString
 * turns a BR variable id into its name through the InnerBrLookup table. The two switches cover the
 * same 25 layouts, so any nonzero id that getLayoutId returns has a case in getDataBinder.
 */
package android.databinding;

/**
 * Maps the layouts inflated through data binding to their binding classes, as the data binding
 * compiler would generate it. Layout tags are "layout/<name>_0"; the BR names follow
 * com.lanlalin.common.BR.
 */
class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 15;
    public DataBinderMapper() {
    }
    /**
     * Each case passes view and bindingComponent unchanged to the static bind of one binding
     * class, so the type of the result depends only on layoutId. An id with no case falls out of
     * the switch to the null below.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.lanlalin.mapeditor.R.layout.activity_main:
                    return com.lanlalin.mapeditor.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.activity_start:
                    return com.lanlalin.mapeditor.databinding.ActivityStartBinding.bind(view, bindingComponent);
                // Unlike the other cases, the binding class here sits in the common package while
                // the id is the app's own R id, so both must keep naming the same layout.
                case com.lanlalin.mapeditor.R.layout.data_list_view:
                    return com.lanlalin.common.databinding.DataListViewBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.dialog_app_check_app_version:
                    return com.lanlalin.mapeditor.databinding.AppCheckVersionDialogBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.fragment_about_us:
                    return com.lanlalin.mapeditor.databinding.AboutUsFragmentBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.fragment_backup_manager:
                    return com.lanlalin.mapeditor.databinding.BackupManagerFragmentBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.fragment_backup_map:
                    return com.lanlalin.mapeditor.databinding.BackupMapFragmentBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.fragment_create_map:
                    return com.lanlalin.mapeditor.databinding.CreateMapFragmentBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.fragment_delete_map:
                    return com.lanlalin.mapeditor.databinding.FragmentDeleteMapBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.fragment_editor_map:
                    return com.lanlalin.mapeditor.databinding.FragmentEditorMapBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.fragment_export_map:
                    return com.lanlalin.mapeditor.databinding.FragmentExportMapBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.fragment_instruction:
                    return com.lanlalin.mapeditor.databinding.FragmentInstructionBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.fragment_instruction_detail_6:
                    return com.lanlalin.mapeditor.databinding.FragmentInstructionDetail6Binding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.fragment_instruction_detail_7:
                    return com.lanlalin.mapeditor.databinding.FragmentInstructionDetail7Binding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.fragment_instruction_detail_8:
                    return com.lanlalin.mapeditor.databinding.FragmentInstructionDetail8Binding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.fragment_my_map:
                    return com.lanlalin.mapeditor.databinding.FragmentMyMapBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.fragment_setting:
                    return com.lanlalin.mapeditor.databinding.FragmentSettingBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.item_backup_manager:
                    return com.lanlalin.mapeditor.databinding.ItemBackupManagerBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.item_backup_map:
                    return com.lanlalin.mapeditor.databinding.ItemBackupMapBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.item_delete_map:
                    return com.lanlalin.mapeditor.databinding.DeleteMapItemBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.item_editor_map:
                    return com.lanlalin.mapeditor.databinding.EditorMapItemBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.item_export_map:
                    return com.lanlalin.mapeditor.databinding.ExportMapItemBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.item_instruction:
                    return com.lanlalin.mapeditor.databinding.ItemInstructionBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.item_my_map:
                    return com.lanlalin.mapeditor.databinding.ItemMyMapBinding.bind(view, bindingComponent);
                case com.lanlalin.mapeditor.R.layout.layout_new_map_select_land:
                    return com.lanlalin.mapeditor.databinding.LayoutNewMapSelectLandBinding.bind(view, bindingComponent);
        }
        // a layout without a binding class
        return null;
    }
    /**
     * Every layoutId gives null here, including the ids the single-view overload handles.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // No layout has a <merge> root, so no binding spans several views.
        switch(layoutId) {
        }
        return null;
    }
    /**
     * Resolves a layout tag to its layout id, using 0 to mean there is no data-bound layout, both
     * for a null tag and for an unlisted one.
     */
    int getLayoutId(String tag) {
        // Checked before hashCode, which would throw on a null tag.
        if (tag == null) {
            return 0;
        }
        // Switching on the hash picks at most one candidate without comparing the tag against
        // every name. The equals in each case is still needed because distinct strings can share a
        // hash; a candidate that fails it breaks out to the return of 0. Each case constant must
        // equal the hashCode of the string tested in that case, so renaming a layout means
        // recomputing its constant.
        final int code = tag.hashCode();
        switch(code) {
            case -2038121368: {
                if(tag.equals("layout/item_backup_manager_0"))
                    return com.lanlalin.mapeditor.R.layout.item_backup_manager;
                break;
            }
            case -1742622933: {
                if(tag.equals("layout/fragment_about_us_0"))
                    return com.lanlalin.mapeditor.R.layout.fragment_about_us;
                break;
            }
            case -899878079: {
                if(tag.equals("layout/item_my_map_0"))
                    return com.lanlalin.mapeditor.R.layout.item_my_map;
                break;
            }
            case -791104219: {
                if(tag.equals("layout/fragment_editor_map_0"))
                    return com.lanlalin.mapeditor.R.layout.fragment_editor_map;
                break;
            }
            case -697352296: {
                if(tag.equals("layout/item_instruction_0"))
                    return com.lanlalin.mapeditor.R.layout.item_instruction;
                break;
            }
            case -590178772: {
                if(tag.equals("layout/fragment_export_map_0"))
                    return com.lanlalin.mapeditor.R.layout.fragment_export_map;
                break;
            }
            case -560058037: {
                if(tag.equals("layout/fragment_backup_manager_0"))
                    return com.lanlalin.mapeditor.R.layout.fragment_backup_manager;
                break;
            }
            case -531409214: {
                if(tag.equals("layout/item_editor_map_0"))
                    return com.lanlalin.mapeditor.R.layout.item_editor_map;
                break;
            }
            case -493194525: {
                if(tag.equals("layout/fragment_delete_map_0"))
                    return com.lanlalin.mapeditor.R.layout.fragment_delete_map;
                break;
            }
            case -330483767: {
                if(tag.equals("layout/item_export_map_0"))
                    return com.lanlalin.mapeditor.R.layout.item_export_map;
                break;
            }
            case -233499520: {
                if(tag.equals("layout/item_delete_map_0"))
                    return com.lanlalin.mapeditor.R.layout.item_delete_map;
                break;
            }
            case -157962859: {
                if(tag.equals("layout/fragment_instruction_0"))
                    return com.lanlalin.mapeditor.R.layout.fragment_instruction;
                break;
            }
            case 174604759: {
                if(tag.equals("layout/fragment_setting_0"))
                    return com.lanlalin.mapeditor.R.layout.fragment_setting;
                break;
            }
            case 275756474: {
                if(tag.equals("layout/fragment_backup_map_0"))
                    return com.lanlalin.mapeditor.R.layout.fragment_backup_map;
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0"))
                    return com.lanlalin.mapeditor.R.layout.activity_main;
                break;
            }
            case 515298660: {
                if(tag.equals("layout/dialog_app_check_app_version_0"))
                    return com.lanlalin.mapeditor.R.layout.dialog_app_check_app_version;
                break;
            }
            case 535451479: {
                if(tag.equals("layout/item_backup_map_0"))
                    return com.lanlalin.mapeditor.R.layout.item_backup_map;
                break;
            }
            case 805615213: {
                if(tag.equals("layout/layout_new_map_select_land_0"))
                    return com.lanlalin.mapeditor.R.layout.layout_new_map_select_land;
                break;
            }
            case 1287584548: {
                if(tag.equals("layout/fragment_my_map_0"))
                    return com.lanlalin.mapeditor.R.layout.fragment_my_map;
                break;
            }
            case 1703710471: {
                if(tag.equals("layout/data_list_view_0"))
                    return com.lanlalin.mapeditor.R.layout.data_list_view;
                break;
            }
            // Worked example: the three detail tags differ only in one digit, followed by the two
            // characters "_0", so String.hashCode weighs that digit by 31*31 = 961. That gives
            // 1706434996 + 961 = 1706435957, and adding 961 again gives 1706436918, matching these
            // three case values.
            case 1706434996: {
                if(tag.equals("layout/fragment_instruction_detail_6_0"))
                    return com.lanlalin.mapeditor.R.layout.fragment_instruction_detail_6;
                break;
            }
            case 1706435957: {
                if(tag.equals("layout/fragment_instruction_detail_7_0"))
                    return com.lanlalin.mapeditor.R.layout.fragment_instruction_detail_7;
                break;
            }
            case 1706436918: {
                if(tag.equals("layout/fragment_instruction_detail_8_0"))
                    return com.lanlalin.mapeditor.R.layout.fragment_instruction_detail_8;
                break;
            }
            case 1802636660: {
                if(tag.equals("layout/fragment_create_map_0"))
                    return com.lanlalin.mapeditor.R.layout.fragment_create_map;
                break;
            }
            case 1818204840: {
                if(tag.equals("layout/activity_start_0"))
                    return com.lanlalin.mapeditor.R.layout.activity_start;
                break;
            }
        }
        // Reached both when no case constant matches and when a hash matched but its equals check
        // did not.
        return 0;
    }
    /**
     * Maps a BR id to its name by indexing the keys array, so array position is the id. For
     * example, id 0 gives "_all" and id 18 gives "showEmptyView". Ids -1 and 19 fall outside the
     * 19 entries and get null instead of an exception.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * As a nested holder, its array is built when InnerBrLookup is first touched, on the first
     * call to convertBrIdToString, not when DataBinderMapper loads.
     */
    private static class InnerBrLookup {
        /**
         * Inserting or removing a name shifts the id of every name after it, so this order must
         * stay in step with the BR ids.
         */
        static String[] sKeys = new String[]{
            "_all",
            "AboutUsViewModel",
            "BackupManageViewModel",
            "BackupMapViewModel",
            "CheckAppVersionDialogViewModel",
            "CreateMapViewModel",
            "DeleteMapViewModel",
            "EditorMapViewModel",
            "ExportMapViewModel",
            "InstructionViewModel",
            "MainViewModel",
            "MyMapViewModel",
            "SettingViewModel",
            "StartViewModel",
            "ViewModel",
            "emptyText",
            "loadingMore",
            "refreshing",
            "showEmptyView"};
    }
}
