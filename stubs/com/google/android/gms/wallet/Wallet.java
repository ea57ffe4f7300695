// Stand-in for Google Pay's Wallet (play-services-wallet, served by no registry), written for this
// project: getPaymentsClient gives the PaymentsClient stand-in, which is never ready to pay.
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static final class WalletOptions {
        private WalletOptions() {
        }

        public static final class Builder {
            /**
             * The environment is ignored; Google Pay's client uses the chosen one.
             */
            public Builder setEnvironment(int environment) {
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions();
            }
        }
    }
}
