/*
 * Blurred full-screen message dialog with a single confirm button. init inflates dialog_confirm
 * and keeps the text view and button that the chained setters fill, so those setters need init to
 * have run. A confirm click dismisses first and then calls the optional ConfirmListener.
 */
package com.lanlalin.mapeditor.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.mapeditor.R;

public class ConfirmDialog extends FullScreenDialog {
    private TextView contentView;
    private Button confirmButton;
    private ConfirmListener confirmListener;

    public ConfirmDialog(@NonNull Context context) {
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
        this.setContentView(R.layout.dialog_confirm);
        contentView = (TextView) findViewById(R.id.tvContent);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(ConfirmDialog.this::onConfirmClicked);
    }

    @Override
    protected boolean isBlurBackground() {
        return true;
    }

    private void onConfirmClicked(View v) {
        dismiss();
        // With no listener set, confirming only dismisses.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    /**
     * Setters take string resource ids and return this so calls can be chained.
     */
    public ConfirmDialog setContentRes(int resId) {
        contentView.setText(resId);
        return this;
    }

    public ConfirmDialog setConfirmText(int resId) {
        confirmButton.setText(resId);
        return this;
    }

    public ConfirmDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Callback run after the confirm button has dismissed the dialog.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
