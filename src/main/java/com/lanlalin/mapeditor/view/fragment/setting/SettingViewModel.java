package com.lanlalin.mapeditor.view.fragment.setting;

import android.content.Context;

import com.lanlalin.common.base.viewmodel.ViewModel;
import com.lanlalin.common.command.ReplyCommand;
import com.lanlalin.common.utils.TemplateUtils;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.view.activity.main.VersionChecker;
import com.lanlalin.mapeditor.view.fragment.instruction.InstructionFragment;

public class SettingViewModel extends ViewModel {

    private Context context;
    /**
     * First row: checks the app version by hand, so a "latest" toast or the update dialog follows.
     */
    public ReplyCommand firstCommand = new ReplyCommand<>(() -> SettingViewModel.this.checkVersion());
    /**
     * Second row: opens the instructions, whose right button shows the about-us dialog.
     */
    public ReplyCommand secondCommand = new ReplyCommand<>(() -> SettingViewModel.this.openInstructions());

    public SettingViewModel(Context context) {
        this.context = context;
    }

    final void checkVersion() {
        new VersionChecker().checkVersion(context, true);
    }

    final void openInstructions() {
        TemplateUtils.startTemplate(context, InstructionFragment.class,
                context.getResources().getString(R.string.use_instructions), R.mipmap.ic_about_us);
    }
}
