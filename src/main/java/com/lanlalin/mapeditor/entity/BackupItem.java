package com.lanlalin.mapeditor.entity;

import com.lanlalin.mapeditor.entity.dao.McMap;

/**
 * A map that has backups: the time of its newest backup and how many it has.
 */
public class BackupItem {
    public McMap map;
    public long lately;
    public int num;

    public BackupItem(McMap map, long lately, int num) {
        this.map = map;
        this.lately = lately;
        this.num = num;
    }
}
