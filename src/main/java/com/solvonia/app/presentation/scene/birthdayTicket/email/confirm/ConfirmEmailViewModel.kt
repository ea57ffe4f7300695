/*
 * Drives the email-confirmation step of the birthday ticket flow: it exposes the stored user as a
 * UI model, reloads the user on request and navigates according to whether the email is confirmed.
 * bindUserData and user map the user to UserUIModel with the same gender converter. The
 * confirmation check reloads first, reads the user, then moves to the main thread before
 * navigating.
 */
package com.solvonia.app.presentation.scene.birthdayTicket.email.confirm

import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.dataBaseRxUtil.ObservableDataBaseObject
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showEmailNotConfirmFragment
import com.solvonia.app.presentation.navigation.showProfileEmailInput
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.scene.birthdayTicket.BirthdayTicketFragment
import com.solvonia.app.presentation.utlis.UIModel.UserUIModel
import com.solvonia.app.presentation.utlis.extensions.observableViewModelState
import com.solvonia.app.presentation.utlis.mapper.mapByAnnotation

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class ConfirmEmailViewModel @Inject constructor(
    private val userDataModel: UserDataModel,
    private val navigationManager: NavigationManager,
    private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    fun back() {
        navigationManager.back()
    }

    /**
     * Wraps the possibly null stored user in Opt; the second lambda maps it to UserUIModel,
     * converting the gender string through Gender.fromStringValue.
     */
    fun bindUserData(): Observable<Opt<UserUIModel>> = ObservableDataBaseObject({
        Opt(userDataModel.getUser())
    }, { object_ ->
        mapByAnnotation(object_, UserUIModel(), hashMapOf(
            "gender" to { gender -> UserUIModel.Gender.fromStringValue(gender) }
        ))
    }).create()


    fun checkEmailConfirmationEvent(): ObservableTransformer<Unit, ViewModelState> =
        ObservableTransformer {
            // Each trigger starts its own reload, and flatMap lets overlapping triggers run at the
            // same time.
            it.flatMap {
                userDataModel.loadUser()
                    .toSingleDefault(Unit)
                    .map {
                        // The user is read only after loadUser completes, so the check sees
                        // refreshed data; a missing user throws here and the error reaches
                        // observableViewModelState.
                        userDataModel.getUser()!!
                    }
                    .map {
                        // A null email becomes an empty string.
                        it.email.orEmpty() to it.emailConfirmed
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .map {
                        // A confirmed email returns to BirthdayTicketFragment; otherwise the
                        // not-confirmed screen opens with the email.
                        if (it.second)
                            navigationManager.backTo(BirthdayTicketFragment::class)
                        else
                            navigationManager.showEmailNotConfirmFragment(it.first)
                    }.toCompletable()
                    .observableViewModelState(errorConsumer)
            }
        }

    fun changeEmailEvent() = ObservableTransformer<Unit, Unit> {
        it.doOnNext { navigationManager.showProfileEmailInput() }
    }

    /**
     * Synchronous snapshot using the same mapping, null when no user is stored.
     */
    val user
        get() = userDataModel.getUser()?.let { mapByAnnotation(it, UserUIModel(), hashMapOf(
            "gender" to { gender -> UserUIModel.Gender.fromStringValue(gender) }
        )) }
}
