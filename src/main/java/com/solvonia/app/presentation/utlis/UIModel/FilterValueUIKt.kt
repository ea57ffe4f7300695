/*
 * Joins the destination key and the type key, with no separator, into a tag type.
 */
@file:JvmName("FilterValueUIKt")

package com.solvonia.app.presentation.utlis.UIModel

fun Type.createTagType(destination: FilterDestinationUI): String =
        "${destination.stringValue}${this.stringValue}"
