/*
 * Keeps at most one spinner progress dialog on screen through a lazily created shared instance.
 * Callers pair show with a later dismiss. Show first closes any dialog still open, and dismiss
 * closes the current one and forgets it.
 */
package com.lanlalin.mapeditor.view.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    public ProgressDialog progressDialog;
    public static LoadingDialog instance = null;

    public static LoadingDialog getInstance(){
        if (instance == null) {
            instance = new LoadingDialog();
        }
        return instance;
    }

    public void show(Context context) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Closing the old dialog first means a second show does not leave an earlier spinner open.
        // With cancel turned off, only dismiss can close it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
