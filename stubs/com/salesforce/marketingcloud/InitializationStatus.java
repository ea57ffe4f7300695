// Stand-in for the Salesforce Marketing Cloud SDK's InitializationStatus, written for this project:
// a value holding the three fields the app reads. The stand-in's init never reports one.
package com.salesforce.marketingcloud;

public final class InitializationStatus {
    private final int playServicesStatus;
    private final boolean messagingPermissionError;
    private final boolean sslProviderEnablementError;

    public InitializationStatus(int playServicesStatus, boolean messagingPermissionError,
                                boolean sslProviderEnablementError) {
        this.playServicesStatus = playServicesStatus;
        this.messagingPermissionError = messagingPermissionError;
        this.sslProviderEnablementError = sslProviderEnablementError;
    }

    public int playServicesStatus() {
        return playServicesStatus;
    }

    public boolean messagingPermissionError() {
        return messagingPermissionError;
    }

    public boolean sslProviderEnablementError() {
        return sslProviderEnablementError;
    }
}
