/*
 * Declares an empty class with no properties, constructor parameters or members.
 */
package com.solvonia.app.model.repository.remote.analytics.response.models

class AResponse
