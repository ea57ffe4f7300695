/*
 * Gets its Feedback and NavigationManager through field injection during construction, then shows
 * a long snackbar with fixed text on each onExampleClick.
 */
package com.solvonia.app.presentation.scene.demoTest

import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.feedback.Feedback
import com.solvonia.app.presentation.feedback.Message
import com.solvonia.app.presentation.feedback.TextResource
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseJetpackViewModel

import javax.inject.Inject

class FooBarViewModel : BaseJetpackViewModel() {

    @Inject lateinit var mFeedback: Feedback

    @Inject lateinit var navigationManager: NavigationManager

    init {
        // ViewModelProviders builds this class through its no-argument constructor, so the
        // lateinit fields stay unset until this line runs.
        Injector.presentationComponent().inject(this)
    }

    fun onExampleClick() {
        mFeedback.show(Message.SnackBar(
                Feedback.Data(
        text = TextResource("Hello World!"),
        duration = Feedback.Duration.LONG,
                onDismiss = {}
)))
    }

}
