package com.lanlalin.mapeditor;

import com.lanlalin.blockmango.config.FileConstant;
import com.lanlalin.blockmango.editor.dao.helper.McMapBackupHelper;
import com.lanlalin.blockmango.editor.dao.helper.PasteBlocksHelper;
import com.lanlalin.blockmango.editor.floatwindow.views.CopyAndPaste.CopyFloatButton;
import com.lanlalin.blockmango.editor.floatwindow.views.CopyAndPaste.PasteFloatButton;
import com.lanlalin.blockmango.game.util.BackupMapUtil;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.mapeditor.database.McMapDbManager;
import com.lanlalin.mapeditor.filemanager.EditorLauncher;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Method;

/**
 * The app of every test: Robolectric takes it in place of App, by its name. The app's singletons
 * and its folders on the card outlive a test, so each test starts from a fresh app: new
 * databases, no screens of earlier tests on the messenger, and no maps.
 */
public class TestApp extends App implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        for (Class<?> type : new Class<?>[]{EditorLauncher.class, McMapDbManager.class, McMapBackupHelper.class,
                PasteBlocksHelper.class, CopyFloatButton.class, PasteFloatButton.class}) {
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        ReflectionHelpers.setStaticField(Messenger.class, "defaultInstance", null);
        BackupMapUtil.deleteFolder(new File(FileConstant.SDCARD_DIR));
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
