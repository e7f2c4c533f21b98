/*
 * Blurred full-screen dialog showing descriptive and contact text with a copy action. init
 * inflates dialog_about_us and wires the confirm and copy buttons, so setContactInfo needs init to
 * have run for the text views to exist. setContactInfo fills those views from localized maps and
 * replaces the text that the copy button places on the clipboard.
 */
package com.lanlalin.mapeditor.view.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.common.utils.CommonHelper;
import com.lanlalin.common.utils.ToastUtils;
import com.lanlalin.mapeditor.R;
import com.lanlalin.mapeditor.entity.SettingInfo;

public class AboutUsDialog extends FullScreenDialog {
    private TextView descView;
    private TextView contactView;
    /**
     * Text put on the clipboard by the copy button; setContactInfo overwrites it and restores this
     * default when no copy value is given.
     */
    private String copyText = "123456789";

    public AboutUsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getBlurRadius() {
        return 3;
    }

    @Override
    protected float getBlurScale() {
        return 2.5f;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        this.setContentView(R.layout.dialog_about_us);
        descView = (TextView) findViewById(R.id.tvContent);
        contactView = (TextView) findViewById(R.id.tvContact);
        findViewById(R.id.btnConfirm).setOnClickListener(AboutUsDialog.this::onConfirmClicked);
        findViewById(R.id.tvCopy).setOnClickListener(AboutUsDialog.this::onCopyClicked);
    }

    @Override
    protected boolean isBlurBackground() {
        return true;
    }

    void onConfirmClicked(View v) {
        dismiss();
    }

    private void onCopyClicked(View v) {
        ClipboardManager manager = (ClipboardManager) getContext().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setText(copyText);
        ToastUtils.showShortToast(this.getContext(), R.string.editor_map_copy_success);
    }

    public AboutUsDialog setContactInfo(SettingInfo info) {
        // A null info or contactInfo leaves the views and copyText untouched and still returns
        // this for chaining.
        if (info == null || info.contactInfo == null) {
            return this;
        }
        if (info.contactInfo.desc != null) {
            // Each map is looked up by the current language, falling back to en_US. A null map
            // leaves its view's text as it was.
            String desc = info.contactInfo.desc.get(CommonHelper.getLanguage());
            if (desc == null) {
                desc = info.contactInfo.desc.get("en_US");
            }
            descView.setText(desc);
        }
        if (info.contactInfo.contact != null) {
            String contact = info.contactInfo.contact.get(CommonHelper.getLanguage());
            if (contact == null) {
                contact = info.contactInfo.contact.get("en_US");
            }
            contactView.setText(contact);
        }
        copyText = info.contactInfo.copy != null ? info.contactInfo.copy : "123456789";

        return this;
    }
}
