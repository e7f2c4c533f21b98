/*
 * Lazily created singleton that holds the app context, the current level and the
 * LogicEventHandler, and declares native methods that push UI events and tool configs down. Events
 * coming back go through the static jniDispacherLogicEvent to the singleton, which wraps each one
 * in a Message for the handler. init must run first, because handler stays null until then.
 */
package com.lanlalin.blockmango.editor;

import android.content.Context;
import android.os.Message;

import com.lanlalin.blockmango.mc.Level;

public class Editor{
    public static native void changeEditorConfig(Object args);// 连接c++层，更新编辑器配置
    public Context appContext;
    public LogicEventHandler handler;
    private Level curLevel;



    public Level getCurLevel() {
        return curLevel;
    }

    public void setCurLevel(Level curLevel) {
        this.curLevel = curLevel;
    }

    private static Editor instance;

    /**
     * Builds the Editor on the first call and returns that same object afterwards.
     */
    public static Editor Instance()
    {
        if(instance == null)
        {
            instance = new Editor();
        }
        return instance;
    }

    /**
     * The handler is made with Handler's no-argument constructor, so it binds to the looper of the
     * thread that calls init.
     */
    public void init(Context context) {
        this.appContext = context;
        handler = new LogicEventHandler();
    }


    public LogicEventHandler getLogicEventHandle() {
        return handler;
    }

    public static native void dispatchUIEvent(int emClickButton, Object data);
    /**
     * Overload that always sends the fixed value 4 as data.
     */
    public static void dispatchUIEvent(int emClickButton) {
        dispatchUIEvent(emClickButton, 4);
        return;
    }

    public static native void updateCopyPasteConfig(Object args);
    public static native void updateCreateGeometryCommand(Object args);
    public static native void updateFillAndReplaceConfig(Object args);
    public static native void updateMeasureConfig(Object args);


    public static void jniDispacherLogicEvent(int emEvent, Object res)
    {
        Editor.Instance().dispacherLogicEvent(emEvent, res);
    }

    public void dispacherLogicEvent(int event, Object res)
    {
        // msg.what carries the event code and msg.obj the payload, which handleMessage later reads
        // on the handler's thread.
        Message msg = new Message();
        msg.obj = res;
        msg.what = event;
        handler.sendMessage(msg);
    }
}
