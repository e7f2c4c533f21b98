package com.lanlalin.blockmango.engine;

import com.google.gson.Gson;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.LogicEventConst;
import com.lanlalin.blockmango.editor.UIEventConst;
import com.lanlalin.blockmango.editor.entity.CopyConfig;
import com.lanlalin.blockmango.editor.entity.logicevent.CopyResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the game engine behind Editor's native methods (the engine is not part of this
 * build), as a Robolectric shadow. It keeps what the editor pushes and answers the requests that
 * the engine answers: a backup request with emBackUpMapOver, an auto-backup request with
 * emAutoBackupMapOver and a confirmed copy with emCopyResult.
 */
@Implements(Editor.class)
public class ShadowEditor {
    /** Latest value pushed on each channel; null when the editor cleared it or never pushed. */
    public static volatile Object editorConfig;
    public static volatile Object copyPasteConfig;
    public static volatile Object geometryCommand;
    public static volatile Object fillAndReplaceConfig;
    public static volatile Object measureConfig;
    /** UI event ids in the order the editor dispatched them. */
    public static final List<Integer> uiEvents = Collections.synchronizedList(new ArrayList<Integer>());
    /** Blocks the player marked in the world; a confirmed copy answers with them (none if unset). */
    public static volatile CopyResult selection;

    @Implementation
    protected static void changeEditorConfig(Object args) {
        editorConfig = args;
        log("changeEditorConfig", args);
    }

    @Implementation
    protected static void updateCopyPasteConfig(Object args) {
        copyPasteConfig = args;
        log("updateCopyPasteConfig", args);
    }

    @Implementation
    protected static void updateCreateGeometryCommand(Object args) {
        geometryCommand = args;
        log("updateCreateGeometryCommand", args);
    }

    @Implementation
    protected static void updateFillAndReplaceConfig(Object args) {
        fillAndReplaceConfig = args;
        log("updateFillAndReplaceConfig", args);
    }

    @Implementation
    protected static void updateMeasureConfig(Object args) {
        measureConfig = args;
        log("updateMeasureConfig", args);
    }

    @Implementation
    protected static void dispatchUIEvent(int emClickButton, Object data) {
        uiEvents.add(emClickButton);
        log("dispatchUIEvent " + emClickButton, data);
        if (emClickButton == UIEventConst.emRequestBackUpMap) {
            Editor.jniDispacherLogicEvent(LogicEventConst.emBackUpMapOver, null);
        } else if (emClickButton == UIEventConst.emRequestAutoBackUpMap) {
            Editor.jniDispacherLogicEvent(LogicEventConst.emAutoBackupMapOver, null);
        } else if (emClickButton == UIEventConst.emCopySure) {
            Editor.jniDispacherLogicEvent(LogicEventConst.emCopyResult, copyResult());
        }
    }

    /** Prints what reaches the engine, so a run of the start command shows it. */
    private static void log(String call, Object args) {
        System.out.println("engine: " + call + " " + (args == null ? "null"
                : args.getClass().getSimpleName() + new Gson().toJson(args)));
    }

    private static CopyResult copyResult() {
        CopyResult result = new CopyResult();
        if (selection != null) {
            result.data = selection.data;
            result.xLen = selection.xLen;
            result.yLen = selection.yLen;
            result.zLen = selection.zLen;
        }
        if (result.data == null) {
            result.data = new byte[0];
        }
        if (copyPasteConfig instanceof CopyConfig) {
            result.copyType = (short) ((CopyConfig) copyPasteConfig).copyType;
        }
        return result;
    }

    @Resetter
    public static void reset() {
        editorConfig = null;
        copyPasteConfig = null;
        geometryCommand = null;
        fillAndReplaceConfig = null;
        measureConfig = null;
        uiEvents.clear();
        selection = null;
    }
}
