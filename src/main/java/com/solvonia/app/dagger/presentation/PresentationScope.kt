package com.solvonia.app.dagger.presentation

import javax.inject.Scope

/**
 * [javax.inject.Singleton]s on presentation level
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PresentationScope
