// Stand-in for BlurKit (io.alterac.blurkit, served by no registry), written for this project: only
// init, which the app calls at start. It keeps the application context and blurs nothing; the app
// calls no other BlurKit member.
package io.alterac.blurkit;

import android.content.Context;

public final class BlurKit {
    private static Context context;

    private BlurKit() {
    }

    public static void init(Context context) {
        BlurKit.context = context.getApplicationContext();
    }
}
