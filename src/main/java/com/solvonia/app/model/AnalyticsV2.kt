/*
 * Wraps the AppsFlyer SDK singleton to set it up once per Application and then send named events
 * with optional value maps. init must run before logEvent, since the SDK is initialised and
 * started there. All later calls share the single AppsFlyerLib instance.
 */
package com.solvonia.app.model

import android.app.Application
import android.content.Context

import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

object AnalyticsV2 {

    fun logEvent(context: Context,
                 eventName: String,
                 eventValues: Map<String, Any?>? = null,
                 requestListener: AppsFlyerRequestListener? = null
    ) {
        // Picks the logEvent overload by whether a listener was given, so callers without one get
        // no delivery callback.
        if (requestListener != null) {
            AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues, requestListener)
        } else {
            AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues)
        }
    }

    fun init(context: Application) {
        AppsFlyerLib.getInstance().let {
            // Every conversion and attribution callback is empty, so any data or error the SDK
            // returns here is ignored.
            it.init("YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {}

                override fun onConversionDataFail(error: String?) {}

                override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {}

                override fun onAttributionFailure(error: String?) {}

            }, context)
            it.setDebugLog(false)
            it.setLogLevel(AFLogger.LogLevel.VERBOSE)
            // start comes after init and the logging setup, matching the SDK's required
            // init-then-start order.
            it.start(context)
        }
    }

}
