/*
 * Pairs one showtime preview with its cursor; either may be null.
 */
package com.solvonia.app.model.data

open class ShowTimePreviewEdge {
    var node: ShowTimePreview? = null
    var cursor : String? = null
}
