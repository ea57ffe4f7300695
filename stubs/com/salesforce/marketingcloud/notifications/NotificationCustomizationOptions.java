// Stand-in for the Salesforce Marketing Cloud SDK's NotificationCustomizationOptions, written for
// this project: holds the small-icon resource. The stand-in posts no notifications itself.
package com.salesforce.marketingcloud.notifications;

import androidx.annotation.DrawableRes;

public final class NotificationCustomizationOptions {
    private final int smallIconResId;

    private NotificationCustomizationOptions(int smallIconResId) {
        this.smallIconResId = smallIconResId;
    }

    public static NotificationCustomizationOptions create(@DrawableRes int smallIconResId) {
        return new NotificationCustomizationOptions(smallIconResId);
    }
}
