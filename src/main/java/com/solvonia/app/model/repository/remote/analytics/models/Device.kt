/*
 * Groups the device's fixed characteristics with its Wi-Fi state.
 */
package com.solvonia.app.model.repository.remote.analytics.models

class Device(
  var characteristics: Characteristics?,
  var state: State?
)
