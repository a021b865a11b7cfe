/*
 * The constructor starts an AsyncTask that streams a URL into a file under the public Pictures
 * directory's mednoteDownloads folder, named after the URL's last path segment. It then shows the
 * result in a toast on the main thread. Creating the object is the whole operation; nothing starts
 * or cancels it later.
 */
package com.valsafen.mednoteforms.Healpers;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads one image into Pictures/mednoteDownloads on a background thread as soon as it is
 * created, then shows where it was saved.
 */
public class DownloadTask {
    private Context context;
    private String url;

    public DownloadTask(Context context, String url) {
        this.context = context;
        this.url = url;
        // The task starts before the constructor returns, so context and url must already be set,
        // as they are above.
        new DownloadingTask().execute();
    }

    private class DownloadingTask extends AsyncTask<Void, Void, File> {
        @Override
        protected File doInBackground(Void... voids) {
            try {
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mednoteDownloads");
                // The result of mkdirs is ignored. If the folder cannot be made, opening the
                // output stream fails and the task reports failure.
                folder.mkdirs();
                // The file name is everything after the last '/', so ".../img/a.png" gives
                // "a.png". A later download with the same name overwrites the earlier file.
                File file = new File(folder, url.substring(url.lastIndexOf('/') + 1));
                // try-with-resources closes both streams even when reading or writing throws.
                try (InputStream in = new URL(url).openStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                return file;
            } catch (Exception e) {
                System.out.println("download failed : " + e);
                // Any failure returns null, so onPostExecute shows the failure toast instead of a
                // path.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            if (file != null) {
                Toast.makeText(context, "Downloaded to " + file.getPath(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
