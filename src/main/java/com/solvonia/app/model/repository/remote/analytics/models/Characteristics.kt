/*
 * Device model, OS version string and app version for a message.
 */
package com.solvonia.app.model.repository.remote.analytics.models

class Characteristics(
  var model: String?,
  var androidVersion: String?,
  var appVersion: String?
)
