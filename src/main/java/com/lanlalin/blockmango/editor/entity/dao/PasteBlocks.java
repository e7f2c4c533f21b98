package com.lanlalin.blockmango.editor.entity.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.NotNull;

@Entity
public class PasteBlocks {
    @Id public Long id;
    @NotNull
    public String bitmap;
    @Index
    public long copyTime;
    @NotNull
    public byte[] blockData;
    public short copyType;
    public int xLen;
    public int yLen;
    public int zLen;
    @Generated(hash = 1557828672)
    public PasteBlocks(Long id, @NotNull String bitmap, long copyTime,
            @NotNull byte[] blockData, short copyType, int xLen, int yLen,
            int zLen) {
        this.id = id;
        this.bitmap = bitmap;
        this.copyTime = copyTime;
        this.blockData = blockData;
        this.copyType = copyType;
        this.xLen = xLen;
        this.yLen = yLen;
        this.zLen = zLen;
    }
    @Generated(hash = 423781241)
    public PasteBlocks() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getBitmap() {
        return this.bitmap;
    }
    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }
    public long getCopyTime() {
        return this.copyTime;
    }
    public void setCopyTime(long copyTime) {
        this.copyTime = copyTime;
    }
    public byte[] getBlockData() {
        return this.blockData;
    }
    public void setBlockData(byte[] blockData) {
        this.blockData = blockData;
    }
    public short getCopyType() {
        return this.copyType;
    }
    public void setCopyType(short copyType) {
        this.copyType = copyType;
    }
    public int getXLen() {
        return this.xLen;
    }
    public void setXLen(int xLen) {
        this.xLen = xLen;
    }
    public int getYLen() {
        return this.yLen;
    }
    public void setYLen(int yLen) {
        this.yLen = yLen;
    }
    public int getZLen() {
        return this.zLen;
    }
    public void setZLen(int zLen) {
        this.zLen = zLen;
    }

}
