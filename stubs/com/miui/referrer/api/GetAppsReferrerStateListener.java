// Stand-in for the listener interface of Xiaomi's GetApps install-referrer library, which no
// registry serves, written for this project. AppsFlyer names this type in code that it runs only
// when the library is there (it checks for GetAppsReferrerClient first); the JVM still needs the
// type to load AppsFlyer. Without GetAppsReferrerClient, AppsFlyer skips that referrer, as on a
// device without the library.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
