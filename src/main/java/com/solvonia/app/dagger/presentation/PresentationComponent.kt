/*
 * Builds per-screen object graphs: it constructs a few view models and fills the @Inject fields of
 * the activity, the fragments and one view model passed to its inject methods. Its own bindings
 * come only from ActivityModule, and everything else is taken from the provision methods of
 * ModelComponent, so a type must be exported there before any target here can receive it.
 * ActivityModule has no no-argument constructor, so both an ActivityModule instance and a
 * ModelComponent must be supplied when this component is built. A target has to call inject(this)
 * before it reads any injected field.
 */
package com.solvonia.app.dagger.presentation

import com.solvonia.app.dagger.model.ModelComponent
import com.solvonia.app.presentation.activity.RootActivity
import com.solvonia.app.presentation.base.view.BlurFragment
import com.solvonia.app.presentation.scene.auth.AuthFragment
import com.solvonia.app.presentation.scene.auth.account.AuthAccountFragment
import com.solvonia.app.presentation.scene.auth.birthday.AuthBirthdayFragment
import com.solvonia.app.presentation.scene.auth.birthday.AuthBirthdayInputFragment
import com.solvonia.app.presentation.scene.auth.code.AuthVerifyCodeFragment
import com.solvonia.app.presentation.scene.auth.code.AuthVerifyCodeInputFragment
import com.solvonia.app.presentation.scene.auth.email.AuthEmailFragment
import com.solvonia.app.presentation.scene.auth.email.AuthEmailInputFragment
import com.solvonia.app.presentation.scene.auth.gender.AuthGenderFragment
import com.solvonia.app.presentation.scene.auth.name.AuthNameFragment
import com.solvonia.app.presentation.scene.auth.name.AuthNameInputFragment
import com.solvonia.app.presentation.scene.auth.password.AuthPasswordFragment
import com.solvonia.app.presentation.scene.auth.password.AuthPasswordInputFragment
import com.solvonia.app.presentation.scene.auth.phone.AuthPhoneFragment
import com.solvonia.app.presentation.scene.auth.phone.AuthPhoneInputFragment
import com.solvonia.app.presentation.scene.auth.selectTheater.SelectTheaterViewModel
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
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryFragment
import com.solvonia.app.presentation.scene.category_feed.search.FeedSearchFragment
import com.solvonia.app.presentation.scene.category_feed.theaters.MainFeedTheatersFragment
import com.solvonia.app.presentation.scene.demoTest.DemoTestFragment
import com.solvonia.app.presentation.scene.demoTest.DemoTestViewModel
import com.solvonia.app.presentation.scene.demoTest.FooBarFragment
import com.solvonia.app.presentation.scene.demoTest.FooBarViewModel
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesFragment
import com.solvonia.app.presentation.scene.favorite_movies.push_settings.FavoritePushFragment
import com.solvonia.app.presentation.scene.glasses_landing.GlassesLandingFragment
import com.solvonia.app.presentation.scene.landing.LandingFragment
import com.solvonia.app.presentation.scene.login.LoginFragment
import com.solvonia.app.presentation.scene.messages.MessagesFragment
import com.solvonia.app.presentation.scene.messages.detail.MessageDetailFragment
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsViewModel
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
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseBonusesFragment
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseVerifyBonusesFragment
import com.solvonia.app.presentation.scene.purchase.glasses.PurchaseGlassesFragment
import com.solvonia.app.presentation.scene.purchase.masterpass.AddMasterPassFragment
import com.solvonia.app.presentation.scene.purchase.masterpass.CardListMasterPassFragment
import com.solvonia.app.presentation.scene.purchase.masterpass.RegisterMasterPassFragment
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentFragment
import com.solvonia.app.presentation.scene.purchase.paymentChooser.PaymentChooserFragment
import com.solvonia.app.presentation.scene.purchase.privatPay.PrivatPayFragment
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeFragment
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeInputFragment
import com.solvonia.app.presentation.scene.purchase.showtime.ShowTimePurchaseFragment
import com.solvonia.app.presentation.scene.purchase.succeed.PurchaseSucceedFragment
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordBaseFragment
import com.solvonia.app.presentation.scene.settings.pushSF.PushSettingsSFFragment
import com.solvonia.app.presentation.scene.share.ShareFragment
import com.solvonia.app.presentation.scene.support.SupportFragment
import com.solvonia.app.presentation.scene.theaters.TheatersFragment
import com.solvonia.app.presentation.scene.theaters.details.TheaterDetailFragment
import com.solvonia.app.presentation.scene.tickets.TicketsFragment
import com.solvonia.app.presentation.scene.tickets.detail.TicketDetailFragment
import com.solvonia.app.presentation.scene.tickets.refund.TicketRefundFragment
import com.solvonia.app.presentation.scene.tickets.refund.TicketRefundSuccessFragment
import com.solvonia.app.presentation.utlis.mapChooser.ChooserFragment
import dagger.Component

@PresentationScope
@Component(
    modules = [ActivityModule::class],
    dependencies = [ModelComponent::class]
)
interface PresentationComponent {

    // viewModels
    fun movieDetailsViewModel(): MovieDetailsViewModel
    fun selectTheaterViewModel(): SelectTheaterViewModel
    fun demoTestViewModel(): DemoTestViewModel

    // injects
    fun inject(activity: RootActivity)
    fun inject(fragment: DemoTestFragment)
    fun inject(fragment: FooBarFragment)
    /**
     * All overloads share one name, so the static type of the argument chooses the call, and
     * declaring two overloads with the same parameter type is a compile error.
     */
    fun inject(fragment: AuthPasswordFragment)
    fun inject(fragment: AuthVerifyCodeFragment)

    /**
     * A new screen needs its own overload here. Without one, inject(this) either fails to compile
     * or, if the screen extends a type listed here, resolves to that overload and leaves the
     * screen's own fields empty.
     */
    fun inject(fragment: AuthFragment)
    fun inject(fragment: AuthEmailFragment)
    fun inject(fragment: AuthEmailInputFragment)
    fun inject(fragment: AuthPhoneFragment)
    fun inject(fragment: AuthPhoneInputFragment)

    fun inject(fragment: AuthAccountFragment)

    fun inject(fragment: BirthdayTicketFragment)
    fun inject(fragment: EmailInputFragment)
    fun inject(fragment: EmailNotConfirmFragment)
    fun inject(fragment: ConfirmEmailFragment)

    fun inject(fragment: AuthNameFragment)
    fun inject(fragment: AuthNameInputFragment)

    fun inject(fragment: AuthBirthdayFragment)
    fun inject(fragment: AuthBirthdayInputFragment)

    fun inject(fragment: AuthGenderFragment)
    fun inject(fragment: AuthPasswordInputFragment)

    /**
     * Unlike the view models returned by the provision methods above, FooBarViewModel only has its
     * fields filled here. Its injected values therefore arrive after construction and are not
     * available inside its constructor or init blocks.
     */
    fun inject(entity: FooBarViewModel)
    fun inject(fragment: BonusesFragment)
    fun inject(fragment: LoginFragment)

    fun inject(fragment: AuthSuccessFragment)
    fun inject(fragment: BlurFragment)
    fun inject(fragment: FavoritePushFragment)
    fun inject(fragment: FavoriteMoviesFragment)

    fun inject(fragment: ProfilePhoneVerifyInputFragment)
    fun inject(fragment: AuthVerifyCodeInputFragment)
    fun inject(fragment: LandingFragment)
    fun inject(fragment: ProfilePhoneFragment)
    fun inject(fragment: ProfilePhoneVerifyFragment)
    fun inject(fragment: PurchasePaymentFragment)
    fun inject(fragment: ClubCardFragment)
    fun inject(fragment: ChangePasswordFragment)
    fun inject(fragment: InputCodeFragment)
    fun inject(fragment: InputPasswordFragment)
    fun inject(fragment: CongratulationFragment)
    fun inject(fragment: PurchaseVerifyBonusesFragment)

    fun inject(fragment: PushSettingsSFFragment)
    fun inject(fragment: SupportFragment)
    fun inject(fragment: ProfileInfoFragment)
    fun inject(fragment: ProfileBirthdayFragment)
    fun inject(fragment: ProfileSecretWordFragment)
    fun inject(fragment: ProfileNameFragment)
    /**
     * Like the BlurFragment overload, this one fills only the fields visible on
     * RestorePasswordBaseFragment and above, even when the argument is a subclass.
     */
    fun inject(fragment: RestorePasswordBaseFragment)
    fun inject(fragment: AddNewCardFragment)
    fun inject(fragment: PrivatPayFragment)
    fun inject(fragment: AllSessionsFragment)
    fun inject(fragment: ProfileEmailInputFragment)
    fun inject(fragment: CalendarFragment)
    fun inject(fragment: GlassesLandingFragment)
    fun inject(fragment: PaymentChooserFragment)
    fun inject(fragment: ScreenshotsFragment)
    fun inject(fragment: PromosFragment)
    fun inject(fragment: PurchasePromocodeFragment)
    fun inject(fragment: PaymentCardsFragment)
    fun inject(fragment: TicketsFragment)
    fun inject(fragment: TicketDetailFragment)

    fun inject(fragment: FeedSearchFragment)
    fun inject(fragment: PurchaseBonusesFragment)
    fun inject(fragment: PurchaseGlassesFragment)
    fun inject(fragment: AddMasterPassFragment)
    fun inject(fragment: CardListMasterPassFragment)
    fun inject(fragment: RegisterMasterPassFragment)

    fun inject(fragment: MovieDetailsFragment)
    fun inject(fragment: MessageDetailFragment)
    fun inject(fragment: MessagesFragment)
    fun inject(fragment: MainProfileDrawerFragment)
    fun inject(fragment: ShareFragment)
    fun inject(fragment: FeedCategoryFragment)
    fun inject(fragment: FilterTagFragment)
    fun inject(fragment: MainFeedTheatersFragment)
    fun inject(fragment: ChooserFragment)

    /**
     * The order and grouping of these overloads mean nothing to Dagger; only the parameter types
     * matter.
     */
    fun inject(fragment: TheatersFragment)
    fun inject(fragment: PurchasePromocodeInputFragment)
    fun inject(fragment: PurchaseSucceedFragment)
    fun inject(fragment: ShowTimePurchaseFragment)
    fun inject(fragment: TheaterDetailFragment)
    fun inject(fragment: TicketRefundFragment)
    fun inject(fragment: TicketRefundSuccessFragment)
}
