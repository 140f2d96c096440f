/*
 * Opens a link in whichever app the system picks to view it, started from the given activity.
 */
package com.lorrarex.zeus.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class BrowseUtils {
    public static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
