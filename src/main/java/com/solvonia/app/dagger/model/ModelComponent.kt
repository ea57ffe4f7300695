/*
 * Builds the app-wide object graph from ten Dagger modules and hands selected objects to the rest
 * of the app. Bindings marked @Singleton, such as those in SystemModule and NavigationModule, are
 * created at most once per component instance, so one instance should be kept for the app's
 * lifetime. PresentationComponent declares this interface as a dependency. Dagger lets a dependent
 * component see only what the provision methods below return, so bindings that stay inside the
 * modules are invisible to the presentation layer.
 */
package com.solvonia.app.dagger.model

import com.google.gson.Gson
import com.solvonia.app._refactored.common.presentation.retry.Retryer
import com.solvonia.app.dagger.presentation.NavigationModule
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.BasketDataModel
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
import com.solvonia.app.model.repository.local.DataStore
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.ApiErrorHandler
import com.solvonia.app.model.repository.remote.ConnectionMonitor
import com.solvonia.app.model.repository.remote.analytics.Analytics
import com.solvonia.app.presentation.feedback.Feedback
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.moviedetails.screenshots.ScreenshotsDataModel
import com.solvonia.app.presentation.utlis.TempUtils
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AppModule::class,
        ConnectionModule::class,
        NavigationModule::class,
        SystemModule::class,
        ApiModule::class,
        AuthModule::class,
        DataModule::class,
        DomainAbstractModule::class,
        DomainModule::class,
        ErrorModule::class
    ]
)
/**
 * Removing a method here breaks the build for any PresentationComponent injection target that
 * needs that type, even though a module still provides it.
 */
interface ModelComponent {

    fun connectionMonitor(): ConnectionMonitor
    fun dataStore(): DataStore
    fun resources(): ResourcesProvider
    fun gson(): Gson
    fun apiErrorHandler(): ApiErrorHandler
    fun navigationManager(): NavigationManager
    fun analytics(): Analytics
    fun feedback(): Feedback

    fun errorConsumer(): ErrorConsumer

    // data models
    fun theatersDataModel(): TheatersDataModel
    fun bestSeatsDataModel(): BestSeatsDataModel
    fun screenshotsDataModel(): ScreenshotsDataModel
    fun messageDataModel(): MessageDataModel
    fun permissionDataModel(): PermissionDataModel
    fun cardDataModel(): CardDataModel
    fun authDataModel(): AuthDataModel
    fun basketDataModel(): BasketDataModel
    fun purchaseDataModel(): PurchaseDataModel
    fun movieDataModel(): MovieDataModel
    fun feedDataModel(): FeedDataModel
    fun filterDataModel(): FilterDataModel
    fun masterPassDataModel(): MasterPassDataModel
    fun retryer(): Retryer
    fun userDataModel(): UserDataModel
    fun tempUtils(): TempUtils
    fun ticketsDataModel(): TicketsDataModel
}
