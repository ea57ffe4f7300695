/*
 * Holds a zoom request as x and y coordinates plus a direction.
 */
package com.solvonia.app.presentation.base.view.theaterScheme

data class ZoomEvent(var x:Float,var y:Float,var zoomIn:Boolean)
