/*
 * Holds a theater id plus optional zone, title, description and button texts, all defaulting to
 * null.
 */
package com.solvonia.app.presentation.scene.moviedetails

data class Covid(
        val theaterId: String,
        val currentZone: String? = null,
        val title: String? = null,
        val description: String? = null,
        val button: String? = null)
