/*
 * OkHttp interceptor that adds four client headers to each request passing through it: device
 * name, app version, a fixed OS label and the platform release string. All four values are read
 * once, when the interceptor is built, and reused for every request.
 */
package com.solvonia.app.dagger.model.util

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class DefaultHeader : Interceptor {

    private val device = getDeviceName()
    private val appVersion = "3.0.3.7"
    private val os = "Android"
    private val osVersion = android.os.Build.VERSION.RELEASE

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .addHeader("X-Client-Device", device)
                .addHeader("X-Client-App-Version", appVersion)
                .addHeader("X-Client-OS", os)
                .addHeader("X-Client-OS-Version", osVersion)
                .build()
        )

    private fun getDeviceName(): String {
        val manufacturer: String = android.os.Build.MANUFACTURER
        val model: String = android.os.Build.MODEL
        // Avoids repeating the maker, with a case-sensitive check: manufacturer "Maker" with model
        // "Maker X1" gives "Maker X1", and model "X1" also gives "Maker X1".
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }
}
