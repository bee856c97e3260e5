package com.draleria.ota;

import android.content.Context;
import android.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;

public class OTAUtils {
    /**
     * The setting that holds the update address: the folder, ending in "/", where the latest
     * versionCode is published in version.txt and its build as update.apk.
     */
    public static final String UPDATE_ADDRESS_KEY = "pref_ota_address";

    // The app's string resource of that name.
    public static String getString(String name, Context context) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    /**
     * Reads the latest version on a thread of its own and, when it is newer than the installed
     * versionCode, downloads its build; OTAUtils$CheckVersion$1 hands the build to the installer.
     */
    public static class CheckVersion extends Thread {
        final Context mContext;

        public CheckVersion(Context context) {
            mContext = context;
        }

        @Override
        public void run() {
            String address = PreferenceManager.getDefaultSharedPreferences(mContext).getString(UPDATE_ADDRESS_KEY, null);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(address + "version.txt").openStream()))) {
                int latest = Integer.parseInt(reader.readLine().trim());
                int installed = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
                if (latest > installed) {
                    File destination = new File(mContext.getCacheDir(), "ota/update.apk");
                    FileDownloader.download(new FileDownloader.DownloadRequest(address + "update.apk", destination),
                            new OTAUtils$CheckVersion$1(this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
