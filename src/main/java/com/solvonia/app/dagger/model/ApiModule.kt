/*
 * Builds the networking stack as Dagger bindings: Retrofit over an OkHttp client and a customised
 * Gson, the Api generated from that Retrofit, and the ApiService and ApiErrorHandler that wrap the
 * Api. Api, ApiService and ApiErrorHandler are one per component, but Retrofit is unscoped, so any
 * other injection of Retrofit builds a fresh client and Gson. The error handler draws on
 * ConnectionMonitor and ErrorConsumer from other modules and is passed into ApiService.
 */
package com.solvonia.app.dagger.model

import android.content.Context

import com.google.gson.GsonBuilder
import com.solvonia.app.dagger.model.util.DefaultHeader
import com.solvonia.app.dagger.model.util.ExceptionHandler
import com.solvonia.app.model.data.FeedItem
import com.solvonia.app.model.data.MasterPassStatus
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.Api
import com.solvonia.app.model.repository.remote.ApiErrorHandler
import com.solvonia.app.model.repository.remote.ApiErrorHandlerImpl
import com.solvonia.app.model.repository.remote.ApiService
import com.solvonia.app.model.repository.remote.ConnectionMonitor
import com.solvonia.app.model.repository.remote.graphql.GraphQLResponse
import com.solvonia.app.model.repository.remote.serialization.DateDeserializer
import com.solvonia.app.model.repository.remote.serialization.FeedItemValueSerializer
import com.solvonia.app.model.repository.remote.serialization.GraphQLResponseDeserializer
import com.solvonia.app.model.repository.remote.serialization.MasterPassStatusSerializer
import com.solvonia.app.presentation.helper.ErrorConsumer

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {
    /**
     * One header interceptor instance, shared by every OkHttp client this module instance builds.
     */
    private val header = DefaultHeader()

    /* Provide */

    @Provides
    fun provideRetrofit(
        resourcesProvider: ResourcesProvider
    ): Retrofit = createRetrofit(resourcesProvider)

    @Singleton
    @Provides
    fun provideApi(retrofit: Retrofit): Api {
        // Retrofit generates the Api implementation; as a singleton it is created once per
        // component, from the first Retrofit built.
        return retrofit.create(Api::class.java)
    }

    @Singleton
    @Provides
    fun provideApiService(
        api: Api,
        resourcesProvider: ResourcesProvider,
        apiErrorHandler: ApiErrorHandler,
        context: Context
    ): ApiService {
        return ApiService(
            api = api,
            resources = resourcesProvider,
            mApiErrorHandler = apiErrorHandler,
            context = context
        )
    }

    @Singleton
    @Provides
    fun provideApiErrorHandler(
        resourcesProvider: ResourcesProvider,
        connectionMonitor: ConnectionMonitor,
        errorConsumer: ErrorConsumer
    ): ApiErrorHandler {
        return ApiErrorHandlerImpl(
            resources = resourcesProvider,
            connectionMonitor = connectionMonitor,
            errorConsumer = errorConsumer
        )
    }

    /* Create */

    private fun createRetrofit(resources: ResourcesProvider): Retrofit {
        val builder = OkHttpClient.Builder()
        // Application interceptors run in the order they are added, so the header interceptor
        // handles each request before ExceptionHandler, which sits nearer the network.
        builder.addInterceptor(header)
        // Fails a read that waits more than 30002 ms for data.
        builder.readTimeout(30002, TimeUnit.MILLISECONDS)
        builder.addInterceptor(ExceptionHandler(resources))
        val client = builder.build()

        // serializeNulls writes null fields as JSON nulls instead of dropping them. The Date,
        // FeedItem.Value and MasterPassStatus adapters apply to those exact types, while the
        // GraphQLResponse adapter also covers its subclasses. Maps with complex keys are written
        // as arrays of key/value pairs.
        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(Date::class.java, DateDeserializer(resources))
            .registerTypeAdapter(FeedItem.Value::class.java, FeedItemValueSerializer())
            .registerTypeAdapter(MasterPassStatus::class.java, MasterPassStatusSerializer(resources))
            .enableComplexMapKeySerialization()
            .registerTypeHierarchyAdapter(GraphQLResponse::class.java, GraphQLResponseDeserializer(resources))
            .create()

        // The server address can be set with the system property solvonia.api.url (for a local
        // server); it must end with "/".
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("solvonia.api.url", "https://graphql.cinema.example/"))
            .client(client)
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory
                    .createWithScheduler(Schedulers.io())
            )
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        // The call adapter subscribes Api calls on the RxJava io scheduler, and response bodies
        // are converted with the Gson built above.
        return retrofit
    }
}
