/*
 * Delivery hooks: a success identified by queue key, or a failure that carries the message itself,
 * each with a response code.
 */
package com.solvonia.app.model.repository.remote.analytics.response.callback

import com.solvonia.app.model.repository.remote.analytics.models.AnalyticsMessage

interface AnalyticsCallback {
  fun onMessageDelivered(analyticsResponse: AnalyticsResponse, messageKey: String)
  fun onMessageFailedToDeliver(analyticsResponse: AnalyticsResponse,
                               message: AnalyticsMessage
  )
}
