package com.lanlalin.mapeditor.entity.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One map folder: name is the folder name, path the folder that holds it.
 */
@Entity
public class McMap {
    @Id(autoincrement = true)
    private Long id;
    @Unique
    private String name;
    private String path;
    private long size;
    private String image;
    @Generated
    public McMap(Long id, String name, String path, long size, String image) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.size = size;
        this.image = image;
    }
    @Generated
    public McMap() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPath() {
        return this.path;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public long getSize() {
        return this.size;
    }
    public void setSize(long size) {
        this.size = size;
    }
    public String getImage() {
        return this.image;
    }
    public void setImage(String image) {
        this.image = image;
    }

}
