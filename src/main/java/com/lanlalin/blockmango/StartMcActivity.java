package com.lanlalin.blockmango;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lanlalin.blockmango.editor.Editor;
import com.lanlalin.blockmango.editor.floatwindow.views.EditorFloatWindow;
import com.lanlalin.blockmango.game.util.IntentUtil;
import com.lanlalin.blockmango.mc.Level;

import java.io.File;

/**
 * Game screen that EditorLauncher opens. The JSON Level in the "level" extra becomes the editor's
 * current level, and the floating editor icon shows over the game.
 */
public class StartMcActivity extends Activity {
    private EditorFloatWindow window;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EchoesHelper.init(this);
        // The engine draws the world on its own GL surface; a plain view holds its place.
        View surface = new View(this);
        surface.setBackgroundColor(0xFF87CEEB);
        setContentView(surface);

        Level level = new Gson().fromJson(getIntent().getStringExtra("level"), Level.class);
        if (level == null || !new File(level.getWorldMapFolder(), level.getLevelName()).isDirectory()) {
            // EditorLauncher reports reason 1 as a map that could not be loaded.
            sendBroadcast(new Intent(IntentUtil.MsgExitEditor).putExtra("reason", 1));
            finish();
            return;
        }
        Editor.Instance().setCurLevel(level);
        // A game screen reopened on a restored backup starts before the one it replaces is gone.
        EditorFloatWindow.release();
        window = EditorFloatWindow.newInstance(this);
        window.showIcon(true);
    }

    @Override
    protected void onDestroy() {
        if (window != null && window == EditorFloatWindow.getMe()) {
            EditorFloatWindow.release();
        }
        super.onDestroy();
    }
}
