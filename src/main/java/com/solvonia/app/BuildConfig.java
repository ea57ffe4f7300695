package com.solvonia.app;

/**
 * What the Android Gradle plugin would generate for this app, with the version from
 * AndroidManifest.xml (versionName "1.0", versionCode 1). Keep the two in step.
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
