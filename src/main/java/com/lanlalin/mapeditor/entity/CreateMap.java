/*
 * Plain mutable holder for the data used to create a map: a long id, a name and integer size and
 * land values.
 */
package com.lanlalin.mapeditor.entity;

/**
 * 创建地图的数据
 */
public class CreateMap {
    /**
     * All four fields start at Java defaults (0 or null) and the setters store values without any
     * range or null checks.
     */
    private long mapId;
    private String name;
    private int size;
    private int land;

    public int getLand() {
        return land;
    }

    public long getMapId() {
        return mapId;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public void setLand(int land) {
        this.land = land;
    }

    public void setMapId(long mapId) {
        this.mapId = mapId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
