/*
 * Holds the app's two Dagger components in process-wide mutable fields, which must be built in
 * order: setupModelComponent first, then setupPresentationComponent, which passes the model
 * component into the presentation builder. The accessor functions assert non-null, so calling one
 * before its setup throws. dispose closes the model component's DataStore and stops
 * SchedulerDataBase.
 */
package com.solvonia.app.dagger

import android.content.Context

import com.solvonia.app.dagger.model.AppModule
import com.solvonia.app.dagger.model.DaggerModelComponent
import com.solvonia.app.dagger.model.ModelComponent
import com.solvonia.app.dagger.presentation.ActivityModule
import com.solvonia.app.dagger.presentation.DaggerPresentationComponent
import com.solvonia.app.dagger.presentation.PresentationComponent
import com.solvonia.app.model.repository.local.dataBaseRxUtil.SchedulerDataBase

object Injector {

    var modelComponent: ModelComponent? = null
    var presentationComponent: PresentationComponent? = null

    /**
     * Throws if setupModelComponent has not run yet.
     */
    fun modelComponent(): ModelComponent = modelComponent!!

    fun presentationComponent(): PresentationComponent = presentationComponent!!

    fun setupModelComponent(context: Context) {
        modelComponent = DaggerModelComponent.builder().appModule(AppModule(context)).build()
    }

    fun setupPresentationComponent(isProcessRestored: Boolean) {
        // Only the first call builds the component; later calls keep it and ignore their
        // isProcessRestored value.
        if (presentationComponent != null) return

        presentationComponent = DaggerPresentationComponent.builder()
            .modelComponent(modelComponent)
            .activityModule(ActivityModule(isProcessRestored))
            .build()
    }

    /**
     * Leaves both component fields set.
     */
    fun dispose() {
        Injector.modelComponent().dataStore().close()
        SchedulerDataBase.stop()
    }
}
