/*
 * Wires the presentation layer to the model layer: a builder collects an ActivityModule and a
 * ModelComponent, and the resulting component fills the fields of the activity, the fragments and
 * one view model whenever an inject method is called. Each inject overload delegates to a private
 * helper, which builds fresh view models through the private factory methods and passes them,
 * together with services read straight from the ModelComponent, to the matching _MembersInjector
 * setters. Every factory method constructs a new object on each call, so two screens, or two
 * injections of the same screen, never share a view model through this class. The only state kept
 * between calls is the ModelComponent reference and a memoized provider for the process-restored
 * flag, both set in the constructor before any injection can run. The provision methods near the
 * end hand view models directly to callers that request them instead of injecting fields.
 */
package com.solvonia.app.dagger.presentation;

import com.solvonia.app.dagger.model.ModelComponent;
import com.solvonia.app.presentation.activity.AppFragmentFactory;
import com.solvonia.app.presentation.activity.RootActivity;
import com.solvonia.app.presentation.activity.RootActivity_MembersInjector;
import com.solvonia.app.presentation.activity.RootViewModel;
import com.solvonia.app.presentation.base.view.BlurFragment;
import com.solvonia.app.presentation.base.view.BlurFragment_MembersInjector;
import com.solvonia.app.presentation.helper.PermissionViewModel;
import com.solvonia.app.presentation.scene.auth.AuthFragment;
import com.solvonia.app.presentation.scene.auth.AuthFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.AuthViewModel;
import com.solvonia.app.presentation.scene.auth.account.AuthAccountFragment;
import com.solvonia.app.presentation.scene.auth.account.AuthAccountFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.account.AuthAccountViewModel;
import com.solvonia.app.presentation.scene.auth.birthday.AuthBirthdayFragment;
import com.solvonia.app.presentation.scene.auth.birthday.AuthBirthdayFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.birthday.AuthBirthdayInputFragment;
import com.solvonia.app.presentation.scene.auth.birthday.AuthBirthdayInputFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.birthday.AuthBirthdayInputViewModel;
import com.solvonia.app.presentation.scene.auth.birthday.AuthBirthdayViewModel;
import com.solvonia.app.presentation.scene.auth.code.AuthVerifyCodeFragment;
import com.solvonia.app.presentation.scene.auth.code.AuthVerifyCodeFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.code.AuthVerifyCodeInputFragment;
import com.solvonia.app.presentation.scene.auth.code.AuthVerifyCodeInputFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.code.AuthVerifyCodeInputViewModel;
import com.solvonia.app.presentation.scene.auth.code.AuthVerifyCodeViewModel;
import com.solvonia.app.presentation.scene.auth.email.AuthEmailFragment;
import com.solvonia.app.presentation.scene.auth.email.AuthEmailFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.email.AuthEmailInputFragment;
import com.solvonia.app.presentation.scene.auth.email.AuthEmailInputFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.email.AuthEmailInputViewModel;
import com.solvonia.app.presentation.scene.auth.email.AuthEmailViewModel;
import com.solvonia.app.presentation.scene.auth.gender.AuthGenderFragment;
import com.solvonia.app.presentation.scene.auth.gender.AuthGenderFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.gender.AuthGenderViewModel;
import com.solvonia.app.presentation.scene.auth.name.AuthNameFragment;
import com.solvonia.app.presentation.scene.auth.name.AuthNameFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.name.AuthNameInputFragment;
import com.solvonia.app.presentation.scene.auth.name.AuthNameInputFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.name.AuthNameInputViewModel;
import com.solvonia.app.presentation.scene.auth.name.AuthNameViewModel;
import com.solvonia.app.presentation.scene.auth.password.AuthPasswordFragment;
import com.solvonia.app.presentation.scene.auth.password.AuthPasswordFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.password.AuthPasswordInputFragment;
import com.solvonia.app.presentation.scene.auth.password.AuthPasswordInputFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.password.AuthPasswordInputViewModel;
import com.solvonia.app.presentation.scene.auth.password.AuthPasswordViewModel;
import com.solvonia.app.presentation.scene.auth.phone.AuthPhoneFragment;
import com.solvonia.app.presentation.scene.auth.phone.AuthPhoneFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.phone.AuthPhoneInputFragment;
import com.solvonia.app.presentation.scene.auth.phone.AuthPhoneInputFragment_MembersInjector;
import com.solvonia.app.presentation.scene.auth.phone.AuthPhoneInputViewModel;
import com.solvonia.app.presentation.scene.auth.phone.AuthPhoneViewModel;
import com.solvonia.app.presentation.scene.auth.selectTheater.SelectTheaterViewModel;
import com.solvonia.app.presentation.scene.auth.success.AuthSuccessFragment;
import com.solvonia.app.presentation.scene.auth.success.AuthSuccessFragment_MembersInjector;
import com.solvonia.app.presentation.scene.barcode.ClubCardFragment;
import com.solvonia.app.presentation.scene.barcode.ClubCardFragment_MembersInjector;
import com.solvonia.app.presentation.scene.barcode.ClubCardViewModel;
import com.solvonia.app.presentation.scene.birthdayTicket.BirthdayTicketFragment;
import com.solvonia.app.presentation.scene.birthdayTicket.BirthdayTicketFragment_MembersInjector;
import com.solvonia.app.presentation.scene.birthdayTicket.BirthdayTicketViewModel;
import com.solvonia.app.presentation.scene.birthdayTicket.email.confirm.ConfirmEmailFragment;
import com.solvonia.app.presentation.scene.birthdayTicket.email.confirm.ConfirmEmailFragment_MembersInjector;
import com.solvonia.app.presentation.scene.birthdayTicket.email.confirm.ConfirmEmailViewModel;
import com.solvonia.app.presentation.scene.birthdayTicket.email.input.EmailInputFragment;
import com.solvonia.app.presentation.scene.birthdayTicket.email.input.EmailInputFragment_MembersInjector;
import com.solvonia.app.presentation.scene.birthdayTicket.email.input.EmailInputViewModel;
import com.solvonia.app.presentation.scene.birthdayTicket.email.notConfirm.EmailNotConfirmFragment;
import com.solvonia.app.presentation.scene.birthdayTicket.email.notConfirm.EmailNotConfirmFragment_MembersInjector;
import com.solvonia.app.presentation.scene.birthdayTicket.email.notConfirm.EmailNotConfirmViewModel;
import com.solvonia.app.presentation.scene.bonuses.BonusesFragment;
import com.solvonia.app.presentation.scene.bonuses.BonusesFragment_MembersInjector;
import com.solvonia.app.presentation.scene.bonuses.BonusesViewModel;
import com.solvonia.app.presentation.scene.category_feed.calendar.CalendarFragment;
import com.solvonia.app.presentation.scene.category_feed.calendar.CalendarFragment_MembersInjector;
import com.solvonia.app.presentation.scene.category_feed.calendar.CalendarViewModel;
import com.solvonia.app.presentation.scene.category_feed.filterTag.FilterTagFragment;
import com.solvonia.app.presentation.scene.category_feed.filterTag.FilterTagFragment_MembersInjector;
import com.solvonia.app.presentation.scene.category_feed.filterTag.FilterTagViewModel;
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment;
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerFragment_MembersInjector;
import com.solvonia.app.presentation.scene.category_feed.main.MainProfileDrawerViewModel;
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryFragment;
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryFragment_MembersInjector;
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryViewModel;
import com.solvonia.app.presentation.scene.category_feed.search.FeedSearchFragment;
import com.solvonia.app.presentation.scene.category_feed.search.FeedSearchFragment_MembersInjector;
import com.solvonia.app.presentation.scene.category_feed.search.FeedSearchViewModel;
import com.solvonia.app.presentation.scene.category_feed.theaters.MainFeedTheatersFragment;
import com.solvonia.app.presentation.scene.category_feed.theaters.MainFeedTheatersFragment_MembersInjector;
import com.solvonia.app.presentation.scene.category_feed.theaters.MainTheatersViewModel;
import com.solvonia.app.presentation.scene.demoTest.DemoTestFragment;
import com.solvonia.app.presentation.scene.demoTest.DemoTestViewModel;
import com.solvonia.app.presentation.scene.demoTest.FooBarFragment;
import com.solvonia.app.presentation.scene.demoTest.FooBarViewModel;
import com.solvonia.app.presentation.scene.demoTest.FooBarViewModel_MembersInjector;
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesFragment;
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesFragment_MembersInjector;
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesViewModel;
import com.solvonia.app.presentation.scene.favorite_movies.push_settings.FavoritePushFragment;
import com.solvonia.app.presentation.scene.favorite_movies.push_settings.FavoritePushFragment_MembersInjector;
import com.solvonia.app.presentation.scene.favorite_movies.push_settings.FavoritePushViewModel;
import com.solvonia.app.presentation.scene.glasses_landing.GlassesLandingFragment;
import com.solvonia.app.presentation.scene.glasses_landing.GlassesLandingFragment_MembersInjector;
import com.solvonia.app.presentation.scene.landing.LandingFragment;
import com.solvonia.app.presentation.scene.landing.LandingFragment_MembersInjector;
import com.solvonia.app.presentation.scene.landing.LandingViewModel;
import com.solvonia.app.presentation.scene.login.LoginFragment;
import com.solvonia.app.presentation.scene.login.LoginFragment_MembersInjector;
import com.solvonia.app.presentation.scene.login.LoginViewModel;
import com.solvonia.app.presentation.scene.messages.InboxSFViewModel;
import com.solvonia.app.presentation.scene.messages.MessagesFragment;
import com.solvonia.app.presentation.scene.messages.MessagesFragment_MembersInjector;
import com.solvonia.app.presentation.scene.messages.detail.InboxDetailViewModel;
import com.solvonia.app.presentation.scene.messages.detail.MessageDetailFragment;
import com.solvonia.app.presentation.scene.messages.detail.MessageDetailFragment_MembersInjector;
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsFragment;
import com.solvonia.app.presentation.scene.moviedetails.MovieDetailsViewModel;
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.AllSessionsFragment;
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.AllSessionsFragment_MembersInjector;
import com.solvonia.app.presentation.scene.moviedetails.all_sessions.AllSessionsViewModel;
import com.solvonia.app.presentation.scene.moviedetails.screenshots.ScreenshotsFragment;
import com.solvonia.app.presentation.scene.moviedetails.screenshots.ScreenshotsFragment_MembersInjector;
import com.solvonia.app.presentation.scene.moviedetails.screenshots.ScreenshotsViewModel;
import com.solvonia.app.presentation.scene.payment_cards.PaymentCardsFragment;
import com.solvonia.app.presentation.scene.payment_cards.PaymentCardsFragment_MembersInjector;
import com.solvonia.app.presentation.scene.payment_cards.PaymentCardsViewModel;
import com.solvonia.app.presentation.scene.payment_cards.add_new_card.AddNewCardFragment;
import com.solvonia.app.presentation.scene.payment_cards.add_new_card.AddNewCardFragment_MembersInjector;
import com.solvonia.app.presentation.scene.payment_cards.add_new_card.AddNewCardViewModel;
import com.solvonia.app.presentation.scene.profile.birthday.ProfileBirthdayFragment;
import com.solvonia.app.presentation.scene.profile.birthday.ProfileBirthdayFragment_MembersInjector;
import com.solvonia.app.presentation.scene.profile.birthday.ProfileBirthdayViewModel;
import com.solvonia.app.presentation.scene.profile.change_password.ChangePasswordFragment;
import com.solvonia.app.presentation.scene.profile.change_password.ChangePasswordFragment_MembersInjector;
import com.solvonia.app.presentation.scene.profile.change_password.ChangePasswordViewModel;
import com.solvonia.app.presentation.scene.profile.change_password.CongratulationFragment;
import com.solvonia.app.presentation.scene.profile.change_password.CongratulationFragment_MembersInjector;
import com.solvonia.app.presentation.scene.profile.change_password.InputCodeFragment;
import com.solvonia.app.presentation.scene.profile.change_password.InputCodeFragment_MembersInjector;
import com.solvonia.app.presentation.scene.profile.change_password.InputCodeViewModel;
import com.solvonia.app.presentation.scene.profile.change_password.InputPasswordFragment;
import com.solvonia.app.presentation.scene.profile.change_password.InputPasswordFragment_MembersInjector;
import com.solvonia.app.presentation.scene.profile.change_password.InputPasswordViewModel;
import com.solvonia.app.presentation.scene.profile.email.ProfileEmailInputFragment;
import com.solvonia.app.presentation.scene.profile.email.ProfileEmailInputFragment_MembersInjector;
import com.solvonia.app.presentation.scene.profile.email.ProfileEmailViewModel;
import com.solvonia.app.presentation.scene.profile.info.ProfileChangePhotoViewModel;
import com.solvonia.app.presentation.scene.profile.info.ProfileInfoFragment;
import com.solvonia.app.presentation.scene.profile.info.ProfileInfoFragment_MembersInjector;
import com.solvonia.app.presentation.scene.profile.info.ProfileInfoViewModel;
import com.solvonia.app.presentation.scene.profile.info.TicketRefundViewModel;
import com.solvonia.app.presentation.scene.profile.name.ProfileNameFragment;
import com.solvonia.app.presentation.scene.profile.name.ProfileNameFragment_MembersInjector;
import com.solvonia.app.presentation.scene.profile.name.ProfileNameViewModel;
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneFragment;
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneFragment_MembersInjector;
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneVerifyFragment;
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneVerifyFragment_MembersInjector;
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneVerifyInputFragment;
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneVerifyInputFragment_MembersInjector;
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneVerifyInputViewModel;
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneVerifyViewModel;
import com.solvonia.app.presentation.scene.profile.phone.ProfilePhoneViewModel;
import com.solvonia.app.presentation.scene.profile.secret_word.ProfileSecretWordFragment;
import com.solvonia.app.presentation.scene.profile.secret_word.ProfileSecretWordFragment_MembersInjector;
import com.solvonia.app.presentation.scene.profile.secret_word.ProfileSecretWordViewModel;
import com.solvonia.app.presentation.scene.profile.theater.ProfileTheaterViewModel;
import com.solvonia.app.presentation.scene.promo.PromosFragment;
import com.solvonia.app.presentation.scene.promo.PromosFragment_MembersInjector;
import com.solvonia.app.presentation.scene.promo.PromosViewModel;
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseBonusesFragment;
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseBonusesFragment_MembersInjector;
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseBonusesViewModel;
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseVerifyBonusesFragment;
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseVerifyBonusesFragment_MembersInjector;
import com.solvonia.app.presentation.scene.purchase.bonuses.PurchaseVerifyBonusesViewModel;
import com.solvonia.app.presentation.scene.purchase.glasses.PurchaseGlassesFragment;
import com.solvonia.app.presentation.scene.purchase.glasses.PurchaseGlassesFragment_MembersInjector;
import com.solvonia.app.presentation.scene.purchase.glasses.PurchaseGlassesViewModel;
import com.solvonia.app.presentation.scene.purchase.masterpass.AddMasterPassFragment;
import com.solvonia.app.presentation.scene.purchase.masterpass.AddMasterPassFragment_MembersInjector;
import com.solvonia.app.presentation.scene.purchase.masterpass.CardListMasterPassFragment;
import com.solvonia.app.presentation.scene.purchase.masterpass.CardListMasterPassFragment_MembersInjector;
import com.solvonia.app.presentation.scene.purchase.masterpass.MasterPassViewModel;
import com.solvonia.app.presentation.scene.purchase.masterpass.RegisterMasterPassFragment;
import com.solvonia.app.presentation.scene.purchase.masterpass.RegisterMasterPassFragment_MembersInjector;
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentFragment;
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentFragment_MembersInjector;
import com.solvonia.app.presentation.scene.purchase.payment.PurchasePaymentViewModel;
import com.solvonia.app.presentation.scene.purchase.paymentChooser.PaymentChooserFragment;
import com.solvonia.app.presentation.scene.purchase.paymentChooser.PaymentChooserFragment_MembersInjector;
import com.solvonia.app.presentation.scene.purchase.paymentChooser.PaymentChooserViewModel;
import com.solvonia.app.presentation.scene.purchase.privatPay.PrivatPayFragment;
import com.solvonia.app.presentation.scene.purchase.privatPay.PrivatPayFragment_MembersInjector;
import com.solvonia.app.presentation.scene.purchase.privatPay.PrivatPayViewModel;
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeFragment;
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeFragment_MembersInjector;
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeInputFragment;
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeInputFragment_MembersInjector;
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeInputViewModel;
import com.solvonia.app.presentation.scene.purchase.promocode.PurchasePromocodeViewModel;
import com.solvonia.app.presentation.scene.purchase.showtime.ShowTimePurchaseFragment;
import com.solvonia.app.presentation.scene.purchase.showtime.ShowTimePurchaseFragment_MembersInjector;
import com.solvonia.app.presentation.scene.purchase.showtime.ShowTimePurchaseViewModel;
import com.solvonia.app.presentation.scene.purchase.succeed.PurchaseSucceedFragment;
import com.solvonia.app.presentation.scene.purchase.succeed.PurchaseSucceedFragment_MembersInjector;
import com.solvonia.app.presentation.scene.purchase.succeed.PurchaseSucceedViewModel;
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordBaseFragment;
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordBaseFragment_MembersInjector;
import com.solvonia.app.presentation.scene.restore_password.RestorePasswordViewModel;
import com.solvonia.app.presentation.scene.settings.pushSF.PushSettingsSFFragment;
import com.solvonia.app.presentation.scene.settings.pushSF.PushSettingsSFFragment_MembersInjector;
import com.solvonia.app.presentation.scene.settings.pushSF.PushSettingsSFViewModel;
import com.solvonia.app.presentation.scene.share.ShareFragment;
import com.solvonia.app.presentation.scene.share.ShareFragment_MembersInjector;
import com.solvonia.app.presentation.scene.support.SupportFragment;
import com.solvonia.app.presentation.scene.support.SupportFragment_MembersInjector;
import com.solvonia.app.presentation.scene.theaters.TheatersFragment;
import com.solvonia.app.presentation.scene.theaters.TheatersFragment_MembersInjector;
import com.solvonia.app.presentation.scene.theaters.details.TheaterDetailFragment;
import com.solvonia.app.presentation.scene.theaters.details.TheaterDetailFragment_MembersInjector;
import com.solvonia.app.presentation.scene.tickets.TicketsFragment;
import com.solvonia.app.presentation.scene.tickets.TicketsFragment_MembersInjector;
import com.solvonia.app.presentation.scene.tickets.TicketsViewModel;
import com.solvonia.app.presentation.scene.tickets.detail.TicketDetailFragment;
import com.solvonia.app.presentation.scene.tickets.detail.TicketDetailFragment_MembersInjector;
import com.solvonia.app.presentation.scene.tickets.detail.TicketDetailViewModel;
import com.solvonia.app.presentation.scene.tickets.refund.TicketRefundFragment;
import com.solvonia.app.presentation.scene.tickets.refund.TicketRefundFragment_MembersInjector;
import com.solvonia.app.presentation.scene.tickets.refund.TicketRefundSuccessFragment;
import com.solvonia.app.presentation.utlis.mapChooser.ChooserFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Serves only as a namespace: the private constructor below blocks instances, so builder() is the
 * sole way to obtain a PresentationComponent from this class.
 */
@SuppressWarnings("unchecked")
public final class DaggerPresentationComponent {
  private DaggerPresentationComponent() {}

  /**
   * Returns a new, empty Builder on each call, so separate callers never share half-filled builder
   * state; both setters must run on it before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two inputs the component needs. Both fields start null and stay null until their
   * setter runs, which is how build() detects an input that was never supplied.
   */
  public static final class Builder {
    /**
     * Source of the process-restored flag; the component reads it only through the memoized
     * factory set up in initialize, and nothing else from the module is used.
     */
    private ActivityModule activityModule;

    /**
     * Upstream component that supplies every data model, service and resource the view models
     * below are built from.
     */
    private ModelComponent modelComponent;

    private Builder() {}

    /**
     * Stores the module and returns this same builder for chaining. Calling it a second time
     * replaces the earlier module, so the last value set is the one build() passes on.
     */
    public Builder activityModule(ActivityModule activityModule) {
      // A null argument fails here at once with a NullPointerException, so null can never be
      // stored and later mistaken by build() for a field that was never set.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same contract as activityModule(): the argument must be non-null, the last call wins, and
     * the builder is returned for chaining.
     */
    public Builder modelComponent(ModelComponent modelComponent) {
      this.modelComponent = Preconditions.checkNotNull(modelComponent);
      return this;
    }

    /**
     * Checks that both inputs were supplied, then creates a new component on every call; calling
     * build() twice on one builder yields two independent components that hold the same module and
     * ModelComponent objects but separate memoized flags.
     */
    public PresentationComponent build() {
      // Throws IllegalStateException naming the missing class when a setter was skipped; for
      // example builder().modelComponent(mc).build() fails on this line about ActivityModule
      // before the ModelComponent check is reached.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(modelComponent, ModelComponent.class);
      return new PresentationComponentImpl(activityModule, modelComponent);
    }
  }

  /**
   * The component itself. It caches no view models; each injection or provision call asks
   * modelComponent again for its dependencies, so what a screen receives reflects whatever the
   * ModelComponent returns at that moment.
   */
  private static final class PresentationComponentImpl implements PresentationComponent {
    private final PresentationComponentImpl presentationComponentImpl = this;

    /**
     * Read by every factory and inject helper below; being final and assigned in the constructor,
     * it is in place before any of them can run.
     */
    private final ModelComponent modelComponent;

    /**
     * Memoizing provider for the process-restored Boolean. It is not final because initialize
     * assigns it, and it must be assigned before rootViewModel() first runs, which the constructor
     * ensures since no inject call can reach the object earlier.
     */
    private Provider<Boolean> isProcessRestoredProvider;

    /**
     * Stores the ModelComponent and then runs initialize, so both fields are populated by the time
     * the builder hands the object out.
     */
    private PresentationComponentImpl(ActivityModule activityModuleParam, ModelComponent modelComponent) {
      this.modelComponent = modelComponent;
      initialize(activityModuleParam, modelComponent);

    }

    /**
     * Builds a new RootViewModel per call. The flag comes from the memoized provider, so the first
     * get() fixes its value: if that first call yields true, every RootViewModel this component
     * builds later, for the activity or for any fragment, also receives true.
     */
    private RootViewModel rootViewModel() {
      // Arguments are matched to the constructor by position, so a reordering of the RootViewModel
      // constructor's parameters must be mirrored here. Each checkNotNullFromComponent throws
      // NullPointerException when the ModelComponent returns null, making a misconfigured upstream
      // fail at injection time rather than later inside the view model.
      return new RootViewModel(isProcessRestoredProvider.get(), Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.theatersDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.connectionMonitor()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Used for the RootActivity field and for FeedCategoryFragment. Because each call creates a
     * new instance, the activity and the fragment hold different FeedCategoryViewModel objects,
     * and state set on one is not visible through the other.
     */
    private FeedCategoryViewModel feedCategoryViewModel() {
      return new FeedCategoryViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.feedDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.movieDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()), Preconditions.checkNotNullFromComponent(modelComponent.filterDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.ticketsDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.feedback()));
    }

    /**
     * Needs only the navigation manager; each AuthFragment injection receives its own instance.
     */
    private AuthViewModel authViewModel() {
      return new AuthViewModel(Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Built from the auth and theaters data models; injectAuthAccountFragment pairs it with a
     * separately built PermissionViewModel.
     */
    private AuthAccountViewModel authAccountViewModel() {
      return new AuthAccountViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.theatersDataModel()));
    }

    /**
     * Requested by several screens, among them auth account, profile info, ticket detail, theater
     * detail, purchase succeed, the profile drawer and support; each injection wraps the
     * permissionDataModel in a fresh PermissionViewModel, so the screens never hold the same
     * instance.
     */
    private PermissionViewModel permissionViewModel() {
      return new PermissionViewModel(Preconditions.checkNotNullFromComponent(modelComponent.permissionDataModel()));
    }

    /**
     * Same two data models as the auth account step, auth and theaters, in the same order.
     */
    private AuthNameViewModel authNameViewModel() {
      return new AuthNameViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.theatersDataModel()));
    }

    /**
     * Unlike the non-input name step, this one takes only the navigation manager and no data
     * model.
     */
    private AuthNameInputViewModel authNameInputViewModel() {
      return new AuthNameInputViewModel(Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Receives auth data and navigation; injectAuthGenderFragment additionally sets userDataModel
     * directly on the fragment.
     */
    private AuthGenderViewModel authGenderViewModel() {
      return new AuthGenderViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * The input-step view models here take resources and the error consumer on top of auth and
     * navigation, while their non-input counterparts such as authPhoneViewModel() and
     * authEmailViewModel() take only auth and navigation.
     */
    private AuthPhoneInputViewModel authPhoneInputViewModel() {
      return new AuthPhoneInputViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    private AuthPhoneViewModel authPhoneViewModel() {
      return new AuthPhoneViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Unlike the phone and email steps, this non-input view model also receives the error
     * consumer, as its third argument.
     */
    private AuthVerifyCodeViewModel authVerifyCodeViewModel() {
      return new AuthVerifyCodeViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Same four-argument pattern as the other input steps: auth data, navigation, resources, error
     * consumer.
     */
    private AuthVerifyCodeInputViewModel authVerifyCodeInputViewModel() {
      return new AuthVerifyCodeInputViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Two-argument counterpart of authEmailInputViewModel(); the fragment gets userDataModel
     * separately during injection.
     */
    private AuthEmailViewModel authEmailViewModel() {
      return new AuthEmailViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Four dependencies in the same positional order as the phone and verify-code input steps.
     */
    private AuthEmailInputViewModel authEmailInputViewModel() {
      return new AuthEmailInputViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Also called by injectCongratulationFragment, so a congratulation screen gets its own
     * LoginViewModel, distinct from the one any LoginFragment holds.
     */
    private LoginViewModel loginViewModel() {
      return new LoginViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.messageDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Profile info view model built from user data, navigation and the error consumer; the
     * photo-change view model that accompanies it on the same fragment is built separately.
     */
    private ProfileInfoViewModel profileInfoViewModel() {
      return new ProfileInfoViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Used by both ProfileInfoFragment and MainProfileDrawerFragment; each receives a separate
     * instance built from the same two ModelComponent services.
     */
    private ProfileChangePhotoViewModel profileChangePhotoViewModel() {
      return new ProfileChangePhotoViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * authDataModel() is requested twice and passed in the first two positions; whether both
     * arguments end up as the same object depends on how the ModelComponent provides it. The
     * constructor's first two parameters must keep accepting that type for this call to compile.
     */
    private ProfileEmailViewModel profileEmailViewModel() {
      return new ProfileEmailViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Same three dependencies as profilePhoneVerifyViewModel(), in the same order.
     */
    private ProfilePhoneViewModel profilePhoneViewModel() {
      return new ProfilePhoneViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    private ProfilePhoneVerifyViewModel profilePhoneVerifyViewModel() {
      return new ProfilePhoneVerifyViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * The only profile phone view model that also takes userDataModel and resources; each is
     * requested separately and null-checked.
     */
    private ProfilePhoneVerifyInputViewModel profilePhoneVerifyInputViewModel() {
      return new ProfilePhoneVerifyInputViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Secret word, name and birthday profile screens share this three-argument shape: user data,
     * navigation, error consumer.
     */
    private ProfileSecretWordViewModel profileSecretWordViewModel() {
      return new ProfileSecretWordViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    private ProfileNameViewModel profileNameViewModel() {
      return new ProfileNameViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    private ProfileBirthdayViewModel profileBirthdayViewModel() {
      return new ProfileBirthdayViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Combines tickets and theaters data with navigation, resources and error handling; the detail
     * fragment also gets its own error consumer and permission view model during injection.
     */
    private TicketDetailViewModel ticketDetailViewModel() {
      return new TicketDetailViewModel(Preconditions.checkNotNullFromComponent(modelComponent.ticketsDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.theatersDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * The navigation manager comes first here, unlike most factories that start with a data model;
     * since arguments are positional, this order follows the TicketRefundViewModel constructor and
     * is consumed by TicketRefundFragment.
     */
    private TicketRefundViewModel ticketRefundViewModel() {
      return new TicketRefundViewModel(Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.ticketsDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Ticket list view model needing only ticket data and navigation.
     */
    private TicketsViewModel ticketsViewModel() {
      return new TicketsViewModel(Preconditions.checkNotNullFromComponent(modelComponent.ticketsDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Built from user data and navigation for ClubCardFragment.
     */
    private ClubCardViewModel clubCardViewModel() {
      return new ClubCardViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Two-argument password step; injectAuthPasswordFragment supplies userDataModel to the
     * fragment separately.
     */
    private AuthPasswordViewModel authPasswordViewModel() {
      return new AuthPasswordViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Four-argument password input step following the same order as the other auth input steps.
     */
    private AuthPasswordInputViewModel authPasswordInputViewModel() {
      return new AuthPasswordInputViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Both birthday steps draw on userDataModel rather than authDataModel, unlike the other auth
     * steps, and both take the error consumer.
     */
    private AuthBirthdayViewModel authBirthdayViewModel() {
      return new AuthBirthdayViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    private AuthBirthdayInputViewModel authBirthdayInputViewModel() {
      return new AuthBirthdayInputViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Shared by type, not by instance, between TheatersFragment and TheaterDetailFragment: each
     * injection calls this method and gets its own object.
     */
    private ProfileTheaterViewModel profileTheaterViewModel() {
      return new ProfileTheaterViewModel(Preconditions.checkNotNullFromComponent(modelComponent.theatersDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Push settings view model with a single dependency, the user data model.
     */
    private PushSettingsSFViewModel pushSettingsSFViewModel() {
      return new PushSettingsSFViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()));
    }

    /**
     * Mixes theaters, feed and user data with the error consumer; MainFeedTheatersFragment
     * receives it together with a separate RootViewModel.
     */
    private MainTheatersViewModel mainTheatersViewModel() {
      return new MainTheatersViewModel(Preconditions.checkNotNullFromComponent(modelComponent.theatersDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.feedDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Navigation comes first, followed by user, theaters and auth data and then resources; the
     * order must match the BonusesViewModel constructor.
     */
    private BonusesViewModel bonusesViewModel() {
      return new BonusesViewModel(Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.theatersDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()));
    }

    /**
     * Backs MessagesFragment; that fragment also receives the error consumer directly.
     */
    private InboxSFViewModel inboxSFViewModel() {
      return new InboxSFViewModel(Preconditions.checkNotNullFromComponent(modelComponent.messageDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()), Preconditions.checkNotNullFromComponent(modelComponent.resources()));
    }

    /**
     * Used by MessageDetailFragment and LandingFragment, each getting a separate instance over the
     * same message data model.
     */
    private InboxDetailViewModel inboxDetailViewModel() {
      return new InboxDetailViewModel(Preconditions.checkNotNullFromComponent(modelComponent.messageDataModel()));
    }

    /**
     * Needs only navigation.
     */
    private PromosViewModel promosViewModel() {
      return new PromosViewModel(Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Favorite movies view model; its fragment also gets its own AppFragmentFactory, separate from
     * the one given to RootActivity.
     */
    private FavoriteMoviesViewModel favoriteMoviesViewModel() {
      return new FavoriteMoviesViewModel(Preconditions.checkNotNullFromComponent(modelComponent.movieDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Combines card and purchase data with navigation, resources and error handling for the saved
     * payment cards screen.
     */
    private PaymentCardsViewModel paymentCardsViewModel() {
      return new PaymentCardsViewModel(Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.cardDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.purchaseDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Used by FavoritePushFragment and also by ShareFragment, so both screens receive a
     * FavoritePushViewModel, each a distinct instance.
     */
    private FavoritePushViewModel favoritePushViewModel() {
      return new FavoritePushViewModel(Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Built from user data, navigation and the error consumer.
     */
    private BirthdayTicketViewModel birthdayTicketViewModel() {
      return new BirthdayTicketViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Needs only navigation.
     */
    private AddNewCardViewModel addNewCardViewModel() {
      return new AddNewCardViewModel(Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Restore password flow; every RestorePasswordBaseFragment injection gets a fresh instance
     * over auth data, navigation, resources and the error consumer.
     */
    private RestorePasswordViewModel restorePasswordViewModel() {
      return new RestorePasswordViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * The only factory here that takes bestSeatsDataModel; it also pulls movie, theaters, purchase
     * and basket data, resources and the error consumer, all positionally.
     */
    private ShowTimePurchaseViewModel showTimePurchaseViewModel() {
      return new ShowTimePurchaseViewModel(Preconditions.checkNotNullFromComponent(modelComponent.movieDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.theatersDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.purchaseDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.bestSeatsDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.basketDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Resources sit in the middle of the argument list here, between navigation and user data,
     * matching the AllSessionsViewModel constructor.
     */
    private AllSessionsViewModel allSessionsViewModel() {
      return new AllSessionsViewModel(Preconditions.checkNotNullFromComponent(modelComponent.movieDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.feedDataModel()));
    }

    /**
     * The purchase view models in this group read purchase and basket data; their fragments, where
     * listed below, also receive gson separately.
     */
    private PurchaseGlassesViewModel purchaseGlassesViewModel() {
      return new PurchaseGlassesViewModel(Preconditions.checkNotNullFromComponent(modelComponent.purchaseDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.basketDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()));
    }

    /**
     * Purchase bonuses view model: purchase data, basket data, error consumer.
     */
    private PurchaseBonusesViewModel purchaseBonusesViewModel() {
      return new PurchaseBonusesViewModel(Preconditions.checkNotNullFromComponent(modelComponent.purchaseDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.basketDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * basketDataModel comes last here, after the error consumer, unlike purchaseBonusesViewModel()
     * where it is second.
     */
    private PurchaseVerifyBonusesViewModel purchaseVerifyBonusesViewModel() {
      return new PurchaseVerifyBonusesViewModel(Preconditions.checkNotNullFromComponent(modelComponent.purchaseDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()), Preconditions.checkNotNullFromComponent(modelComponent.basketDataModel()));
    }

    /**
     * Three dependencies: purchase data, resources, basket data.
     */
    private PurchasePromocodeViewModel purchasePromocodeViewModel() {
      return new PurchasePromocodeViewModel(Preconditions.checkNotNullFromComponent(modelComponent.purchaseDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.basketDataModel()));
    }

    /**
     * The promocode input step takes navigation instead of basket data.
     */
    private PurchasePromocodeInputViewModel purchasePromocodeInputViewModel() {
      return new PurchasePromocodeInputViewModel(Preconditions.checkNotNullFromComponent(modelComponent.purchaseDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Only purchase data and resources; PurchasePaymentFragment receives analytics and user data
     * as separate fields.
     */
    private PurchasePaymentViewModel purchasePaymentViewModel() {
      return new PurchasePaymentViewModel(Preconditions.checkNotNullFromComponent(modelComponent.purchaseDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()));
    }

    /**
     * Draws on seven ModelComponent services, ending with authDataModel; the succeed fragment also
     * gets its own RootViewModel, permission view model, error consumer and user data.
     */
    private PurchaseSucceedViewModel purchaseSucceedViewModel() {
      return new PurchaseSucceedViewModel(Preconditions.checkNotNullFromComponent(modelComponent.purchaseDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.feedDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.ticketsDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.basketDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()));
    }

    /**
     * Profile drawer view model over auth, user, feed, message and ticket data plus navigation and
     * the error consumer.
     */
    private MainProfileDrawerViewModel mainProfileDrawerViewModel() {
      return new MainProfileDrawerViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.feedDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.messageDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.ticketsDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Same five dependencies as loginViewModel(), in the same order.
     */
    private InputPasswordViewModel inputPasswordViewModel() {
      return new InputPasswordViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.messageDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Change password view model: auth data, resources, error consumer.
     */
    private ChangePasswordViewModel changePasswordViewModel() {
      return new ChangePasswordViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Used by InputCodeFragment and CongratulationFragment; each injection creates its own
     * InputCodeViewModel.
     */
    private InputCodeViewModel inputCodeViewModel() {
      return new InputCodeViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Confirm email and not-confirmed screens share this three-argument shape.
     */
    private ConfirmEmailViewModel confirmEmailViewModel() {
      return new ConfirmEmailViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    private EmailNotConfirmViewModel emailNotConfirmViewModel() {
      return new EmailNotConfirmViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Calendar view model over feed and filter data plus navigation.
     */
    private CalendarViewModel calendarViewModel() {
      return new CalendarViewModel(Preconditions.checkNotNullFromComponent(modelComponent.feedDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.filterDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Search view model needing only the feed data model; navigation is given to its fragment
     * directly.
     */
    private FeedSearchViewModel feedSearchViewModel() {
      return new FeedSearchViewModel(Preconditions.checkNotNullFromComponent(modelComponent.feedDataModel()));
    }

    /**
     * Email input for the birthday ticket flow; takes both auth and user data along with
     * navigation, resources and the error consumer.
     */
    private EmailInputViewModel emailInputViewModel() {
      return new EmailInputViewModel(Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Filter tag view model; filter data comes before feed data here, the reverse of
     * calendarViewModel().
     */
    private FilterTagViewModel filterTagViewModel() {
      return new FilterTagViewModel(Preconditions.checkNotNullFromComponent(modelComponent.filterDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.feedDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Injected into three separate MasterPass fragments; each receives its own instance, so state
     * kept in one view model does not carry over to the next fragment.
     */
    private MasterPassViewModel masterPassViewModel() {
      return new MasterPassViewModel(Preconditions.checkNotNullFromComponent(modelComponent.masterPassDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
    }

    /**
     * Payment chooser reads both purchase and masterPass data along with resources and the error
     * consumer.
     */
    private PaymentChooserViewModel paymentChooserViewModel() {
      return new PaymentChooserViewModel(Preconditions.checkNotNullFromComponent(modelComponent.purchaseDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.masterPassDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
    }

    /**
     * Landing view model over user data only; its fragment also gets an InboxDetailViewModel.
     */
    private LandingViewModel landingViewModel() {
      return new LandingViewModel(Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()));
    }

    /**
     * The only factory here that uses screenshotsDataModel.
     */
    private ScreenshotsViewModel screenshotsViewModel() {
      return new ScreenshotsViewModel(Preconditions.checkNotNullFromComponent(modelComponent.screenshotsDataModel()));
    }

    /**
     * Also one of the few factories that takes analytics, alongside resources and user data.
     */
    private PrivatPayViewModel privatPayViewModel() {
      return new PrivatPayViewModel(Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.analytics()));
    }

    /**
     * Sets up the one memoized binding. DoubleCheck caches the first value the module factory
     * returns and hands back that same Boolean on every later get(), locking so that concurrent
     * first calls still compute it once.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityModule activityModuleParam, final ModelComponent modelComponent) {
      this.isProcessRestoredProvider = DoubleCheck.provider(ActivityModule_IsProcessRestoredFactory.create(activityModuleParam));
    }

    /**
     * Public entry points called by screens. Java picks the overload by the static type of the
     * argument, so an object passed as a supertype receives only the members that supertype's
     * helper sets.
     */
    @Override
    public void inject(RootActivity activity) {
      injectRootActivity(activity);
    }

    @Override
    public void inject(AuthFragment fragment) {
      injectAuthFragment(fragment);
    }

    @Override
    public void inject(AuthAccountFragment fragment) {
      injectAuthAccountFragment(fragment);
    }

    @Override
    public void inject(AuthNameFragment fragment) {
      injectAuthNameFragment(fragment);
    }

    @Override
    public void inject(AuthNameInputFragment fragment) {
      injectAuthNameInputFragment(fragment);
    }

    @Override
    public void inject(AuthGenderFragment fragment) {
      injectAuthGenderFragment(fragment);
    }

    @Override
    public void inject(AuthPhoneInputFragment fragment) {
      injectAuthPhoneInputFragment(fragment);
    }

    @Override
    public void inject(AuthPhoneFragment fragment) {
      injectAuthPhoneFragment(fragment);
    }

    @Override
    public void inject(AuthVerifyCodeFragment fragment) {
      injectAuthVerifyCodeFragment(fragment);
    }

    @Override
    public void inject(AuthVerifyCodeInputFragment fragment) {
      injectAuthVerifyCodeInputFragment(fragment);
    }

    @Override
    public void inject(AuthEmailFragment fragment) {
      injectAuthEmailFragment(fragment);
    }

    @Override
    public void inject(AuthEmailInputFragment fragment) {
      injectAuthEmailInputFragment(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    @Override
    public void inject(ProfileInfoFragment fragment) {
      injectProfileInfoFragment(fragment);
    }

    @Override
    public void inject(ProfileEmailInputFragment fragment) {
      injectProfileEmailInputFragment(fragment);
    }

    @Override
    public void inject(ProfilePhoneFragment fragment) {
      injectProfilePhoneFragment(fragment);
    }

    @Override
    public void inject(ProfilePhoneVerifyFragment fragment) {
      injectProfilePhoneVerifyFragment(fragment);
    }

    @Override
    public void inject(ProfilePhoneVerifyInputFragment fragment) {
      injectProfilePhoneVerifyInputFragment(fragment);
    }

    @Override
    public void inject(ProfileSecretWordFragment fragment) {
      injectProfileSecretWordFragment(fragment);
    }

    @Override
    public void inject(ProfileNameFragment fragment) {
      injectProfileNameFragment(fragment);
    }

    @Override
    public void inject(ProfileBirthdayFragment fragment) {
      injectProfileBirthdayFragment(fragment);
    }

    @Override
    public void inject(TicketDetailFragment fragment) {
      injectTicketDetailFragment(fragment);
    }

    @Override
    public void inject(TicketRefundFragment fragment) {
      injectTicketRefundFragment(fragment);
    }

    /**
     * Leaves the fragment unchanged: no member is set for this type.
     */
    @Override
    public void inject(TicketRefundSuccessFragment fragment) {
      
    }

    @Override
    public void inject(TicketsFragment fragment) {
      injectTicketsFragment(fragment);
    }

    @Override
    public void inject(ClubCardFragment fragment) {
      injectClubCardFragment(fragment);
    }

    @Override
    public void inject(AuthPasswordFragment fragment) {
      injectAuthPasswordFragment(fragment);
    }

    @Override
    public void inject(AuthPasswordInputFragment fragment) {
      injectAuthPasswordInputFragment(fragment);
    }

    @Override
    public void inject(AuthBirthdayFragment fragment) {
      injectAuthBirthdayFragment(fragment);
    }

    @Override
    public void inject(AuthBirthdayInputFragment fragment) {
      injectAuthBirthdayInputFragment(fragment);
    }

    @Override
    public void inject(AuthSuccessFragment fragment) {
      injectAuthSuccessFragment(fragment);
    }

    @Override
    public void inject(TheatersFragment fragment) {
      injectTheatersFragment(fragment);
    }

    @Override
    public void inject(PushSettingsSFFragment fragment) {
      injectPushSettingsSFFragment(fragment);
    }

    @Override
    public void inject(TheaterDetailFragment fragment) {
      injectTheaterDetailFragment(fragment);
    }

    @Override
    public void inject(MainFeedTheatersFragment fragment) {
      injectMainFeedTheatersFragment(fragment);
    }

    @Override
    public void inject(BonusesFragment fragment) {
      injectBonusesFragment(fragment);
    }

    @Override
    public void inject(MessagesFragment fragment) {
      injectMessagesFragment(fragment);
    }

    @Override
    public void inject(MessageDetailFragment fragment) {
      injectMessageDetailFragment(fragment);
    }

    @Override
    public void inject(PromosFragment fragment) {
      injectPromosFragment(fragment);
    }

    @Override
    public void inject(FavoriteMoviesFragment fragment) {
      injectFavoriteMoviesFragment(fragment);
    }

    @Override
    public void inject(PaymentCardsFragment fragment) {
      injectPaymentCardsFragment(fragment);
    }

    @Override
    public void inject(FavoritePushFragment fragment) {
      injectFavoritePushFragment(fragment);
    }

    @Override
    public void inject(ShareFragment fragment) {
      injectShareFragment(fragment);
    }

    @Override
    public void inject(BirthdayTicketFragment fragment) {
      injectBirthdayTicketFragment(fragment);
    }

    @Override
    public void inject(AddNewCardFragment fragment) {
      injectAddNewCardFragment(fragment);
    }

    @Override
    public void inject(RestorePasswordBaseFragment fragment) {
      injectRestorePasswordBaseFragment(fragment);
    }

    @Override
    public void inject(ShowTimePurchaseFragment fragment) {
      injectShowTimePurchaseFragment(fragment);
    }

    @Override
    public void inject(AllSessionsFragment fragment) {
      injectAllSessionsFragment(fragment);
    }

    @Override
    public void inject(PurchaseGlassesFragment fragment) {
      injectPurchaseGlassesFragment(fragment);
    }

    @Override
    public void inject(PurchaseBonusesFragment fragment) {
      injectPurchaseBonusesFragment(fragment);
    }

    @Override
    public void inject(PurchaseVerifyBonusesFragment fragment) {
      injectPurchaseVerifyBonusesFragment(fragment);
    }

    @Override
    public void inject(PurchasePromocodeFragment fragment) {
      injectPurchasePromocodeFragment(fragment);
    }

    @Override
    public void inject(PurchasePromocodeInputFragment fragment) {
      injectPurchasePromocodeInputFragment(fragment);
    }

    @Override
    public void inject(PurchasePaymentFragment fragment) {
      injectPurchasePaymentFragment(fragment);
    }

    @Override
    public void inject(PurchaseSucceedFragment fragment) {
      injectPurchaseSucceedFragment(fragment);
    }

    @Override
    public void inject(MainProfileDrawerFragment fragment) {
      injectMainProfileDrawerFragment(fragment);
    }

    @Override
    public void inject(FeedCategoryFragment fragment) {
      injectFeedCategoryFragment(fragment);
    }

    @Override
    public void inject(InputPasswordFragment fragment) {
      injectInputPasswordFragment(fragment);
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    @Override
    public void inject(InputCodeFragment fragment) {
      injectInputCodeFragment(fragment);
    }

    @Override
    public void inject(CongratulationFragment fragment) {
      injectCongratulationFragment(fragment);
    }

    /**
     * Sets only the navigation manager; a subclass of BlurFragment reaches this helper only when
     * the caller's static type is BlurFragment.
     */
    @Override
    public void inject(BlurFragment fragment) {
      injectBlurFragment(fragment);
    }

    @Override
    public void inject(ConfirmEmailFragment fragment) {
      injectConfirmEmailFragment(fragment);
    }

    @Override
    public void inject(EmailNotConfirmFragment fragment) {
      injectEmailNotConfirmFragment(fragment);
    }

    @Override
    public void inject(CalendarFragment fragment) {
      injectCalendarFragment(fragment);
    }

    @Override
    public void inject(FeedSearchFragment fragment) {
      injectFeedSearchFragment(fragment);
    }

    @Override
    public void inject(EmailInputFragment fragment) {
      injectEmailInputFragment(fragment);
    }

    @Override
    public void inject(FilterTagFragment fragment) {
      injectFilterTagFragment(fragment);
    }

    @Override
    public void inject(RegisterMasterPassFragment fragment) {
      injectRegisterMasterPassFragment(fragment);
    }

    @Override
    public void inject(CardListMasterPassFragment fragment) {
      injectCardListMasterPassFragment(fragment);
    }

    @Override
    public void inject(AddMasterPassFragment fragment) {
      injectAddMasterPassFragment(fragment);
    }

    @Override
    public void inject(PaymentChooserFragment fragment) {
      injectPaymentChooserFragment(fragment);
    }

    @Override
    public void inject(LandingFragment fragment) {
      injectLandingFragment(fragment);
    }

    @Override
    public void inject(GlassesLandingFragment fragment) {
      injectGlassesLandingFragment(fragment);
    }

    @Override
    public void inject(ScreenshotsFragment fragment) {
      injectScreenshotsFragment(fragment);
    }

    @Override
    public void inject(SupportFragment fragment) {
      injectSupportFragment(fragment);
    }

    @Override
    public void inject(PrivatPayFragment fragment) {
      injectPrivatPayFragment(fragment);
    }

    /**
     * Leaves the fragment unchanged; the matching DemoTestViewModel is available through
     * demoTestViewModel() below.
     */
    @Override
    public void inject(DemoTestFragment fragment) {
      
    }

    /**
     * No members are set for this fragment type.
     */
    @Override
    public void inject(FooBarFragment fragment) {
      
    }

    /**
     * Injects into a view model object rather than a screen; only its fields are set, since its
     * constructor has already run.
     */
    @Override
    public void inject(FooBarViewModel model) {
      injectFooBarViewModel(model);
    }

    /**
     * Leaves the fragment unchanged; MovieDetailsViewModel is handed out through
     * movieDetailsViewModel() instead.
     */
    @Override
    public void inject(MovieDetailsFragment fragment) {
      
    }

    /**
     * No members are set for this fragment type.
     */
    @Override
    public void inject(ChooserFragment fragment) {
      
    }

    /**
     * Provision method: each call returns a new DemoTestViewModel, and it is the only construction
     * here that uses dataStore().
     */
    @Override
    public DemoTestViewModel demoTestViewModel() {
      return new DemoTestViewModel(Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.dataStore()));
    }

    /**
     * Returns a new instance on every call, so a caller that calls twice holds two unrelated
     * objects and must keep the first if it wants one. It takes ten dependencies, more than any
     * other factory here, ending with feedback.
     */
    @Override
    public MovieDetailsViewModel movieDetailsViewModel() {
      return new MovieDetailsViewModel(Preconditions.checkNotNullFromComponent(modelComponent.movieDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.feedDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.resources()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()), Preconditions.checkNotNullFromComponent(modelComponent.filterDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.purchaseDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.authDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.feedback()));
    }

    /**
     * Each call builds a new SelectTheaterViewModel from navigation, theaters and user data, the
     * error consumer and feedback.
     */
    @Override
    public SelectTheaterViewModel selectTheaterViewModel() {
      return new SelectTheaterViewModel(Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()), Preconditions.checkNotNullFromComponent(modelComponent.theatersDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()), Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()), Preconditions.checkNotNullFromComponent(modelComponent.feedback()));
    }

    /**
     * Fills each RootActivity field through its _MembersInjector setter in turn. The RootViewModel
     * and FeedCategoryViewModel set here are new objects, distinct from those other screens
     * receive, though the RootViewModel's flag is the memoized value.
     */
    private RootActivity injectRootActivity(RootActivity instance) {
      RootActivity_MembersInjector.injectViewModel(instance, rootViewModel());
      RootActivity_MembersInjector.injectErrorConsumer(instance, Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
      RootActivity_MembersInjector.injectFeedCategoryViewModel(instance, feedCategoryViewModel());
      RootActivity_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
      RootActivity_MembersInjector.injectMessageDataModel(instance, Preconditions.checkNotNullFromComponent(modelComponent.messageDataModel()));
      // AppFragmentFactory is created with new here rather than taken from the ModelComponent, so
      // each activity injection gets its own factory.
      RootActivity_MembersInjector.injectMAppFragmentFactory(instance, new AppFragmentFactory());
      // Feedback and temp utilities are taken from the ModelComponent and null-checked like the
      // other services.
      RootActivity_MembersInjector.injectMFeedback(instance, Preconditions.checkNotNullFromComponent(modelComponent.feedback()));
      RootActivity_MembersInjector.injectMTempUtils(instance, Preconditions.checkNotNullFromComponent(modelComponent.tempUtils()));
      return instance;
    }

    private AuthFragment injectAuthFragment(AuthFragment instance) {
      AuthFragment_MembersInjector.injectViewModel(instance, authViewModel());
      return instance;
    }

    /**
     * Sets the screen's view model and then a separate permission view model; the two are built
     * independently.
     */
    private AuthAccountFragment injectAuthAccountFragment(AuthAccountFragment instance) {
      AuthAccountFragment_MembersInjector.injectViewModel(instance, authAccountViewModel());
      AuthAccountFragment_MembersInjector.injectPermissionViewModel(instance, permissionViewModel());
      return instance;
    }

    /**
     * Besides its view model, this fragment receives userDataModel directly, as do the gender,
     * phone, email and password auth fragments.
     */
    private AuthNameFragment injectAuthNameFragment(AuthNameFragment instance) {
      AuthNameFragment_MembersInjector.injectViewModel(instance, authNameViewModel());
      AuthNameFragment_MembersInjector.injectMUserDataModel(instance, Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()));
      return instance;
    }

    private AuthNameInputFragment injectAuthNameInputFragment(AuthNameInputFragment instance) {
      AuthNameInputFragment_MembersInjector.injectViewModel(instance, authNameInputViewModel());
      return instance;
    }

    private AuthGenderFragment injectAuthGenderFragment(AuthGenderFragment instance) {
      AuthGenderFragment_MembersInjector.injectViewModel(instance, authGenderViewModel());
      AuthGenderFragment_MembersInjector.injectMUserDataModel(instance, Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()));
      return instance;
    }

    private AuthPhoneInputFragment injectAuthPhoneInputFragment(AuthPhoneInputFragment instance) {
      AuthPhoneInputFragment_MembersInjector.injectViewModel(instance, authPhoneInputViewModel());
      return instance;
    }

    private AuthPhoneFragment injectAuthPhoneFragment(AuthPhoneFragment instance) {
      AuthPhoneFragment_MembersInjector.injectViewModel(instance, authPhoneViewModel());
      AuthPhoneFragment_MembersInjector.injectMUserDataModel(instance, Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()));
      return instance;
    }

    private AuthVerifyCodeFragment injectAuthVerifyCodeFragment(AuthVerifyCodeFragment instance) {
      AuthVerifyCodeFragment_MembersInjector.injectViewModel(instance, authVerifyCodeViewModel());
      return instance;
    }

    private AuthVerifyCodeInputFragment injectAuthVerifyCodeInputFragment(AuthVerifyCodeInputFragment instance) {
      AuthVerifyCodeInputFragment_MembersInjector.injectViewModel(instance, authVerifyCodeInputViewModel());
      return instance;
    }

    private AuthEmailFragment injectAuthEmailFragment(AuthEmailFragment instance) {
      AuthEmailFragment_MembersInjector.injectViewModel(instance, authEmailViewModel());
      AuthEmailFragment_MembersInjector.injectMUserDataModel(instance, Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()));
      return instance;
    }

    private AuthEmailInputFragment injectAuthEmailInputFragment(AuthEmailInputFragment instance) {
      AuthEmailInputFragment_MembersInjector.injectViewModel(instance, authEmailInputViewModel());
      return instance;
    }

    /**
     * The setter is named injectMViewModel here, so a renamed field on LoginFragment needs the
     * matching setter name; analytics is set as a second field.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectMViewModel(instance, loginViewModel());
      LoginFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(modelComponent.analytics()));
      return instance;
    }

    /**
     * Receives three view models: the profile info one, a photo-change one and a permission one,
     * each built fresh.
     */
    private ProfileInfoFragment injectProfileInfoFragment(ProfileInfoFragment instance) {
      ProfileInfoFragment_MembersInjector.injectMViewModel(instance, profileInfoViewModel());
      ProfileInfoFragment_MembersInjector.injectViewModelPhotoUpdate(instance, profileChangePhotoViewModel());
      ProfileInfoFragment_MembersInjector.injectPermissionViewModel(instance, permissionViewModel());
      return instance;
    }

    private ProfileEmailInputFragment injectProfileEmailInputFragment(ProfileEmailInputFragment instance) {
      ProfileEmailInputFragment_MembersInjector.injectViewModel(instance, profileEmailViewModel());
      return instance;
    }

    private ProfilePhoneFragment injectProfilePhoneFragment(ProfilePhoneFragment instance) {
      ProfilePhoneFragment_MembersInjector.injectViewModel(instance, profilePhoneViewModel());
      return instance;
    }

    private ProfilePhoneVerifyFragment injectProfilePhoneVerifyFragment(ProfilePhoneVerifyFragment instance) {
      ProfilePhoneVerifyFragment_MembersInjector.injectViewModel(instance, profilePhoneVerifyViewModel());
      return instance;
    }

    private ProfilePhoneVerifyInputFragment injectProfilePhoneVerifyInputFragment(ProfilePhoneVerifyInputFragment instance) {
      ProfilePhoneVerifyInputFragment_MembersInjector.injectViewModel(instance, profilePhoneVerifyInputViewModel());
      return instance;
    }

    private ProfileSecretWordFragment injectProfileSecretWordFragment(ProfileSecretWordFragment instance) {
      ProfileSecretWordFragment_MembersInjector.injectViewModel(instance, profileSecretWordViewModel());
      return instance;
    }

    private ProfileNameFragment injectProfileNameFragment(ProfileNameFragment instance) {
      ProfileNameFragment_MembersInjector.injectViewModel(instance, profileNameViewModel());
      return instance;
    }

    private ProfileBirthdayFragment injectProfileBirthdayFragment(ProfileBirthdayFragment instance) {
      ProfileBirthdayFragment_MembersInjector.injectViewModel(instance, profileBirthdayViewModel());
      return instance;
    }

    /**
     * Sets the view model, an error consumer and a permission view model; the error consumer is
     * whatever the ModelComponent returns at this moment.
     */
    private TicketDetailFragment injectTicketDetailFragment(TicketDetailFragment instance) {
      TicketDetailFragment_MembersInjector.injectMViewModel(instance, ticketDetailViewModel());
      TicketDetailFragment_MembersInjector.injectMErrorConsumer(instance, Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
      TicketDetailFragment_MembersInjector.injectMPermissionViewModel(instance, permissionViewModel());
      return instance;
    }

    private TicketRefundFragment injectTicketRefundFragment(TicketRefundFragment instance) {
      TicketRefundFragment_MembersInjector.injectViewModel(instance, ticketRefundViewModel());
      return instance;
    }

    private TicketsFragment injectTicketsFragment(TicketsFragment instance) {
      TicketsFragment_MembersInjector.injectViewModel(instance, ticketsViewModel());
      return instance;
    }

    private ClubCardFragment injectClubCardFragment(ClubCardFragment instance) {
      ClubCardFragment_MembersInjector.injectViewModel(instance, clubCardViewModel());
      return instance;
    }

    private AuthPasswordFragment injectAuthPasswordFragment(AuthPasswordFragment instance) {
      AuthPasswordFragment_MembersInjector.injectViewModel(instance, authPasswordViewModel());
      AuthPasswordFragment_MembersInjector.injectMUserDataModel(instance, Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()));
      return instance;
    }

    private AuthPasswordInputFragment injectAuthPasswordInputFragment(AuthPasswordInputFragment instance) {
      AuthPasswordInputFragment_MembersInjector.injectViewModel(instance, authPasswordInputViewModel());
      return instance;
    }

    private AuthBirthdayFragment injectAuthBirthdayFragment(AuthBirthdayFragment instance) {
      AuthBirthdayFragment_MembersInjector.injectViewModel(instance, authBirthdayViewModel());
      return instance;
    }

    private AuthBirthdayInputFragment injectAuthBirthdayInputFragment(AuthBirthdayInputFragment instance) {
      AuthBirthdayInputFragment_MembersInjector.injectViewModel(instance, authBirthdayInputViewModel());
      AuthBirthdayInputFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(modelComponent.analytics()));
      return instance;
    }

    /**
     * No view model is set; the fragment gets only userDataModel.
     */
    private AuthSuccessFragment injectAuthSuccessFragment(AuthSuccessFragment instance) {
      AuthSuccessFragment_MembersInjector.injectMUserDataModel(instance, Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()));
      return instance;
    }

    private TheatersFragment injectTheatersFragment(TheatersFragment instance) {
      // Uses the profile theater view model.
      TheatersFragment_MembersInjector.injectViewModel(instance, profileTheaterViewModel());
      return instance;
    }

    private PushSettingsSFFragment injectPushSettingsSFFragment(PushSettingsSFFragment instance) {
      PushSettingsSFFragment_MembersInjector.injectViewModel(instance, pushSettingsSFViewModel());
      return instance;
    }

    private TheaterDetailFragment injectTheaterDetailFragment(TheaterDetailFragment instance) {
      // Also uses profileTheaterViewModel(), creating a second instance separate from any
      // TheatersFragment's.
      TheaterDetailFragment_MembersInjector.injectViewModel(instance, profileTheaterViewModel());
      TheaterDetailFragment_MembersInjector.injectPermissionViewModel(instance, permissionViewModel());
      return instance;
    }

    /**
     * Gets a new RootViewModel distinct from the activity's; state held by the activity's instance
     * is not visible through this one, while the process-restored flag is the same memoized value.
     */
    private MainFeedTheatersFragment injectMainFeedTheatersFragment(MainFeedTheatersFragment instance) {
      MainFeedTheatersFragment_MembersInjector.injectViewModel(instance, mainTheatersViewModel());
      MainFeedTheatersFragment_MembersInjector.injectRootViewModel(instance, rootViewModel());
      return instance;
    }

    private BonusesFragment injectBonusesFragment(BonusesFragment instance) {
      BonusesFragment_MembersInjector.injectViewModel(instance, bonusesViewModel());
      return instance;
    }

    /**
     * The error consumer is set as a field alongside the inbox view model.
     */
    private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
      MessagesFragment_MembersInjector.injectViewModel(instance, inboxSFViewModel());
      MessagesFragment_MembersInjector.injectErrorConsumer(instance, Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
      return instance;
    }

    private MessageDetailFragment injectMessageDetailFragment(MessageDetailFragment instance) {
      MessageDetailFragment_MembersInjector.injectViewModel(instance, inboxDetailViewModel());
      return instance;
    }

    private PromosFragment injectPromosFragment(PromosFragment instance) {
      PromosFragment_MembersInjector.injectViewModel(instance, promosViewModel());
      return instance;
    }

    private FavoriteMoviesFragment injectFavoriteMoviesFragment(FavoriteMoviesFragment instance) {
      FavoriteMoviesFragment_MembersInjector.injectViewModel(instance, favoriteMoviesViewModel());
      // This AppFragmentFactory is a separate object from the one given to RootActivity.
      FavoriteMoviesFragment_MembersInjector.injectMAppFragmentFactory(instance, new AppFragmentFactory());
      return instance;
    }

    private PaymentCardsFragment injectPaymentCardsFragment(PaymentCardsFragment instance) {
      PaymentCardsFragment_MembersInjector.injectViewModel(instance, paymentCardsViewModel());
      return instance;
    }

    private FavoritePushFragment injectFavoritePushFragment(FavoritePushFragment instance) {
      FavoritePushFragment_MembersInjector.injectViewModel(instance, favoritePushViewModel());
      return instance;
    }

    private ShareFragment injectShareFragment(ShareFragment instance) {
      // ShareFragment receives a FavoritePushViewModel, built by the same factory as
      // FavoritePushFragment's.
      ShareFragment_MembersInjector.injectViewModel(instance, favoritePushViewModel());
      return instance;
    }

    private BirthdayTicketFragment injectBirthdayTicketFragment(BirthdayTicketFragment instance) {
      BirthdayTicketFragment_MembersInjector.injectViewModel(instance, birthdayTicketViewModel());
      return instance;
    }

    private AddNewCardFragment injectAddNewCardFragment(AddNewCardFragment instance) {
      AddNewCardFragment_MembersInjector.injectViewModel(instance, addNewCardViewModel());
      return instance;
    }

    private RestorePasswordBaseFragment injectRestorePasswordBaseFragment(RestorePasswordBaseFragment instance) {
      RestorePasswordBaseFragment_MembersInjector.injectViewModel(instance, restorePasswordViewModel());
      return instance;
    }

    /**
     * The showtime, glasses and bonuses purchase fragments each receive gson from the
     * ModelComponent in addition to their view model.
     */
    private ShowTimePurchaseFragment injectShowTimePurchaseFragment(ShowTimePurchaseFragment instance) {
      ShowTimePurchaseFragment_MembersInjector.injectViewModel(instance, showTimePurchaseViewModel());
      ShowTimePurchaseFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(modelComponent.gson()));
      return instance;
    }

    private AllSessionsFragment injectAllSessionsFragment(AllSessionsFragment instance) {
      AllSessionsFragment_MembersInjector.injectViewModel(instance, allSessionsViewModel());
      return instance;
    }

    private PurchaseGlassesFragment injectPurchaseGlassesFragment(PurchaseGlassesFragment instance) {
      PurchaseGlassesFragment_MembersInjector.injectViewModel(instance, purchaseGlassesViewModel());
      PurchaseGlassesFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(modelComponent.gson()));
      return instance;
    }

    private PurchaseBonusesFragment injectPurchaseBonusesFragment(PurchaseBonusesFragment instance) {
      PurchaseBonusesFragment_MembersInjector.injectViewModel(instance, purchaseBonusesViewModel());
      PurchaseBonusesFragment_MembersInjector.injectMGson(instance, Preconditions.checkNotNullFromComponent(modelComponent.gson()));
      return instance;
    }

    private PurchaseVerifyBonusesFragment injectPurchaseVerifyBonusesFragment(PurchaseVerifyBonusesFragment instance) {
      PurchaseVerifyBonusesFragment_MembersInjector.injectViewModel(instance, purchaseVerifyBonusesViewModel());
      return instance;
    }

    private PurchasePromocodeFragment injectPurchasePromocodeFragment(PurchasePromocodeFragment instance) {
      PurchasePromocodeFragment_MembersInjector.injectViewModel(instance, purchasePromocodeViewModel());
      return instance;
    }

    private PurchasePromocodeInputFragment injectPurchasePromocodeInputFragment(PurchasePromocodeInputFragment instance) {
      PurchasePromocodeInputFragment_MembersInjector.injectMViewModel(instance, purchasePromocodeInputViewModel());
      return instance;
    }

    /**
     * Analytics and user data are set before the view model here; each setter is independent, so
     * the order only matters if the fragment's fields react to assignment.
     */
    private PurchasePaymentFragment injectPurchasePaymentFragment(PurchasePaymentFragment instance) {
      PurchasePaymentFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(modelComponent.analytics()));
      PurchasePaymentFragment_MembersInjector.injectUser(instance, Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()));
      PurchasePaymentFragment_MembersInjector.injectViewModel(instance, purchasePaymentViewModel());
      return instance;
    }

    /**
     * Sets five members, the most of any fragment helper here, including a new RootViewModel and a
     * new permission view model.
     */
    private PurchaseSucceedFragment injectPurchaseSucceedFragment(PurchaseSucceedFragment instance) {
      PurchaseSucceedFragment_MembersInjector.injectViewModel(instance, purchaseSucceedViewModel());
      PurchaseSucceedFragment_MembersInjector.injectRootViewModel(instance, rootViewModel());
      PurchaseSucceedFragment_MembersInjector.injectErrorConsumer(instance, Preconditions.checkNotNullFromComponent(modelComponent.errorConsumer()));
      PurchaseSucceedFragment_MembersInjector.injectPermissionViewModel(instance, permissionViewModel());
      PurchaseSucceedFragment_MembersInjector.injectUserDataModel(instance, Preconditions.checkNotNullFromComponent(modelComponent.userDataModel()));
      return instance;
    }

    /**
     * Sets four view models: drawer, photo, permission and a new RootViewModel separate from the
     * activity's.
     */
    private MainProfileDrawerFragment injectMainProfileDrawerFragment(MainProfileDrawerFragment instance) {
      MainProfileDrawerFragment_MembersInjector.injectProfileDrawerViewModel(instance, mainProfileDrawerViewModel());
      MainProfileDrawerFragment_MembersInjector.injectProfilePhotoViewModel(instance, profileChangePhotoViewModel());
      MainProfileDrawerFragment_MembersInjector.injectPermissionViewModel(instance, permissionViewModel());
      MainProfileDrawerFragment_MembersInjector.injectRootViewModel(instance, rootViewModel());
      return instance;
    }

    /**
     * This FeedCategoryViewModel is a different instance from the one set on RootActivity.
     */
    private FeedCategoryFragment injectFeedCategoryFragment(FeedCategoryFragment instance) {
      FeedCategoryFragment_MembersInjector.injectMFeedCategoryViewModel(instance, feedCategoryViewModel());
      return instance;
    }

    private InputPasswordFragment injectInputPasswordFragment(InputPasswordFragment instance) {
      InputPasswordFragment_MembersInjector.injectViewModel(instance, inputPasswordViewModel());
      return instance;
    }

    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectViewModel(instance, changePasswordViewModel());
      return instance;
    }

    private InputCodeFragment injectInputCodeFragment(InputCodeFragment instance) {
      InputCodeFragment_MembersInjector.injectViewModel(instance, inputCodeViewModel());
      return instance;
    }

    /**
     * Receives an InputCodeViewModel and a LoginViewModel, both built fresh and unrelated to
     * instances held by InputCodeFragment or LoginFragment.
     */
    private CongratulationFragment injectCongratulationFragment(CongratulationFragment instance) {
      CongratulationFragment_MembersInjector.injectViewModel(instance, inputCodeViewModel());
      CongratulationFragment_MembersInjector.injectLoginViewModel(instance, loginViewModel());
      return instance;
    }

    private BlurFragment injectBlurFragment(BlurFragment instance) {
      BlurFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
      return instance;
    }

    private ConfirmEmailFragment injectConfirmEmailFragment(ConfirmEmailFragment instance) {
      ConfirmEmailFragment_MembersInjector.injectViewModel(instance, confirmEmailViewModel());
      return instance;
    }

    private EmailNotConfirmFragment injectEmailNotConfirmFragment(EmailNotConfirmFragment instance) {
      // The setter on this fragment is injectViewModelNot, so its field name differs from the
      // injectViewModel setters used elsewhere.
      EmailNotConfirmFragment_MembersInjector.injectViewModelNot(instance, emailNotConfirmViewModel());
      return instance;
    }

    private CalendarFragment injectCalendarFragment(CalendarFragment instance) {
      CalendarFragment_MembersInjector.injectMViewModel(instance, calendarViewModel());
      return instance;
    }

    private FeedSearchFragment injectFeedSearchFragment(FeedSearchFragment instance) {
      FeedSearchFragment_MembersInjector.injectViewModel(instance, feedSearchViewModel());
      // Receives navigation directly in addition to its view model.
      FeedSearchFragment_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
      return instance;
    }

    private EmailInputFragment injectEmailInputFragment(EmailInputFragment instance) {
      EmailInputFragment_MembersInjector.injectMViewModel(instance, emailInputViewModel());
      return instance;
    }

    private FilterTagFragment injectFilterTagFragment(FilterTagFragment instance) {
      FilterTagFragment_MembersInjector.injectMViewModel(instance, filterTagViewModel());
      return instance;
    }

    /**
     * The register, card list and add MasterPass fragments each call masterPassViewModel() and so
     * each gets a separate instance.
     */
    private RegisterMasterPassFragment injectRegisterMasterPassFragment(RegisterMasterPassFragment instance) {
      RegisterMasterPassFragment_MembersInjector.injectViewModel(instance, masterPassViewModel());
      return instance;
    }

    private CardListMasterPassFragment injectCardListMasterPassFragment(CardListMasterPassFragment instance) {
      CardListMasterPassFragment_MembersInjector.injectViewModel(instance, masterPassViewModel());
      return instance;
    }

    private AddMasterPassFragment injectAddMasterPassFragment(AddMasterPassFragment instance) {
      AddMasterPassFragment_MembersInjector.injectViewModel(instance, masterPassViewModel());
      return instance;
    }

    private PaymentChooserFragment injectPaymentChooserFragment(PaymentChooserFragment instance) {
      PaymentChooserFragment_MembersInjector.injectViewModel(instance, paymentChooserViewModel());
      return instance;
    }

    /**
     * Landing sets two view models, both new, through injectMViewModel and
     * injectMInboxDetailViewModel.
     */
    private LandingFragment injectLandingFragment(LandingFragment instance) {
      LandingFragment_MembersInjector.injectMViewModel(instance, landingViewModel());
      LandingFragment_MembersInjector.injectMInboxDetailViewModel(instance, inboxDetailViewModel());
      return instance;
    }

    /**
     * Only the navigation manager is set; no view model is involved.
     */
    private GlassesLandingFragment injectGlassesLandingFragment(GlassesLandingFragment instance) {
      GlassesLandingFragment_MembersInjector.injectMNavigationManager(instance, Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
      return instance;
    }

    private ScreenshotsFragment injectScreenshotsFragment(ScreenshotsFragment instance) {
      ScreenshotsFragment_MembersInjector.injectViewModel(instance, screenshotsViewModel());
      return instance;
    }

    /**
     * Only a permission view model is set on the support screen.
     */
    private SupportFragment injectSupportFragment(SupportFragment instance) {
      SupportFragment_MembersInjector.injectPermissionViewModel(instance, permissionViewModel());
      return instance;
    }

    /**
     * PrivatPayFragment's view model carries analytics, resources and user data.
     */
    private PrivatPayFragment injectPrivatPayFragment(PrivatPayFragment instance) {
      PrivatPayFragment_MembersInjector.injectViewModel(instance, privatPayViewModel());
      return instance;
    }

    /**
     * Sets the navigation manager and feedback on an existing FooBarViewModel; nothing is
     * constructed.
     */
    private FooBarViewModel injectFooBarViewModel(FooBarViewModel instance) {
      FooBarViewModel_MembersInjector.injectNavigationManager(instance, Preconditions.checkNotNullFromComponent(modelComponent.navigationManager()));
      FooBarViewModel_MembersInjector.injectMFeedback(instance, Preconditions.checkNotNullFromComponent(modelComponent.feedback()));
      return instance;
    }
  }
}
