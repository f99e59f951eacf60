/*
 * An IntentService handles each start on a background thread, one intent at a time. It reads the
 * URL and tag from GlobalVariable when it runs, so those must be set before the service starts.
 * isIntentServiceRunning is set for the duration of a run and cleared in finally, whether the
 * download succeeds or fails. Progress goes out through LocalBroadcastManager, so only receivers
 * in this app's process see it.
 */
package com.soldavex.booksapp.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldavex.booksapp.global.GlobalVariable;
import com.soldavex.booksapp.models.models.Download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the book the list picked, BASE_URL + BOOK_URL, into BOOK_TAG.pdf in the external files
 * directory and broadcasts its Download progress on "message_progress". A failed download leaves
 * no file behind.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        GlobalVariable.isIntentServiceRunning = true;
        // The name is taken from BOOK_TAG when this intent is handled, not when the service was
        // started.
        File outputFile = new File(getExternalFilesDir(null), GlobalVariable.BOOK_TAG + ".pdf");
        try {
            downloadFile(outputFile);
        } catch (IOException e) {
            Log.e("DownloadService", "download failed", e);
            outputFile.delete();
        } finally {
            GlobalVariable.isIntentServiceRunning = false;
        }
    }

    private void downloadFile(File outputFile) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(GlobalVariable.BASE_URL + GlobalVariable.BOOK_URL).openConnection();
        try {
            // A non-200 reply throws before the file is opened, so the catch in onHandleIntent
            // handles it like a failed read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // The length is -1 when the server sends none; progress then stays 0 until the final
            // 100.
            long fileSize = connection.getContentLengthLong();
            int sentProgress = 0;
            int sentFileSize = 0;
            try (InputStream input = connection.getInputStream();
                 OutputStream output = new FileOutputStream(outputFile)) {
                // Reads in 8 KB chunks; each chunk is written before the counters advance, so
                // total always equals the bytes on disk.
                byte[] data = new byte[8192];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                    total += count;
                    // 100 is sent once, after the file is complete
                    int progress = fileSize > 0 ? (int) Math.min(99, total * 100 / fileSize) : 0;
                    // Whole megabytes so far, rounded down. For example, 5,242,880 bytes of a
                    // 10,485,760-byte file give progress 50 and size 5.
                    int currentFileSize = (int) (total / (1024 * 1024));
                    // Broadcasts only when the percent or the whole-megabyte count changes, not on
                    // every read, so the receiver gets about one message per percent step plus one
                    // per megabyte.
                    if (progress != sentProgress || currentFileSize != sentFileSize) {
                        sentProgress = progress;
                        sentFileSize = currentFileSize;
                        sendIntent(progress, currentFileSize);
                    }
                }
            }
            // Sent after both streams have closed, so the file is complete; it carries the last
            // megabyte count computed.
            sendIntent(100, sentFileSize);
        } finally {
            // Disconnects even when the status check or a read throws.
            connection.disconnect();
        }
    }

    /**
     * Wraps the values in a Download under the extra "download" with the MESSAGE_PROGRESS action,
     * which receivers must match.
     */
    private void sendIntent(int progress, int currentFileSize) {
        Download download = new Download();
        download.setProgress(progress);
        download.setCurrentFileSize(currentFileSize);
        Intent intent = new Intent(GlobalVariable.MESSAGE_PROGRESS);
        intent.putExtra("download", download);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
