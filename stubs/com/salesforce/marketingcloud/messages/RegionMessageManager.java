// Stand-in for the Salesforce Marketing Cloud SDK's RegionMessageManager, written for this project:
// the stand-in watches no geofences or beacons, so both kinds of region messaging report disabled.
package com.salesforce.marketingcloud.messages;

public final class RegionMessageManager {
    public boolean isGeofenceMessagingEnabled() {
        return false;
    }

    public boolean isProximityMessagingEnabled() {
        return false;
    }
}
