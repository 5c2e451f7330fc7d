// Stand-in for OkGo 3.x's com.lzy.okgo.callback.FileCallback (not served): writes the body to a file named after the
// URL's last path segment in the app's "download" folder (external files dir, else cache dir), reporting progress on
// the main thread (every 200 ms or 64 KB, and at the end), and hands back the File.
package com.lzy.okgo.callback;

import android.content.Context;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends Callback<File> {
    private static final long REFRESH_MS = 200;
    private static final long REFRESH_BYTES = 64 * 1024;

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        List<String> segments = response.request().url().pathSegments();
        String name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        if (name.isEmpty()) name = "nofilename";
        File folder = downloadFolder();
        if (!folder.isDirectory() && !folder.mkdirs()) throw new java.io.IOException("cannot create " + folder);
        File file = new File(folder, name);
        ResponseBody body = response.body();
        Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        long start = SystemClock.elapsedRealtime(), last = start, lastSize = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                progress.currentSize += n;
                long now = SystemClock.elapsedRealtime();
                if (now - last >= REFRESH_MS || progress.currentSize - lastSize >= REFRESH_BYTES) {
                    progress.speed = (progress.currentSize - lastSize) * 1000 / Math.max(1, now - last);
                    report(progress);
                    last = now;
                    lastSize = progress.currentSize;
                }
            }
        }
        long elapsed = SystemClock.elapsedRealtime() - start;
        progress.speed = elapsed > 0 ? progress.currentSize * 1000 / elapsed : progress.currentSize;
        report(progress);
        return file;
    }

    private void report(Progress progress) {
        final Progress copy = new Progress();
        copy.currentSize = progress.currentSize;
        copy.totalSize = progress.totalSize;
        copy.speed = progress.speed;
        OkGo.getInstance().getDelivery().post(() -> downloadProgress(copy));
    }

    private static File downloadFolder() {
        Context context = OkGo.getInstance().getContext();
        if (context == null) return new File(System.getProperty("java.io.tmpdir"), "download");
        File external = context.getExternalFilesDir("download");
        return external != null ? external : new File(context.getCacheDir(), "download");
    }
}
