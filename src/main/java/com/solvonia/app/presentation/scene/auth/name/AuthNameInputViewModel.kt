/*
 * Checks the typed name, turns keyboard done actions into valid or invalid results, and on submit
 * opens the gender step with the given auth data. The transformers must be composed in order.
 * nameTextChanges comes first, because it assigns nameValid, which submitButtonEnabled and
 * nameDoneEvent read. nameDoneEvent then assigns submitEvents.
 */
package com.solvonia.app.presentation.scene.auth.name

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showAuthGender
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.utlis.validation.Validator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import javax.inject.Inject

class AuthNameInputViewModel
@Inject constructor(
    private val navigationManager: NavigationManager,
) : BaseViewModel {

    // A name must have at least two characters once surrounding whitespace is removed
    private val validator = Validator<String> { it.trim().length >= 2 }

    fun back() {
        navigationManager.back()
    }

    private lateinit var nameValid: Observable<Boolean>
    private lateinit var submitEvents: Observable<Unit>

    fun nameTextChanges(): ObservableTransformer<String, Unit> = ObservableTransformer {
        // publish().refCount() lets the button state and the done-action check share one
        // validation chain while any subscriber is attached.
        nameValid = it.compose(validator.validate()).publish().refCount()

        // Emits one Unit per text change. The validation result reaches callers only through the
        // nameValid assignment above.
        it.map { }
    }

    fun submitButtonEnabled(): Observable<Boolean> = nameValid

    fun nameDoneEvent(): ObservableTransformer<TextViewEditorActionEvent, Boolean> =
        ObservableTransformer {
            val doneEvents = it
                .withLatestFrom(nameValid.startWith(false)) { _, valid ->
                    valid
                }
                .publish()
                .refCount()

            // Only done actions with a valid name become submit events, read later through
            // submitEvents().
            submitEvents = doneEvents.filter { it }.map { Unit }

            doneEvents
        }

    fun submitEvents(): Observable<Unit> = submitEvents

    fun submit() = ObservableTransformer<AuthData, Unit> {
        // Navigates once for each emitted AuthData.
        it.map { authData ->
            navigationManager.showAuthGender(authData)
        }
    }

}
