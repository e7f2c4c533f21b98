package com.lanlalin.blockmango.editor.entity.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * One manual backup of a map: its backup folder is found by the map's name and time.
 */
@Entity
public class McMapBackup {
    @Id(autoincrement = true)
    public Long id;
    @Index
    public long mapId;
    @Index
    public String name;
    public String image;
    public long time;
    @Generated
    public McMapBackup(Long id, long mapId, String name, String image, long time) {
        this.id = id;
        this.mapId = mapId;
        this.name = name;
        this.image = image;
        this.time = time;
    }
    @Generated
    public McMapBackup() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public long getMapId() {
        return this.mapId;
    }
    public void setMapId(long mapId) {
        this.mapId = mapId;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getImage() {
        return this.image;
    }
    public void setImage(String image) {
        this.image = image;
    }
    public long getTime() {
        return this.time;
    }
    public void setTime(long time) {
        this.time = time;
    }

}
