/*
 * Supplies one ConnectionMonitorImpl per component, so ApiModule's error handler and every Retryer
 * from ErrorModule share one monitor.
 */
package com.solvonia.app.dagger.model

import com.solvonia.app.model.repository.remote.ConnectionMonitor
import com.solvonia.app.model.repository.remote.ConnectionMonitorImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ConnectionModule {

    /* Provide */

    @Singleton
    @Provides
    fun provideConnectionMonitor(): ConnectionMonitor = ConnectionMonitorImpl()
}
