/*
 * Supplies one NavigationManagerImpl per ModelComponent, which includes this module and re-exports
 * the instance through navigationManager().
 */
package com.solvonia.app.dagger.presentation

import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.NavigationManagerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NavigationModule {

    @Singleton
    @Provides
    fun provideNavigationManager(): NavigationManager = NavigationManagerImpl()
}
