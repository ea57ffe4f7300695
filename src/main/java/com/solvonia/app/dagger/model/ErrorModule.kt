/*
 * Supplies one ErrorConsumerImpl per component, built on AuthService; ApiModule's error handler
 * also uses it. Also supplies a Retryer, which is unscoped.
 */
package com.solvonia.app.dagger.model

import com.solvonia.app._refactored.common.presentation.retry.Retryer
import com.solvonia.app._refactored.common.presentation.retry.RetryerImpl
import com.solvonia.app.model.repository.local.AuthService
import com.solvonia.app.model.repository.remote.ConnectionMonitor
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.helper.ErrorConsumerImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ErrorModule {

    /* Provide */

    @Singleton
    @Provides
    fun provideErrorConsumer(authService: AuthService): ErrorConsumer {
        return ErrorConsumerImpl(authService)
    }

    /**
     * Unscoped: each injection gets a new RetryerImpl, and all of them share the singleton
     * ConnectionMonitor.
     */
    @Provides
    fun provideRetryer(connectionMonitor: ConnectionMonitor): Retryer {
        return RetryerImpl(connectionMonitor)
    }

}
