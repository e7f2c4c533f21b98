/*
 * Receives each Message that Editor.dispacherLogicEvent sends and handles it in two steps. emit
 * first runs the callbacks registered for msg.what, dropping any that return false; then
 * handleMessage runs built-in reactions: showing the copy or paste box, saving copy results,
 * toasts during multi-replace and refreshing the float window. saveCopyResult takes a screenshot,
 * stores a PasteBlocks row and posts emRefreshUI back here, which ends in a refresh.
 */
package com.lanlalin.blockmango.editor;

import android.os.Handler;
import android.os.Message;

import com.lanlalin.blockmango.editor.dao.helper.PasteBlocksHelper;
import com.lanlalin.blockmango.editor.entity.dao.PasteBlocks;
import com.lanlalin.blockmango.editor.entity.logicevent.CopyResult;
import com.lanlalin.blockmango.editor.floatwindow.views.CopyAndPaste.CopyFloatButton;
import com.lanlalin.blockmango.editor.floatwindow.views.CopyAndPaste.PasteFloatButton;
import com.lanlalin.blockmango.editor.floatwindow.views.EditorFloatWindow;
import com.lanlalin.blockmango.game.util.ScreenshotHelper;
import com.lanlalin.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LogicEventHandler extends Handler {

    /**
     * Returning false unregisters the callback after this call, while returning true keeps it for
     * later events.
     */
    public interface OnLogicEvent {
        boolean onEvent(Object res);
    }

    /**
     * Keyed by event code. A list is created on the first registration, and registering the same
     * callback twice runs it twice.
     */
    private Map<Integer, List<OnLogicEvent>> handleList = new HashMap<>();

    public void emit(Message msg) {
        if (handleList.get(msg.what) == null) {
            return;
        }

        Iterator<OnLogicEvent> it = handleList.get(msg.what).iterator();

        while (it.hasNext()){
            OnLogicEvent item = it.next();
            // Removing through the iterator lets the list shrink during the loop without a
            // ConcurrentModificationException.
            if(item.onEvent(msg.obj) == false){
                it.remove();
            }
        }

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        emit(msg);

        // Built-in reactions run after the registered callbacks, so those callbacks see each event
        // first.
        if (msg.what == LogicEventConst.emCopyShowBox) {
            CopyFloatButton.newInstance().show();
        } else if (msg.what == LogicEventConst.emPasteShowBox) {
            PasteFloatButton.newInstance().show();
        }
        else if(msg.what == LogicEventConst.emCopyResult)
        {
            // The cast relies on emCopyResult always arriving with a CopyResult payload.
            saveCopyResult((CopyResult) msg.obj);
        }
        else if(msg.what == LogicEventConst.emMultiReplace_SelectFirstPos)
        {
            ToastUtils.showToast(Editor.Instance().appContext,"请再选择一个方块， 确定替换范围");

        }
        else if(msg.what == LogicEventConst.emMultiReplace_SelectSecondPos)
        {
            ToastUtils.showToast(Editor.Instance().appContext,"请选择一个方块， 确定范围内要替换的方块类型");
        }
        else if (msg.what == LogicEventConst.emBackUpMapOver)
        {
            EditorFloatWindow.getMe().refresh();
        }
        else if (msg.what == LogicEventConst.emAutoBackupMapOver)
        {
            EditorFloatWindow.getMe().refresh();
        }
        else if (msg.what == LogicEventConst.emRefreshUI)
        {
            EditorFloatWindow.getMe().refresh();
        }
    }


    public void registerHandle(Integer event, OnLogicEvent onEvent) {
        if (handleList.get(event) == null) {
            handleList.put(event, new ArrayList<OnLogicEvent>());
        }

        handleList.get(event).add(onEvent);
    }

    public void saveCopyResult(final CopyResult result) {
        // The row is written only inside the screenshot callback, so the bitmap string from that
        // callback is stored with the copied block data.
        ScreenshotHelper.requestScreenShot(new ScreenshotHelper.ScreenShotListener() {
            @Override
            public void onSaveOver(String bitmap) {
                PasteBlocks pasteData = new PasteBlocks();
                pasteData.bitmap = bitmap;
                pasteData.xLen = result.xLen;
                pasteData.yLen = result.yLen;
                pasteData.zLen = result.zLen;
                pasteData.blockData = result.data;
                pasteData.copyType = result.copyType;
                // copyTime is when the screenshot finished, not when the copy event arrived.
                pasteData.copyTime = System.currentTimeMillis();
                PasteBlocksHelper.newInstance().insertPasteBlocks(pasteData);
                // This event comes back through this handler and reaches the emRefreshUI branch
                // once the new row is stored.
                Editor.Instance().dispacherLogicEvent(LogicEventConst.emRefreshUI, null);
            }

            @Override
            public String saveName() {
                return null;
            }
        });

    }

}
