/*
 * Hands a downloaded package to the platform installer through a view intent carrying the
 * package-archive type.
 */
package com.draleria.ota;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class OTAActivity {

    // Starts the package installer for the downloaded build.
    public static void installOta(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Read permission lets the installer open the URI, and the new-task flag lets a
        // non-activity context start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
