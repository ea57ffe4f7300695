/*
 * Backs the profile info screen by streaming the stored user from the local database as a UI
 * model, caching the latest value in userUIModel, and turning UI click streams into navigation
 * calls. bindUserData must be subscribed for the cache to fill. Until then, the email, phone,
 * secret word, name and password events drop their clicks. Gender edits update the cached model
 * first and then send a profile update, reported as view-model state.
 */
package com.solvonia.app.presentation.scene.profile.info

import com.solvonia.app.model.data.User
import com.solvonia.app.model.data.utils.Opt
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.dataBaseRxUtil.ObservableDataBaseObject
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.navigation.showInputPassword
import com.solvonia.app.presentation.navigation.showProfileBirthday
import com.solvonia.app.presentation.navigation.showProfileEmailInput
import com.solvonia.app.presentation.navigation.showProfileName
import com.solvonia.app.presentation.navigation.showProfilePhone
import com.solvonia.app.presentation.navigation.showProfileSecretWord
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.UIModel.UserUIModel
import com.solvonia.app.presentation.utlis.extensions.observableViewModelState
import com.solvonia.app.presentation.utlis.mapper.mapByAnnotation

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.realm.Realm

import javax.inject.Inject

class ProfileInfoViewModel @Inject constructor(
    private val userDataModel: UserDataModel,
    internal val navigationManager: NavigationManager,
    private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    /**
     * Only bindUserData's doOnNext sets this, so it stays null until the first database emission.
     */
    internal var userUIModel: UserUIModel? = null

    fun updateUser(): Observable<ViewModelState> {

        return userDataModel.loadUser().observableViewModelState(errorConsumer, true)
    }

    /**
     * Returns null when the gender matches the cached one, so callers must handle null as "nothing
     * to send".
     */
    fun genderChanged(gender: UserUIModel.Gender): Observable<ViewModelState>? {
        // With no cached user the comparison is against null, so any gender still triggers an
        // update.
        if (gender != userUIModel?.gender) {
            // The cache is changed before the request, so a repeated tap with the same gender is
            // ignored while the first update is in flight.
            userUIModel?.gender = gender

            // Only the gender field is passed here.
            val profile = UserDataModel.InputProfile(
                gender = gender.toStringValue()
            )
            return userDataModel.updateProfile(
                data = profile
            ).observableViewModelState(
                errorConsumer,
                true
            )
        }
        return null
    }

    fun back() {
        navigationManager.back()
    }

    fun changeEmailEvent(): ObservableTransformer<Unit, Unit> {
        return obsTransDoOnNext { navigationManager.showProfileEmailInput() }
    }

    fun changePhoneEvent(): ObservableTransformer<Unit, Unit> {
        return obsTransDoOnNext { navigationManager.showProfilePhone() }
    }

    fun changeSecretWordEvent(): ObservableTransformer<Unit, Unit> {
        return obsTransDoOnNext {
            navigationManager.showProfileSecretWord()
        }
    }

    fun changeNameEvent(): ObservableTransformer<Unit, Unit> {
        return obsTransDoOnNext {
            navigationManager.showProfileName()
        }
    }

    fun changePasswordEvent(): ObservableTransformer<Unit, Unit> {
        return obsTransDoOnNext {
            // The empty-string fallback is reached only when a cached user has no phone, because
            // obsTransDoOnNext drops clicks while the model is null.
            navigationManager.showInputPassword(userUIModel?.phone ?: "")
        }
    }

    fun bindUserData(): Observable<Opt<UserUIModel>> {
        // The query wraps getUser in Opt, so an absent user flows as an Opt value rather than a
        // null item.
        return ObservableDataBaseObject<User, UserUIModel>(
            query = {
                Opt(userDataModel.getUser())
            },
            mapper = {
                mapByAnnotation(
                    it,
                    UserUIModel(),
                    hashMapOf<String, (Any?) -> Any?>(
                        "gender" to { UserUIModel.Gender.fromStringValue(it) }
                    )
                )
            }
        ).create().doOnNext {
            // This runs for every emission, so the cache follows each later database change.
            userUIModel = it.value
        }
    }

    fun changeBirthdayEvent(): ObservableTransformer<Unit, Unit> {
        return ObservableTransformer<Unit, Unit> { upstream ->
            upstream
                // only opens the birthday screen while no birthday is set
                .filter { userUIModel?.birthday == null }
                .doOnNext {
                    navigationManager.showProfileBirthday()
                }
        }
    }

    /**
     * This transformer is shared by the edit events and runs call once for each click that arrives
     * while a user is cached.
     */
    private fun obsTransDoOnNext(call: () -> Unit): ObservableTransformer<Unit, Unit> {
        return ObservableTransformer<Unit, Unit> { upstream ->
            upstream
                .filter { userUIModel != null }
                .doOnNext {
                    call()
                }
        }
    }


}
