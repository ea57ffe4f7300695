/*
 * Maps each feature's data source interfaces onto a few shared storage and network services, so
 * each data model depends only on the narrow interface it declares. Every provider here is
 * unscoped and simply returns its argument. Those arguments are component singletons from other
 * modules, so every interface backed by the same service resolves to the same object. ApiService
 * backs most remote sources, DataStore most local caches, PrefsDataStore every prefs source, and
 * AuthService the auth-related ones. Swapping an implementation for one feature means changing
 * only its provider here.
 */
package com.solvonia.app.dagger.model

import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.BestSeatsDataModel
import com.solvonia.app.model.domain.CardDataModel
import com.solvonia.app.model.domain.FeedDataModel
import com.solvonia.app.model.domain.FilterDataModel
import com.solvonia.app.model.domain.MasterPassDataModel
import com.solvonia.app.model.domain.MessageDataModel
import com.solvonia.app.model.domain.MovieDataModel
import com.solvonia.app.model.domain.PermissionDataModel
import com.solvonia.app.model.domain.PurchaseDataModel
import com.solvonia.app.model.domain.TheatersDataModel
import com.solvonia.app.model.domain.TicketsDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.AuthService
import com.solvonia.app.model.repository.local.DataStore
import com.solvonia.app.model.repository.local.FilterService
import com.solvonia.app.model.repository.local.PrefsDataStore
import com.solvonia.app.model.repository.remote.ApiService
import com.solvonia.app.model.repository.remote.SalesForceService
import com.solvonia.app.model.repository.remote.analytics.Analytics
import com.solvonia.app.presentation.scene.moviedetails.screenshots.ScreenshotsDataModel

import dagger.Module
import dagger.Provides

@Module
class DomainModule {

    /* Provide */

    @Provides
    fun provideAuthLocalDataSource(
        authService: AuthService
    ): AuthDataModel.LocalDataSource = authService

    @Provides
    fun provideAuthRemoteDataSource(
        apiService: ApiService
    ): AuthDataModel.RemoteDataSource = apiService

    /**
     * DataStore is the local source for theaters, users, movies, feed, tickets, purchases, cards
     * and screenshots, so all of them share one object.
     */
    @Provides
    fun provideTheaterLocalDataSource(
        dataStore: DataStore
    ): TheatersDataModel.LocalDataSource = dataStore

    @Provides
    fun provideTheaterRemoteDataSource(
        apiService: ApiService
    ): TheatersDataModel.RemoteDataSource = apiService

    /**
     * PrefsDataStore is the one implementation behind every prefs source in this module: theaters,
     * purchases, feed, cards, auth, messages and permissions.
     */
    @Provides
    fun provideTheaterPrefsDataSource(
        prefsDataStore: PrefsDataStore
    ): TheatersDataModel.PrefsDataSource = prefsDataStore

    @Provides
    fun provideUserLocalDataSource(
        dataStore: DataStore
    ): UserDataModel.LocalDataSource = dataStore

    @Provides
    fun provideUserRemoteDataSource(
        apiService: ApiService
    ): UserDataModel.RemoteDataSource = apiService

    @Provides
    fun provideMovieRemoteDataSource(
        apiService: ApiService
    ): MovieDataModel.RemoteDataSource = apiService

    @Provides
    fun provideMovieLocalDataSource(
        dataStore: DataStore
    ): MovieDataModel.LocalDataSource = dataStore

    @Provides
    fun provideFeedRemoteDataSource(
        apiService: ApiService
    ): FeedDataModel.RemoteDataSource = apiService

    @Provides
    fun provideFeedLocalDataSource(
        dataStore: DataStore
    ): FeedDataModel.LocalDataSource = dataStore

    @Provides
    fun provideTicketsLocalDataSource(
        dataStore: DataStore
    ): TicketsDataModel.LocalDataSource = dataStore

    @Provides
    fun provideTicketsRemoteDataSource(
        apiService: ApiService
    ): TicketsDataModel.RemoteDataSource = apiService

    @Provides
    fun providePurchaseRemoteDataSource(
        apiService: ApiService
    ): PurchaseDataModel.RemoteDataSource = apiService

    @Provides
    fun providePurchaseLocalDataSource(
        dataStore: DataStore
    ): PurchaseDataModel.LocalDataSource = dataStore

    @Provides
    fun providePurchaseAuthDataSource(
        authService: AuthService
    ): PurchaseDataModel.AuthDataSource = authService

    @Provides
    fun providePurchasePrefsDataSource(
        prefsDataStore: PrefsDataStore
    ): PurchaseDataModel.PrefsDataSource = prefsDataStore

    /**
     * The feed interface is FeedDataModel.PrefsDataStore rather than a PrefsDataSource, but the
     * shared PrefsDataStore still backs it.
     */
    @Provides
    fun provideFeedPrefsDataSource(
        prefsDataStore: PrefsDataStore
    ): FeedDataModel.PrefsDataStore = prefsDataStore

    @Provides
    fun provideCardRemoteDataSource(
        apiService: ApiService
    ): CardDataModel.RemoteDataSource = apiService

    @Provides
    fun provideCardLocalDataSource(
        dataStore: DataStore
    ): CardDataModel.LocalDataSource = dataStore

    @Provides
    fun provideCardAuthDataSource(
        authService: AuthService
    ): CardDataModel.AuthDataSource = authService

    @Provides
    fun provideCardPrefsDataSource(
        prefsDataStore: PrefsDataStore
    ): CardDataModel.PrefsDataSource = prefsDataStore

    @Provides
    fun provideMasterPassRemoteSource(
        apiService: ApiService
    ): MasterPassDataModel.RemoteDataSource = apiService

    /**
     * MasterPass keeps its local data in AuthService rather than in DataStore.
     */
    @Provides
    fun provideMasterPassLocalSource(
        authService: AuthService
    ): MasterPassDataModel.LocalDataSource = authService

    @Provides
    fun provideAuthPrefsDataSource(
        prefsDataStore: PrefsDataStore
    ): AuthDataModel.PrefsDataSource = prefsDataStore

    /**
     * The same SalesForceService instance answers both the local and remote message sources, while
     * the other features split these between DataStore and ApiService.
     */
    @Provides
    fun providesMessageLocalDataSource(
        salesForceSdkHelper: SalesForceService
    ): MessageDataModel.LocalDataSource = salesForceSdkHelper

    @Provides
    fun provideMessageRemoteDataSource(
        salesForceSdkHelper: SalesForceService
    ): MessageDataModel.RemoteDataSource = salesForceSdkHelper

    @Provides
    fun provideMessagePrefsDataSource(
        prefsDataStore: PrefsDataStore
    ): MessageDataModel.PrefsDataSource = prefsDataStore

    /**
     * The only binding that uses FilterService.
     */
    @Provides
    fun provideFilterLocalDataSource(
        filterDataStore: FilterService
    ): FilterDataModel.LocalDataSource = filterDataStore

    @Provides
    fun providePermissionPreferances(
        prefsDataStore: PrefsDataStore
    ): PermissionDataModel.PrefsDataSource = prefsDataStore

    /**
     * Analytics sends its remote calls through ApiService too.
     */
    @Provides
    fun provideAnalyticsRemoteDataSource(
        apiService: ApiService
    ): Analytics.RemoteDataSource = apiService

    /**
     * ScreenshotsDataModel sits in a presentation package, yet its local source is still the
     * shared DataStore.
     */
    @Provides
    fun provideScreenshotsDataModelLocalDataSource(
        dataStore: DataStore
    ): ScreenshotsDataModel.LocalDataSource = dataStore

    /**
     * Best seats data comes from ApiService as its remote source.
     */
    @Provides
    fun provideBestSeatsDataModelRemoteDataSource(
        apiService: ApiService
    ): BestSeatsDataModel.RemoteDataSource = apiService
}
