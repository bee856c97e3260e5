/*
 * Copies the bytes at a URL into a file on a background thread and reports the result to a
 * listener. Each call to download starts one new thread. That thread creates the destination's
 * parent folders, streams the body across in 8 KiB chunks, and posts either the finished or the
 * failed callback to the main looper. Listener code therefore always runs on the UI thread,
 * whichever thread called download.
 */
package com.draleria.ota;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class FileDownloader {

    public interface DownloadListener {
        void onDownloadFinished(DownloadRequest downloadRequest);

        void onDownloadFailed(DownloadRequest downloadRequest, Exception exception);

        void onDownloadCancelled(DownloadRequest downloadRequest);
    }

    public static class DownloadRequest {
        final String address;
        final File destination;

        public DownloadRequest(String address, File destination) {
            this.address = address;
            this.destination = destination;
        }

        public File destinationFile() {
            return destination;
        }
    }

    // Downloads on a thread of its own and calls the listener on the main thread.
    public static void download(DownloadRequest request, DownloadListener listener) {
        // Bound to the main looper, so every post below runs on the UI thread no matter which
        // thread called download.
        Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // The result of mkdirs is ignored, so a folder that already exists is not treated
                // as an error.
                request.destination.getParentFile().mkdirs();
                // The try-with-resources block closes both streams before the finished callback is
                // posted, so the listener sees the file with all its bytes written.
                try (InputStream in = new URL(request.address).openStream();
                     OutputStream out = new FileOutputStream(request.destination)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of stream, and only the n bytes actually read are
                    // written, so a short last chunk is not padded.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                mainThread.post(() -> listener.onDownloadFinished(request));
            } catch (IOException e) {
                mainThread.post(() -> listener.onDownloadFailed(request, e));
            }
        }).start();
    }
}
