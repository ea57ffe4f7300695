/*
 * Wi-Fi on or off and the SSID, read when a builder is created.
 */
package com.solvonia.app.model.repository.remote.analytics.models

class State(
  var wifiEnabled: Boolean?,
  var wifiSsid: String?
)
