/*
 * Top-level payload; Gson writes the time field under the key @timestamp.
 */
package com.solvonia.app.model.repository.remote.analytics.models

import com.google.gson.annotations.SerializedName

class AnalyticsMessage(
  @SerializedName("@timestamp") var time: String?,
  var device: Device?,
  var data: List<Datum>?
)
