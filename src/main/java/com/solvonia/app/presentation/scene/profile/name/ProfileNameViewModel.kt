/*
 * Drives a profile-name edit screen through RxJava transformers. Typed text feeds a validity
 * stream, and both editor "done" events and button taps lead into a submit pipeline that updates
 * the profile with the latest name. The streams share lateinit fields, so nameTextChanged,
 * nameDoneEvent and submitButtonEnabled must be composed before changeName, or Kotlin throws on
 * the first uninitialized access.
 */
package com.solvonia.app.presentation.scene.profile.name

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

class ProfileNameViewModel
@Inject constructor(
    private val userDataModel: UserDataModel,
    private val navigationManager: NavigationManager,
    private val errorConsumer: ErrorConsumer) : BaseViewModel {

    // A name needs at least two characters, so "Al" passes and "A" fails.
    private val nameValidator = Validator<String> { it.length > 1 }

    // input
    private lateinit var name: Observable<String>
    private lateinit var nameValid: Observable<Boolean>
    private lateinit var submitEvents: Observable<Unit>

    fun nameTextChanged() = ObservableTransformer<String, Unit> { input ->
        name = input
        nameValid = input.compose(nameValidator.validate()).replay(1).refCount()

        input.map { }
    }

    // Each done event takes the latest validity, which is false until text arrives, and the shared
    // result feeds both submitEvents and the caller.
    fun nameDoneEvent() = ObservableTransformer<TextViewEditorActionEvent, Boolean> { input ->
        val valid = input.withLatestFrom(nameValid.startWith(false)) { _, isValid -> isValid }
                .replay(1).refCount()
        submitEvents = valid.filter { it }.map { }
        valid
    }

    // output
    private lateinit var valid: Observable<Boolean>

    fun submitButtonEnabled(): Observable<Boolean> {
        valid = nameValid.replay(1).refCount()
        return valid
    }

    // Taps and valid done events pass only while the current validity is true, and each one starts
    // an update with the latest name.
    fun changeName() = ObservableTransformer<Unit, Disposable> { input ->
        // submit via done or button
        input.mergeWith(submitEvents)
                .withLatestFrom(valid) { _, isValid -> isValid }
                .filter { isValid -> isValid }
                .map { it }
                .withLatestFrom(name) { _, n ->
                    updateProfileDispose(UserDataModel.InputProfile(n))
                }
    }

    // own disposable
    private var profileObservable: Observable<ViewModelState>? = null

    // Connecting right away starts the update, and profileState returns only the observable from
    // the latest submit.
    private fun updateProfileDispose(profile: UserDataModel.InputProfile): Disposable {
        val observable = userDataModel.updateProfile(profile).connectableViewModelState(errorConsumer)
        profileObservable = observable
        return observable.connect()
    }

    fun profileState(): Observable<ViewModelState>? = profileObservable

    fun back() {
        navigationManager.back()
    }
}
