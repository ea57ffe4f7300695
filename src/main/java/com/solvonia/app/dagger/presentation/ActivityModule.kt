/*
 * Exposes the flag passed at construction as a Boolean named "isProcessRestored" within
 * PresentationScope.
 */
package com.solvonia.app.dagger.presentation

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ActivityModule(private val processRestored: Boolean) {

    @PresentationScope
    @Provides
    @Named("isProcessRestored")
    fun isProcessRestored(): Boolean = processRestored
}
