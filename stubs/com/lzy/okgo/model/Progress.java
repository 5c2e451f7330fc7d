// Stand-in for OkGo 3.x's com.lzy.okgo.model.Progress (not served): state of a download, passed to downloadProgress.
package com.lzy.okgo.model;

public class Progress {
    /** Bytes written so far. */
    public long currentSize;
    /** Length of the body, -1 while unknown. */
    public long totalSize = -1;
    /** Bytes per second since the previous report. */
    public long speed;
}
