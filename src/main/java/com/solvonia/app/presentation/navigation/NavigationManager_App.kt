/*
 * Maps each app screen to a freshly built fragment and hands it to the NavigationManager with the
 * right transition, as extension functions that keep no state of their own. Most screens go
 * through show, the main and auth entry screens go through showRoot, and overlay screens go
 * through add with slide-up and slide-down animations and a back-stack entry. Two auth steps call
 * back before show, so the step being left is popped before the next one is pushed. Errors and the
 * birthday promo go through showDialog. Callers pass ids, flows and callbacks straight into each
 * fragment's newInstance factory.
 */
package com.solvonia.app.presentation.navigation

import com.solvonia.app.R
import com.solvonia.app.model.data.UpdateBlock
import com.solvonia.app.presentation.scene.auth.AuthData
import com.solvonia.app.presentation.scene.auth.AuthFragment
import com.solvonia.app.presentation.scene.auth.account.AuthAccountFragment
import com.solvonia.app.presentation.scene.auth.birthday.AuthBirthdayFragment
import com.solvonia.app.presentation.scene.auth.birthday.AuthBirthdayInputFragment
import com.solvonia.app.presentation.scene.auth.code.AuthVerifyCodeFragment
import com.solvonia.app.presentation.scene.auth.code.AuthVerifyCodeInputFragment
import com.solvonia.app.presentation.scene.auth.email.AuthEmailFragment
import com.solvonia.app.presentation.scene.auth.email.AuthEmailInputFragment
import com.solvonia.app.presentation.scene.auth.gender.AuthGenderFragment
import com.solvonia.app.presentation.scene.auth.name.AuthNameInputFragment
import com.solvonia.app.presentation.scene.auth.password.AuthPasswordFragment
import com.solvonia.app.presentation.scene.auth.password.AuthPasswordInputFragment
import com.solvonia.app.presentation.scene.auth.phone.AuthPhoneFragment
import com.solvonia.app.presentation.scene.auth.phone.AuthPhoneInputFragment
import com.solvonia.app.presentation.scene.auth.selectTheater.SelectTheaterFragment
import com.solvonia.app.presentation.scene.auth.success.AuthSuccessFragment
import com.solvonia.app.presentation.scene.barcode.ClubCardFragment
import com.solvonia.app.presentation.scene.birthdayTicket.BirthdayTicketFragment
import com.solvonia.app.presentation.scene.birthdayTicket.email.confirm.ConfirmEmailFragment
import com.solvonia.app.presentation.scene.birthdayTicket.email.input.EmailInputFragment
import com.solvonia.app.presentation.scene.birthdayTicket.email.notConfirm.EmailNotConfirmFragment
import com.solvonia.app.presentation.scene.bonuses.BonusesFragment
import com.solvonia.app.presentation.scene.category_feed.calendar.CalendarFragment
import com.solvonia.app.presentation.scene.category_feed.filterTag.FilterTagFragment
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryViewModel
import com.solvonia.app.presentation.scene.category_feed.search.FeedSearchFragment
import com.solvonia.app.presentation.scene.category_feed.theaters.MainFeedTheatersFragment
import com.solvonia.app.presentation.scene.dialog.ErrorCriticalDialog
import com.solvonia.app.presentation.scene.dialog.birthday.BirthdayDialog
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesFragment
import com.solvonia.app.presentation.scene.favorite_movies.push_settings.FavoritePushFragment
import com.solvonia.app.presentation.scene.glasses_landing.GlassesLandingFragment
import com.solvonia.app.presentation.scene.landing.BlockAppFragment
import com.solvonia.app.presentation.scene.login.LoginFragment
import com.solvonia.app.presentation.scene.messages.MessagesFragment
import com.solvonia.app.presentation.scene.messages.detail.MessageDetailFragment
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.AllSessionsFragment
import com.solvonia.app.presentation.scene.moviedetails.screenshots.ScreenshotsFragment
import com.solvonia.app.presentation.scene.payment_cards.PaymentCardsFragment
import com.solvonia.app.presentation.scene.payment_cards.add_new_card.AddNewCardFragment
import com.solvonia.app.presentation.scene.profile.birthday.ProfileBirthdayFragment
import com.solvonia.app.presentation.scene.profile.change_password.ChangePasswordFragment
import com.solvonia.app.presentation.scene.profile.change_password.CongratulationFragment
import com.solvonia.app.presentation.scene.profile.change_password.InputCodeFragment
import com.solvonia.app.presentation.scene.profile.change_password.InputPasswordFragment
import com.solvonia.app.presentation.scene.profile.email.ProfileEmailInputFragment
import com.solvonia.app.presentation.scene.profile.info.ProfileInfoFragment
import com.solvonia.app.presentation.scene.profile.name.ProfileNameFragment
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneFragment
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneVerifyFragment
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneVerifyInputFragment
import com.solvonia.app.presentation.scene.profile.secret_word.ProfileSecretWordFragment
import com.solvonia.app.presentation.scene.promo.PromosFragment
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentViewModel
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeInputFragment
import com.solvonia.app.presentation.scene.purchase.showtime.ShowTimePurchaseFragment
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordByEmailFragment
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordByPhoneCodeVerificationFragment
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordByPhoneFragment
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordCongratulationEmailFragment
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordCongratulationPhoneFragment
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordSwitchFragment
import com.solvonia.app.presentation.scene.settings.pushSF.PushSettingsSFFragment
import com.solvonia.app.presentation.scene.share.ShareFragment
import com.solvonia.app.presentation.scene.support.SupportFragment
import com.solvonia.app.presentation.scene.theaters.TheatersFragment
import com.solvonia.app.presentation.scene.theaters.details.TheaterDetailFragment
import com.solvonia.app.presentation.scene.tickets.TicketsFragment
import com.solvonia.app.presentation.scene.tickets.detail.TicketDetailFragment
import com.solvonia.app.presentation.scene.tickets.refund.TicketRefundFragment
import com.solvonia.app.presentation.scene.tickets.refund.TicketRefundSuccessFragment
import com.solvonia.app.presentation.utlis.UIModel.FilterDestinationUI
import com.solvonia.app.presentation.utlis.mapChooser.ChooserFragment

/**
 * The main screen can be opened in two ways. When a FeedCategoryViewModel is supplied, it goes
 * into MainProfileDrawerFragment.newInstance. When none is supplied, the no-argument constructor
 * is used. Both cases go through showRoot rather than show, which only showAuth also does.
 */
fun NavigationManager.showMain(feedViewModel: FeedCategoryViewModel? = null) {
    if (feedViewModel != null) {
        showRoot(MainProfileDrawerFragment.newInstance(feedViewModel))
    } else {
        showRoot(MainProfileDrawerFragment())
    }
}

/**
 * Like showMain, this uses showRoot, so the auth flow starts from a root screen and not from a
 * normal pushed screen.
 */
fun NavigationManager.showAuth() {
    showRoot(AuthFragment())
}

/**
 * The UpdateBlock is handed to the block fragment's factory unchanged. The fragment reads from it
 * whatever it shows.
 */
fun NavigationManager.showBlockApp(updateBlock: UpdateBlock) {
    show(BlockAppFragment.newInstance(updateBlock))
}

/**
 * All three parameters have defaults, so showLogin() pushes a login screen with no tag, no
 * prefilled login and addToStack true. backStackTag and login go to the fragment factory.
 * addToStack is forwarded to show, so a caller can pass false to open login without adding a stack
 * entry.
 */
fun NavigationManager.showLogin(backStackTag: String? = null,
                                addToStack: Boolean = true,
                                login: String? = null) {
    show(LoginFragment.newInstance(backStackTag, login), addToStack = addToStack)
}

fun NavigationManager.showAuthAccount() {
    show(AuthAccountFragment())
}

/**
 * The same AuthData instance is passed from step to step through every auth screen factory below.
 * This is how values gathered in earlier steps reach later ones.
 */
fun NavigationManager.showAuthNameInput(authData: AuthData) {
    show(AuthNameInputFragment.newInstance(authData))
}

/**
 * back runs first, so the screen currently on top is popped before the gender screen is pushed.
 * Calling back after show would act on the gender screen instead.
 */
fun NavigationManager.showAuthGender(authData: AuthData) {
    back()
    show(AuthGenderFragment.newInstance(authData))
}

fun NavigationManager.showAuthPhone(authData: AuthData) {
    show(AuthPhoneFragment.newInstance(authData))
}

fun NavigationManager.showAuthInputPhone(authData: AuthData) {
    show(AuthPhoneInputFragment.newInstance(authData))
}

/**
 * Unlike the other auth steps, the theater picker gets no AuthData.
 */
fun NavigationManager.showSelectTheater() {
    show(SelectTheaterFragment.newInstance())
}

/**
 * The same back-then-show order as showAuthGender applies here: the step on top is removed before
 * the verify-code screen is pushed.
 */
fun NavigationManager.showAuthVerifyCode(authData: AuthData) {
    back()
    show(AuthVerifyCodeFragment.newInstance(authData))
}

fun NavigationManager.showAuthVerifyCodeInput(authData: AuthData) {
    show(AuthVerifyCodeInputFragment.newInstance(authData))
}

fun NavigationManager.showAuthEmail(authData: AuthData) {
    show(AuthEmailFragment.newInstance(authData))
}

fun NavigationManager.showAuthEmailInput(authData: AuthData) {
    show(AuthEmailInputFragment.newInstance(authData))
}

fun NavigationManager.showAuthPassword(authData: AuthData) {
    show(AuthPasswordFragment.newInstance(authData))
}

fun NavigationManager.showAuthPasswordInput(authData: AuthData) {
    show(AuthPasswordInputFragment.newInstance(authData))
}

fun NavigationManager.showAuthBirthday(authData: AuthData) {
    show(AuthBirthdayFragment.newInstance(authData))
}

fun NavigationManager.showAuthBirthdayInput(authData: AuthData) {
    show(AuthBirthdayInputFragment.newInstance(authData))
}

fun NavigationManager.showAuthSuccess() {
    show(AuthSuccessFragment.newInstance())
}

fun NavigationManager.showProfileInfo() {
    show(ProfileInfoFragment())
}

fun NavigationManager.showProfileEmailInput() {
    show(ProfileEmailInputFragment())
}

fun NavigationManager.showEmailInput() {
    show(EmailInputFragment.newInstance())
}

fun NavigationManager.showProfilePhone() {
    show(ProfilePhoneFragment())
}

fun NavigationManager.showProfileBirthday() {
    show(ProfileBirthdayFragment())
}

/**
 * The phone string goes to the verify fragment's factory. The input step below takes no argument.
 */
fun NavigationManager.showProfilePhoneVerify(phone: String) {
    show(ProfilePhoneVerifyFragment.newInstance(phone))
}

fun NavigationManager.showProfilePhoneVerifyInput() {
    show(ProfilePhoneVerifyInputFragment())
}

fun NavigationManager.showProfileSecretWord() {
    show(ProfileSecretWordFragment())
}

fun NavigationManager.showProfileName() {
    show(ProfileNameFragment())
}

/**
 * The change-password screens each take what the previous step collected. This one takes a login,
 * the next takes a phone, then a phone and a password, and finally an encrypted password and a
 * phone.
 */
fun NavigationManager.showInputPassword(login: String) {
    show(InputPasswordFragment.newInstance(login))
}

fun NavigationManager.showChangePassword(phone: String) {
    show(ChangePasswordFragment.newInstance(phone))
}

/**
 * Arguments reach InputCodeFragment.newInstance in the same order, phone and then password.
 * Swapping two plain Strings here would compile without error.
 */
fun NavigationManager.showInputCode(phone: String, password: String) {
    show(InputCodeFragment.newInstance(phone, password))
}

/**
 * The factory takes passwordEncrypt first and phone second. Keep this order in step with
 * CongratulationFragment.newInstance.
 */
fun NavigationManager.showCongratulationChangePassword(passwordEncrypt: String, phone: String) {
    show(CongratulationFragment.newInstance(passwordEncrypt, phone))
}

/**
 * This overload builds the ticket detail fragment with no arguments and pushes it with show.
 * Compare showTicketDetails below.
 */
fun NavigationManager.showTicketDetail() {
    show(TicketDetailFragment())
}

/**
 * The transactionId is passed through unchanged to identify the ticket being refunded.
 */
fun NavigationManager.showTicketRefund(transactionId: String) {
    show(TicketRefundFragment.newInstance(transactionId))
}

fun NavigationManager.showTickets() {
    show(TicketsFragment())
}

fun NavigationManager.showBirthdayTicket() {
    show(BirthdayTicketFragment.newInstance())
}

fun NavigationManager.showEmailNotConfirmFragment(email: String) {
    show(EmailNotConfirmFragment.newInstance(email))
}

fun NavigationManager.showConfirmEmail() {
    show(ConfirmEmailFragment())
}

/**
 * This ticket detail variant takes a transactionId and uses add instead of show, so the detail is
 * added over the current screen without the show path.
 */
fun NavigationManager.showTicketDetails(transactionId: String) {
    add(TicketDetailFragment.newInstance(transactionId))
}

fun NavigationManager.showClubCard() {
    show(ClubCardFragment())
}

fun NavigationManager.showCinemas() {
    show(TheatersFragment())
}

fun NavigationManager.showPushSettings() {
    show(PushSettingsSFFragment())
}

/**
 * The theater id string goes into TheaterDetailFragment.newInstance.
 */
fun NavigationManager.showCinemaDetail(id: String) {
    show(TheaterDetailFragment.newInstance(id))
}

fun NavigationManager.showMainTheaters() {
    // This overlay pattern is reused by the calendar, tag filter, search, glasses, map chooser and
    // screenshot screens. The fragment is added with slide_in_up on entry and slide_out_down as
    // popExit, and addToStack true, so going back plays the slide-down and returns to the screen
    // underneath.
    add(MainFeedTheatersFragment(), R.anim.slide_in_up, popExit = R.anim.slide_out_down, addToStack = true)
}

/**
 * The FilterDestinationUI is passed to the calendar factory, presumably so the calendar knows
 * which filter it serves.
 */
fun NavigationManager.showCalendar(details: FilterDestinationUI) {
    add(CalendarFragment.newInstance(details), R.anim.slide_in_up, popExit = R.anim.slide_out_down, addToStack = true)
}

fun NavigationManager.showTagFilter(destinationKey: FilterDestinationUI) {
    add(FilterTagFragment.newInstance(destinationKey), R.anim.slide_in_up, popExit = R.anim.slide_out_down, addToStack = true)
}

/**
 * The caller's FeedSearchFragmentListener is handed to the search fragment's factory. The caller
 * is thus reached through the listener object and not through any return value.
 */
fun NavigationManager.showSearch(listener: FeedSearchFragment.FeedSearchFragmentListener) {
    add(FeedSearchFragment.newInstance(listener), R.anim.slide_in_up, popExit = R.anim.slide_out_down, addToStack = true)
}

fun NavigationManager.showGlassesLanding() {
    add(GlassesLandingFragment.newInstance(), R.anim.slide_in_up, popExit = R.anim.slide_out_down, addToStack = true)
}

/**
 * The coordinates are passed through as given, latitude first and then longitude, matching the
 * parameter order of ChooserFragment.newInstance.
 */
fun NavigationManager.showMapChooser(lat: Double, lon: Double) {
    add(ChooserFragment.newInstance(lat, lon), R.anim.slide_in_up, popExit = R.anim.slide_out_down, addToStack = true)
}

fun NavigationManager.showBonuses() {
    show(BonusesFragment())
}

fun NavigationManager.showMessages() {
    show(MessagesFragment())
}

fun NavigationManager.showMessageDetail(id: String) {
    show(MessageDetailFragment.newInstance(id))
}

fun NavigationManager.showPromos() {
    show(PromosFragment())
}

/**
 * The second factory argument is fixed to false here. For example, showMovieDetails("42") calls
 * newInstance("42", false, false, null), while the favorite and announcement variants below pass
 * true.
 */
fun NavigationManager.showMovieDetails(id: String, isUnknownType: Boolean = false, theaterId: String? = null) {
    show(MovieDetailsFragment.newInstance(id, false, isUnknownType, theaterId))
}

fun NavigationManager.showFavoriteMovies() {
    show(FavoriteMoviesFragment())
}

/**
 * Shares MovieDetailsFragment with showMovieDetails but passes true as the second argument. The
 * remaining arguments are left to the factory's defaults.
 */
fun NavigationManager.showFavoriteDetails(id: String) {
    show(MovieDetailsFragment.newInstance(id, true))
}

/**
 * Makes exactly the same call as showFavoriteDetails.
 */
fun NavigationManager.showAnnouncementDetails(id: String) {
    show(MovieDetailsFragment.newInstance(id, true))
}

fun NavigationManager.showFavoritePushSettings() {
    show(FavoritePushFragment())
}

fun NavigationManager.showFavoriteShare() {
    show(ShareFragment())
}

fun NavigationManager.showBuyTickets() {
}

/**
 * Both parameters default to null and are forwarded as they are. A plain showPaymentCards()
 * therefore opens the cards list with no payment data and no completion listener.
 */
fun NavigationManager.showPaymentCards(data: PurchasePaymentViewModel.PaymentData? = null,
                                       listener: PaymentCardsFragment.ChoosePayCardCompleteListener? = null) {
    show(PaymentCardsFragment.newInstance(data, listener))
}

fun NavigationManager.showAddNewCard() {
    show(AddNewCardFragment())
}

fun NavigationManager.showRestorePassword() {
    show(RestorePasswordSwitchFragment())
}

fun NavigationManager.showRestorePasswordByEmail() {
    show(RestorePasswordByEmailFragment())
}

fun NavigationManager.showRestorePasswordByEmailCongratulation() {
    show(RestorePasswordCongratulationEmailFragment())
}

fun NavigationManager.showRestorePasswordByPhone() {
    show(RestorePasswordByPhoneFragment())
}

/**
 * The phone entered on the previous restore step is passed so the verification screen can work
 * with it.
 */
fun NavigationManager.showRestorePasswordByPhoneCodeVerification(phone: String) {
    show(RestorePasswordByPhoneCodeVerificationFragment.newInstance(phone))
}

fun NavigationManager.showRestorePasswordByPhoneCongratulation() {
    show(RestorePasswordCongratulationPhoneFragment())
}

/**
 * Three ids go to the purchase factory in the order showTimeId, movieId, theaterID. All three are
 * plain Strings, so the compiler will not catch a wrong order.
 */
fun NavigationManager.showByShowTime(showTimeId:String, movieId: String, theaterID: String) {
    show(ShowTimePurchaseFragment.newInstance(showTimeId, movieId, theaterID))
}

/**
 * The movie id is passed so AllSessionsFragment can load the sessions for that movie.
 */
fun NavigationManager.showAllSessions(movieId: String) {
    show(AllSessionsFragment.newInstance(movieId))
}

/**
 * The dialog is built from an optional message and optional button text. The action callback is
 * then assigned inside apply, before showDialog is called, so it is in place by the time the
 * dialog is shown. Passing null for action leaves the dialog with no callback.
 */
fun NavigationManager.criticalDialogMessage(message: String? = null,
                                            textActionButton: String? = null,
                                            action: (() -> Unit)? = null) {
    showDialog(ErrorCriticalDialog.newInstance(message, textActionButton).apply {
        this.action = action
    })
}

/**
 * The message here is a nullable Int, not a String, and is passed as is. The
 * PurchasePromocodeInputFragment reference is handed to the dialog's factory together with it.
 */
fun NavigationManager.BirthdayDialogMessage(message: Int? = null,
                                            purchasePromocodeInputFragment: PurchasePromocodeInputFragment) {
    showDialog(BirthdayDialog.newInstance(message, purchasePromocodeInputFragment))
}

/**
 * The movie name is forwarded so the refund success screen can name the refunded movie.
 */
fun NavigationManager.showTicketRefundSuccess(movieName: String) {
    show(TicketRefundSuccessFragment.newInstance(movieName))
}

/**
 * pos is passed with the movie id to the screenshots factory, presumably as the starting
 * screenshot index. The screen then uses the shared slide-up overlay pattern with a back-stack
 * entry.
 */
fun NavigationManager.showScreenshot(movieId: String, pos: Int) {
    add(ScreenshotsFragment.newInstance(movieId, pos), R.anim.slide_in_up, popExit = R.anim.slide_out_down, addToStack = true)
}

/**
 * The support screen is created through its newInstance factory and pushed with show like any
 * ordinary screen.
 */
fun NavigationManager.showSupport() {
    show(SupportFragment.newInstance())
}
