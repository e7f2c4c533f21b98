/*
 * Blurred full-screen dialog with confirm and cancel buttons, both routed to the single onClick
 * handler this class implements. init inflates dialog_yer_or_no and keeps the text view and
 * buttons that the chained setters fill, so those setters need init to have run. Either button
 * dismisses the dialog and then calls its own optional listener.
 */
package com.lanlalin.mapeditor.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlalin.common.dialog.FullScreenDialog;
import com.lanlalin.mapeditor.R;

public class YerOrNoDialog extends FullScreenDialog implements View.OnClickListener {
    private TextView contentView;
    private Button confirmButton;
    private Button cancelButton;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    public YerOrNoDialog(@NonNull Context context) {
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
        this.setContentView(R.layout.dialog_yer_or_no);
        contentView = (TextView) findViewById(R.id.tvContent);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        cancelButton = (Button) findViewById(R.id.btnCancel);
        confirmButton.setOnClickListener(YerOrNoDialog.this);
        cancelButton.setOnClickListener(YerOrNoDialog.this);
    }

    @Override
    protected boolean isBlurBackground() {
        return true;
    }

    public YerOrNoDialog setContentRes(int resId) {
        contentView.setText(resId);
        return this;
    }

    public YerOrNoDialog setConfirmText(int resId) {
        confirmButton.setText(resId);
        return this;
    }


    /**
     * Plain-string variant of setContentRes for text not held in resources.
     */
    public YerOrNoDialog setContentText(String msg) {
        this.contentView.setText(msg);
        return this;
    }

    public YerOrNoDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public YerOrNoDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; each branch dismisses before calling its listener,
        // and a missing listener means the click only dismisses.
        switch (v.getId()) {
            case R.id.btnConfirm:
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
            case R.id.btnCancel:
                 dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;
            // Any other id is ignored; only the two buttons are registered with this listener.
            default:
                break;
        }
    }

    /**
     * Separate single-method interfaces let callers set either callback on its own.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();
    }
}
