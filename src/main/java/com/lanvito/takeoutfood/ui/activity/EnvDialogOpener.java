/*
 * Opens a debug dialog for choosing the server environment, after dismissing the dialog it was
 * launched from. Each of three preset buttons writes a backend base URL into the edit field and
 * stores a matching web URL in a shared AtomicReference. The confirm button's
 * EnvInputConfirmListener later reads both the field and the reference. The cancel button only
 * closes the dialog.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvito.takeoutfood.R;

import java.util.concurrent.atomic.AtomicReference;

class EnvDialogOpener implements View.OnClickListener {
    final AboutLanvitoDebugClickListener listener;
    final Dialog envDialog;

    EnvDialogOpener(AboutLanvitoDebugClickListener aboutLanvitoDebugClickListener, Dialog dialog) {
        this.listener = aboutLanvitoDebugClickListener;
        this.envDialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.envDialog.dismiss();
        final Dialog dialog = new Dialog(this.listener.actvity, R.style.public_dialog_center);
        dialog.setContentView(R.layout.dialog_envi_layout);
        // Neither an outside touch nor the back key closes this dialog, so the user has to press
        // one of its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView textView = (TextView) dialog.findViewById(R.id.dailog_cancel);
        TextView textView2 = (TextView) dialog.findViewById(R.id.dailog_ensure);
        TextView textView3 = (TextView) dialog.findViewById(R.id.dailog_prod_btn);
        TextView textView4 = (TextView) dialog.findViewById(R.id.dailog_pre_btn);
        TextView textView5 = (TextView) dialog.findViewById(R.id.dailog_test_btn);
        final EditText editText = (EditText) dialog.findViewById(R.id.dailog_env_et);
        editText.setHint("正确格式:http://（协议）192.168.98.22(域名):8014(端口)/");
        // Starts as an empty string and stays empty when the URL is typed by hand. In that case
        // the confirm listener leaves the stored web URL unchanged.
        final AtomicReference atomicReference = new AtomicReference("");
        textView3.setOnClickListener(v -> {
            editText.setText("https://prod.backend.example/");
            atomicReference.set("https://prod.web.example/");
        });
        textView4.setOnClickListener(v -> {
            editText.setText("https://staging.backend.example/");
            atomicReference.set("https://staging.web.example/");
        });
        textView5.setOnClickListener(v -> {
            editText.setText("https://qa.backend.example/");
            atomicReference.set("https://qa.web.example/");
        });
        textView.setOnClickListener(v -> dialog.dismiss());
        // The listener receives the live EditText and AtomicReference, so it sees whatever preset
        // or typed text is current when confirm is pressed.
        textView2.setOnClickListener(new EnvInputConfirmListener(this, atomicReference, editText));
        dialog.show();
    }
}
