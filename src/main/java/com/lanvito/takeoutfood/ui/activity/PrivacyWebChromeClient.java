/*
 * Ties web page load progress to UserPrivacyDialogActivity's progress bar, hiding the bar before
 * the page reaches 100.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * WebChromeClient that hides the ProgressBar once loading progress passes 70.
 */
class PrivacyWebChromeClient extends WebChromeClient {

    final UserPrivacyDialogActivity activity;

    PrivacyWebChromeClient(UserPrivacyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress > 70) {
            ProgressBar progressBar = activity.progressBar;
            // The bar may be unbound. Once it is hidden, later progress events just set GONE
            // again.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        // The base client still receives every progress value.
        super.onProgressChanged(view, newProgress);
    }
}
