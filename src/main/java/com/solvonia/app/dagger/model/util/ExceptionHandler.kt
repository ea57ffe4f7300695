/*
 * OkHttp interceptor that turns server failures and network errors into the app's own exception
 * types, with localized messages read from ResourcesProvider.
 */
package com.solvonia.app.dagger.model.util

import com.solvonia.app.R
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.ApiException
import com.solvonia.app.model.repository.remote.ConnectionException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class ExceptionHandler(private val resources: ResourcesProvider) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            // Status 503 raises ApiException with the server message and code 503, and 408 raises
            // it with the timeout message. Any other status, 404 included, is returned to the
            // caller unchanged.
            return when (response.code) {
                in 500..599 -> throw ApiException(
                    resources.getString(R.string.exception_server),
                    response.code
                )
                408 -> {
                    throw ApiException(
                        resources.getString(R.string.exception_timeout),
                        response.code
                    )
                }
                else -> response
            }
        } catch (e: Exception) {
            // Network failures become ConnectionException with a null second argument and the
            // original exception as cause. A concurrent TimeoutException gets the server message,
            // a socket timeout gets the timeout message, and both an unknown host and a refused
            // connection get the unknown-host message.
            when (e) {
                is TimeoutException -> throw ConnectionException(
                    resources.getString(R.string.exception_server),
                    null, e
                )
                is SocketTimeoutException -> throw ConnectionException(
                    resources.getString(R.string.exception_timeout),
                    null, e
                )
                is UnknownHostException -> throw ConnectionException(
                    resources.getString(R.string.exception_unknown_host),
                    null, e
                )
                is ConnectException -> throw ConnectionException(
                    resources.getString(R.string.exception_unknown_host),
                    null, e
                )
            }
            // Anything not matched above is rethrown unchanged, and this includes the ApiException
            // thrown inside the try unless it is one of those types.
            throw e
        }
    }
}
