/*
 * One logged entry: its text, an optional trace and a tag.
 */
package com.solvonia.app.model.repository.remote.analytics.models

class Datum(
  var information: String?,
  var trace: String?,
  var tag: String?
)
