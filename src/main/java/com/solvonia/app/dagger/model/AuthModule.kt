/*
 * Supplies one AuthService per component, built from the Context; DomainModule exposes that
 * instance under several data source interfaces.
 */
package com.solvonia.app.dagger.model

import android.content.Context

import com.solvonia.app.model.repository.local.AuthService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AuthModule {

    /* Provide */

    @Singleton
    @Provides
    fun provideAuthService(context: Context): AuthService {
        return AuthService(context = context)
    }
}
