/*
 * Connects a profile screen's secret-word field to validation and a profile update using RxJava
 * transformers. Calls must follow an order, because the later methods read fields the earlier ones
 * set: secretWordTextChanged first, then secretWordDoneEvent and submitButtonEnabled, and
 * changeSecret last. A valid editor "done" action or a button click starts an update, and
 * profileState exposes that update's state stream.
 */
package com.solvonia.app.presentation.scene.profile.secret_word

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.validation.Validator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ProfileSecretWordViewModel @Inject constructor(
    private val userDataModel: UserDataModel,
    private val navigationManager: NavigationManager,
    private val errorConsumer: ErrorConsumer,
) : BaseViewModel {
    private lateinit var secretWord: Observable<String>
    private lateinit var secretWordValid: Observable<Boolean>
    private lateinit var submitEvents: Observable<Unit>
    private lateinit var profileObservable: Observable<ViewModelState>
    // A secret word must be longer than three characters
    private val secretWordValidator = Validator<String> { it.length > 3 }
    private lateinit var valid: Observable<Boolean>

    fun secretWordTextChanged(): ObservableTransformer<String, Unit> {
        return ObservableTransformer { text ->
            secretWord = text
            // replay(1).refCount() shares one validation chain among its subscribers and hands the
            // latest result to late subscribers.
            secretWordValid = secretWord
                .compose(secretWordValidator.validate())
                .replay(1)
                .refCount()
            text.map {}
        }
    }

    fun secretWordDoneEvent(): ObservableTransformer<TextViewEditorActionEvent, Boolean> {
        // withLatestFrom drops events until its other source has emitted, so startWith(false)
        // turns a "done" action before any typing into false instead of losing it.
        return ObservableTransformer { it ->
            val events = it.withLatestFrom(secretWordValid.startWith(false), { textViewEditorActionEvent, valid -> valid })
                .replay(1)
                .refCount()

            // Only "done" actions taken while the word is valid become submits.
            submitEvents = events
                .filter { it }
                .map {}

            events
        }
    }

    fun submitButtonEnabled(): Observable<Boolean> {
        valid = secretWordValid.replay(1).refCount()
        return valid
    }

    fun changeSecret(): ObservableTransformer<Unit, Disposable> {
        // Button clicks and valid "done" actions are checked again against the latest validity,
        // then paired with the latest text, so each emission is the Disposable of an update that
        // has started.
        return ObservableTransformer { transformer ->
            Observable.merge(transformer, submitEvents)
                .withLatestFrom(valid, { t, v -> v })
                .filter { it }
                .withLatestFrom(
                    secretWord,
                    { v, secretWord ->
                        updateProfileDispose(
                            UserDataModel.InputProfile(
                                secretWord = secretWord
                            )
                        )
                    }
                )
        }
    }

    /**
     * The update is connected at once, so it runs without a subscriber, and each call replaces
     * profileObservable.
     */
    private fun updateProfileDispose(profile: UserDataModel.InputProfile): Disposable {
        val observable = userDataModel.updateProfile(profile)
            .connectableViewModelState(errorConsumer)
        profileObservable = observable
        return observable.connect()
    }

    /**
     * This is null until the first update begins.
     */
    fun profileState() = if (::profileObservable.isInitialized) profileObservable else null

    fun back() {
        navigationManager.back()
    }
}
