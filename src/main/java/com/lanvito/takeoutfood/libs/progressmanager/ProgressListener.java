package com.lanvito.takeoutfood.libs.progressmanager;

/**
 * Told how a download registered for a url goes.
 */
public interface ProgressListener {

    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
