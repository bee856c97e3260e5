/*
 * Reacts to the end of an update download: a finished file is passed to OTAActivity.installOta as
 * a content URI, while a failure logs the exception and shows a short toast.
 */
package com.draleria.ota;

import android.widget.Toast;

import androidx.core.content.FileProvider;

class OTAUtils$CheckVersion$1 implements FileDownloader.DownloadListener {
    final OTAUtils.CheckVersion checkVersion;

    OTAUtils$CheckVersion$1(OTAUtils.CheckVersion checkVersion) {
        this.checkVersion = checkVersion;
    }

    public void onDownloadFinished(FileDownloader.DownloadRequest downloadRequest) {
        // The authority string must match a FileProvider declared by the app, or getUriForFile
        // throws IllegalArgumentException.
        OTAActivity.installOta(this.checkVersion.mContext, FileProvider.getUriForFile(this.checkVersion.mContext, "com.draleria.FileProvider",
                downloadRequest.destinationFile()));
    }

    public void onDownloadFailed(FileDownloader.DownloadRequest downloadRequest, Exception exception) {
        exception.printStackTrace();
        Toast.makeText(this.checkVersion.mContext, OTAUtils.getString("error", this.checkVersion.mContext), Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancellation shows no message.
     */
    public void onDownloadCancelled(FileDownloader.DownloadRequest downloadRequest) {
    }
}
