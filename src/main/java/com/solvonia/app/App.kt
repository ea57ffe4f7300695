/*
 * Sets up process-wide state at startup. attachBaseContext wraps the base context through
 * LocaleHelper with "uk" before onCreate runs. onCreate fixes the default time zone and
 * initializes the date library, dependency graph, image loading, blur, Realm and analytics, then
 * has the message data model restore its last id.
 */
package com.solvonia.app

import android.app.Application
import android.content.Context

import com.facebook.drawee.backends.pipeline.Fresco
import com.jakewharton.threetenabp.AndroidThreeTen
import com.solvonia.app.dagger.Injector
import com.solvonia.app.model.AnalyticsV2
import com.solvonia.app.presentation.helper.LocaleHelper

import io.alterac.blurkit.BlurKit
import io.realm.Realm
import io.realm.RealmConfiguration

import java.util.TimeZone

open class App : Application() {

    //region default
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base, "uk"))
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that the companion's applicationContext works for everything
        // initialized below.
        mInstance = this
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Kiev"))

        AndroidThreeTen.init(this);

        Injector.setupModelComponent(applicationContext)

        Fresco.initialize(applicationContext)
        BlurKit.init(applicationContext)

        initRealm()

        AnalyticsV2.init(this)

        // Runs after Injector.setupModelComponent, which builds the component this call reads.
        Injector.modelComponent().messageDataModel().restoreLastId(true)
    }
    //endregion

    //region init

    private fun initRealm() {
        Realm.init(applicationContext)
        // deleteRealmIfMigrationNeeded wipes stored data on a schema change instead of migrating
        // it.
        val realmConfig = RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .build()
        Realm.setDefaultConfiguration(realmConfig)

    }
    //endregion

    companion object {

        /**
         * Reading this before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var mInstance: App

        const val PACKAGE_NAME = "com.solvonia.app"

        val applicationContext: Context
            get() = mInstance.applicationContext
    }

}
