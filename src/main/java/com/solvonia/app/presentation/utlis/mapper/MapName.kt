/*
 * Declares a runtime-retained annotation naming the source property mapByAnnotation reads
 * reflectively.
 */
package com.solvonia.app.presentation.utlis.mapper

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class MapName(val value: String)
