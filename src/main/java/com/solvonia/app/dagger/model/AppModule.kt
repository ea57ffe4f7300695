/*
 * Supplies the Context it is constructed with, a new ContextResources for each ResourcesProvider
 * request, and one default Gson per component, separate from the customised Gson that ApiModule
 * builds for Retrofit.
 */
package com.solvonia.app.dagger.model

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solvonia.app.model.repository.local.ContextResources
import com.solvonia.app.model.repository.local.ResourcesProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(
    private val context: Context
) {

    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideResourcesProvider(): ResourcesProvider = ContextResources(context)

    @Singleton
    @Provides
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }
}
