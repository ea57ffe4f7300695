/*
 * Collects an e-mail address, checks whether it is already taken, and if not saves it to the
 * user's profile. The address typed so far is checked through the validator's transformer. Each
 * submitted address starts its own connectable pipeline, which is stored before it is connected.
 * The subscription that connect returns is passed back to the caller. A caller must read
 * verificationState() after submitting to follow that run; before any submission it returns null.
 */
package com.solvonia.app.presentation.scene.birthdayTicket.email.input

import android.util.Patterns
import com.solvonia.app.R
import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.model.repository.remote.LocalException
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.scene.ViewModelState
import com.solvonia.app.presentation.utlis.extensions.connectableViewModelState
import com.solvonia.app.presentation.utlis.validation.InputValidator
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class EmailInputViewModel @Inject constructor(
  private val dataModel: AuthDataModel,
  private val userDataModel: UserDataModel,
  private val navigationManager: NavigationManager,
  private val resources: ResourcesProvider,
  private val errorConsumer: ErrorConsumer
) :
  BaseViewModel {

  // Valid when it matches the e-mail pattern and the top-level domain has more than one character
  private val validator = InputValidator { input ->
    val emailPattern = Patterns.EMAIL_ADDRESS
    emailPattern.matcher(input).matches() &&
        input.substring(input.lastIndexOf(".") + 1).length > 1
  }

  /**
   * Replaced by each submitted address, so it holds only the newest run.
   */
  private var verifyEmailObservable: Observable<ViewModelState>? = null

  fun back() = navigationManager.back()

  fun validateEmail(): ObservableTransformer<InputValidator.Event, InputValidator.State> =
    validator.handleEvent()

  fun checkAndConfirm(): ObservableTransformer<String, Disposable> =
    ObservableTransformer { emails ->
      emails
        .map { email ->
          val observable = dataModel.checkEmail(email)
            .toObservable()
            .flatMap<Boolean> { isExist ->
              if (isExist) throw LocalException(resources.getString(R.string.auth_email_input_error_is_exist))

              // Reached only for an address that is not taken; the throw above turns into the
              // stream's error with the localized message. The profile update then finishes with a
              // single true.
              val input = UserDataModel.InputProfile(email = email)
              userDataModel.updateProfile(input)
                .andThen(Observable.just(true))
            }
            .connectableViewModelState(errorConsumer)
          // Stored before connect, so verificationState() returns this run's pipeline once the
          // caller receives its Disposable.
          verifyEmailObservable = observable
          observable.connect()
        }
    }

  /**
   * A missing user counts as not confirmed.
   */
  val isEmailConfirm: Boolean get() = userDataModel.getUser()?.emailConfirmed == true

  fun verificationState() : Observable<ViewModelState>? = verifyEmailObservable
}
