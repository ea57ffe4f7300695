/*
 * Binds Feedback and TempUtils to their default implementations, each created once per
 * ModelComponent because of @Singleton, and ModelComponent re-exports both through feedback() and
 * tempUtils().
 */
package com.solvonia.app.dagger.model

import com.solvonia.app.presentation.feedback.Feedback
import com.solvonia.app.presentation.feedback.FeedbackImpl
import com.solvonia.app.presentation.utlis.TempUtils
import com.solvonia.app.presentation.utlis.TempUtilsImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SystemModule {

    @Singleton
    @Provides
    fun provideFeedback(): Feedback = FeedbackImpl()

    @Singleton
    @Provides
    fun provideTempUtils(): TempUtils = TempUtilsImpl()
}
