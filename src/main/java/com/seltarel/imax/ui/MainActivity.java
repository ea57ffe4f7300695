/*
 * Shows the app's Compose screen after pinning the app language to Ukrainian and styling the
 * window from two scrim colours. The constructor registers the AppCompat saved-state provider and
 * context listener so they are in place before onCreate runs. onCreate then applies the locale,
 * builds a light and a dark style, picks a handler by API level and finally installs
 * MainScreenContent.
 */
package com.seltarel.imax.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.l0_2;
import androidx.activity.s_2;
import androidx.activity.u_2;

import appui.MainScreenContent;
import appui.ThemeDetector;

import composecontent.ContentSetup;

import compat.AppCompatContextListener;
import compat.AppCompatDelegateHolder;
import compat.AppCompatSavedStateProvider;
import compat.CompatActivity;
import compat.LocaleListCalls;
import compat.LocaleManagerCalls;
import compat.LocaleStorageExecutor;

import j$.util.Objects;

import localeutil.LocaleTagList;
import localeutil.PlatformCheck;

public final class MainActivity extends CompatActivity {
    public final int darkScrimColor;
    public final int lightScrimColor;

    public MainActivity() {
        getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new AppCompatSavedStateProvider(this));
        addOnContextAvailableListener(new AppCompatContextListener(this));
        // An alpha of 230 out of 255 makes the light scrim about 90% opaque white, while 128 makes
        // the dark scrim about 50% opaque near-black grey.
        this.lightScrimColor = Color.argb(230, 255, 255, 255);
        this.darkScrimColor = Color.argb(128, 27, 27, 27);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Force the Ukrainian locale for the app.
        LocaleTagList locales = LocaleTagList.fromTags("uk");
        LocaleStorageExecutor localeExecutor = AppCompatDelegateHolder.localeExecutor;
        Objects.requireNonNull(locales);
        // When the platform locale manager is available, the tags go straight to it, and if the
        // manager object is null the request is dropped.
        if (PlatformCheck.hasLocaleManager()) {
            Object localeManager = AppCompatDelegateHolder.getLocaleManager();
            if (localeManager != null) {
                LocaleManagerCalls.setApplicationLocales(localeManager, LocaleListCalls.forLanguageTags(locales.tags.toTagString()));
            }
        } else if (!locales.equals(AppCompatDelegateHolder.requestedLocales)) {
            // Older platforms keep the list in shared static state. The equality check skips work
            // when "uk" is already requested, and the lock keeps the store and apply steps
            // together against concurrent callers.
            synchronized (AppCompatDelegateHolder.localeLock) {
                AppCompatDelegateHolder.requestedLocales = locales;
                AppCompatDelegateHolder.applyLocales();
            }
        }

        ThemeDetector themeDetector = ThemeDetector.TRANSPARENT;
        l0_2 lightStyle = new l0_2(0, 0, themeDetector);
        l0_2 darkStyle = new l0_2(this.lightScrimColor, this.darkScrimColor, ThemeDetector.SCRIM);
        int defaultScrimColor = androidx.activity.q_2.a;
        View view = getWindow().getDecorView();
        // Each detector returns a Boolean computed from the decor view's resources, and both
        // results are passed along with the two styles.
        boolean booleanValue = ((Boolean) themeDetector.detect(view.getResources())).booleanValue();
        boolean booleanValue2 = ((Boolean) ThemeDetector.SCRIM.detect(view.getResources())).booleanValue();
        // Handler by SDK level: 29 and up uses u_2, 26 to 28 uses s_2 and anything lower uses r_2,
        // so a device on SDK 27 gets s_2.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 29 ? new u_2() : sdkInt >= 26 ? new s_2() : new androidx.activity.r_2())
                .a(lightStyle, darkStyle, getWindow(), view, booleanValue, booleanValue2);
        ContentSetup.setContent(this, MainScreenContent.CONTENT);
    }
}
