package com.lanvito.takeoutfood.libs.progressmanager;

/**
 * The state of one download: bytes so far, total bytes, and whether it has finished.
 */
public class ProgressInfo {

    private final long id;
    private long currentBytes;
    private long contentLength;
    private boolean finish;

    public ProgressInfo(long id) {
        this.id = id;
    }

    void update(long currentBytes, long contentLength, boolean finish) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.finish = finish;
    }

    public long getId() {
        return id;
    }

    public long getCurrentbytes() {
        return currentBytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    /** 0 to 100; 0 while the total is unknown. */
    public int getPercent() {
        if (contentLength <= 0) {
            return finish ? 100 : 0;
        }
        return (int) (currentBytes * 100 / contentLength);
    }

    public boolean isFinish() {
        return finish;
    }
}
