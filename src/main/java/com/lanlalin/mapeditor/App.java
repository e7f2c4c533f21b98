/*
 * Sets up the application at process start. After the base class has initialized, it starts
 * TalkingData analytics with an app id and a channel read from string resources, then initializes
 * the map editor with the application context.
 */
package com.lanlalin.mapeditor;

import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.common.base.app.BaseApplication;
import com.tendcloud.tenddata.TCAgent;

public class App extends BaseApplication {
    /**
     * 初始化TalkingData
     */
    private void initTalkingData(){
        TCAgent.init(getApplicationContext(),
                getContext().getResources().getString(R.string.talking_data_id),
                getContext().getResources().getString(R.string.talking_data_channel));
        // Uncaught exceptions are also sent to TalkingData.
        TCAgent.setReportUncaughtExceptions(true);
    }
    @Override
    public void onCreate() {
        // The base class runs first, because getContext is used to read the resource strings.
        super.onCreate();
        initTalkingData();
        //初始化编辑器
        Editor.Instance().init(getApplicationContext());
    }
}
