/*
 * Supplies one instance per component each of DataStore, PrefsDataStore and SalesForceService, all
 * built from the Context, plus a FilterService. DomainModule maps these onto per-feature data
 * source interfaces.
 */
package com.solvonia.app.dagger.model

import android.content.Context

import com.solvonia.app.model.repository.local.DataStore
import com.solvonia.app.model.repository.local.FilterService
import com.solvonia.app.model.repository.local.PrefsDataStore
import com.solvonia.app.model.repository.remote.SalesForceService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DataModule {

    /* Provide */

    @Singleton
    @Provides
    fun provideDataStore(context: Context): DataStore {
        // Injector.dispose closes this same instance.
        return DataStore(context)
    }

    @Singleton
    @Provides
    fun providePrefsDataStore(context: Context): PrefsDataStore {
        return PrefsDataStore(context)
    }

    @Singleton
    @Provides
    fun provideInboxSalesForceService(context: Context): SalesForceService {
        return SalesForceService(context = context)
    }

    @Singleton
    @Provides
    fun provideFilterService(): FilterService = FilterService()

}
