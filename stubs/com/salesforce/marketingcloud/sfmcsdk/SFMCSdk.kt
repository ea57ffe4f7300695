// Stand-in for the Salesforce Marketing Cloud SDK's SFMCSdk entry point, written for this project
// (the SDK is served by no registry). configure hands the push module's MarketingCloudConfig to the
// MarketingCloudSdk stand-in; requestSdk hands out an SFMCSdk whose mp() gives that push module,
// at once when configured, otherwise once configure runs. It has no other modules and talks to no server.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface

class SFMCSdk private constructor(private val pushModule: PushModuleInterface) {

    /** Hands the push module to the listener. */
    fun mp(listener: PushModuleReadyListener) = listener.ready(pushModule)

    companion object {
        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig) {
            config.pushModuleConfig?.let { MarketingCloudSdk.init(context, it) }
        }

        /** Runs on the calling thread when configured; otherwise queued until configure. */
        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            MarketingCloudSdk.requestSdk { listener.ready(SFMCSdk(it)) }
        }
    }
}

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}

fun interface PushModuleReadyListener {
    fun ready(module: PushModuleInterface)
}
