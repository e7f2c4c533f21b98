/*
 * Presents one saved map in the list as observable image, name, size and type text, and launches
 * the editor when tapped. The fields are filled once at construction. They are filled again
 * whenever a message arrives on the map's own "change.my.map.<id>" channel, so a single row can be
 * refreshed. onDestroy removes that registration.
 */
package com.lanlalin.mapeditor.view.fragment.mymap;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlalin.blockmango.config.FileConstant;
import com.lanlalin.blockmango.mc.Level;
import com.lanlalin.common.base.viewmodel.ListItemViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.entity.dao.McMap;
import com.lanlalin.mapeditor.filemanager.EditorLauncher;
import com.lanlalin.mapeditor.filemanager.MapFileUtils;
import com.tendcloud.tenddata.TCAgent;

public class MyMapItemViewModel extends ListItemViewModel<McMap> {

    public ObservableField<String> image = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> size = new ObservableField<>();
    public ObservableField<String> mapType = new ObservableField<>();

    public ReplyCommand clickCommand = new ReplyCommand(this::startEditor);

    public MyMapItemViewModel(Context context, McMap item) {
        super(context, item);
        bindFields();
        // Fields are bound before registering, so the row shows data even if no change message
        // ever arrives.
        registerMessenger();
    }

    private void registerMessenger(){
        // The token embeds the map id; for example, id 7 listens on change.my.map.7. onDestroy
        // must build the identical string to unregister.
        Messenger.getDefault().register(this, String.format("change.my.map.%s",item.getId()),this::bindFields);
    }

    void startEditor(){
        Level level = new Level();
        // Both the level name and the world name take the map name. The map's path becomes the
        // world map folder handed to the editor.
        level.setLevelName(item.getName());
        level.setWorldName(item.getName());
        level.setWorldMapFolder(item.getPath());
        level.mapId = item.getId();
        EditorLauncher.getInstance().launchEditor(context, level);
        TCAgent.onEvent(context,"home.my.map.start.editor");
    }

    void bindFields(){
        // A map whose path equals FileConstant.MY_MAP_DIR exactly is labeled as a local map. Any
        // other path gets the other label.
        if(item.getPath().compareTo(FileConstant.MY_MAP_DIR) == 0){
            mapType.set(context.getResources().getString(R.string.my_map_local_map));
        }else{
            mapType.set(context.getResources().getString(R.string.my_map_mc_map));
        }

        image.set(item.getImage());
        name.set(item.getName());
        // The raw size is formatted by MapFileUtils.formatSize and then placed into the
        // my_map_size template string.
        size.set(context.getResources().getString(R.string.my_map_size, MapFileUtils.formatSize(context,item.getSize())));
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        Messenger.getDefault().unregister(this, String.format("change.my.map.%s",item.getId()));
    }
}
