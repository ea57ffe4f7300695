// Stand-in for the Salesforce Marketing Cloud SDK's RegistrationManager, written for this project:
// edit().setContactKey(key).commit() stores the contact key in memory; no registration is sent.
package com.salesforce.marketingcloud.registration;

public final class RegistrationManager {
    private volatile String contactKey;

    public Editor edit() {
        return new Editor();
    }

    public String getContactKey() {
        return contactKey;
    }

    public final class Editor {
        private String contactKey = RegistrationManager.this.contactKey;

        public Editor setContactKey(String contactKey) {
            this.contactKey = contactKey;
            return this;
        }

        public boolean commit() {
            RegistrationManager.this.contactKey = contactKey;
            return true;
        }
    }
}
