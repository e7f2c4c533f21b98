/*
 * First map step of copyMap: for the emitted new name it copies the source map's folder to
 * MY_MAP_DIR/name and emits the Boolean copy result.
 */
package com.lanlalin.mapeditor.backup;

import com.lanlalin.mapeditor.entity.dao.McMap;

import rx.functions.Func1;

final class FolderCopyFunc implements Func1 {
    private final McMap map;

    private FolderCopyFunc(McMap mcMap) {
        this.map = mcMap;
    }

    public static Func1 create(McMap mcMap) {
        return new FolderCopyFunc(mcMap);
    }

    @Override
    public Object call(Object o) {
        return MapModel.copyMapFile(map, (String) o);
    }
}
