// Stand-in for the Salesforce Marketing Cloud SDK's UrlHandler, written for this project: the
// interface the app's config passes (a PendingIntent for a message url). The stand-in opens no urls.
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

public interface UrlHandler {
    PendingIntent handleUrl(Context context, String url, String urlSource);
}
