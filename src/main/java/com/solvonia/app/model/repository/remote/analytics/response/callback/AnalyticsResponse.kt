/*
 * Delivery outcome codes; Analytics removes a queued message only on DELIVERED.
 */
package com.solvonia.app.model.repository.remote.analytics.response.callback

enum class AnalyticsResponse {
  DELIVERED,
  UNRESOLVED,
  FAILED
}
