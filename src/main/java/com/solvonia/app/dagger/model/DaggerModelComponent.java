/*
 * Wires the app's model layer with Dagger. A builder collects module instances, requires only the
 * app module and fills in defaults for the rest, then hands them all to a private component
 * implementation. That implementation sets up a graph of providers once, in initialize. Shared
 * services such as the data store, API service, auth service and error handling are wrapped in
 * DoubleCheck, so each is created once per component and then reused. The public accessors either
 * return those shared instances or build a new data model on every call from fresh data sources
 * that draw on the shared services.
 */
package com.solvonia.app.dagger.model;

import android.content.Context;

import com.google.gson.Gson;
import com.solvonia.app._refactored.common.presentation.retry.Retryer;
import com.solvonia.app.dagger.presentation.NavigationModule;
import com.solvonia.app.dagger.presentation.NavigationModule_ProvideNavigationManagerFactory;
import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.BasketDataModel;
import com.solvonia.app.model.domain.BasketDataModelImpl;
import com.solvonia.app.model.domain.BasketDataModelImpl_Factory;
import com.solvonia.app.model.domain.BestSeatsDataModel;
import com.solvonia.app.model.domain.CardDataModel;
import com.solvonia.app.model.domain.CardDataModel_Factory;
import com.solvonia.app.model.domain.FeedDataModel;
import com.solvonia.app.model.domain.FilterDataModel;
import com.solvonia.app.model.domain.MasterPassDataModel;
import com.solvonia.app.model.domain.MessageDataModel;
import com.solvonia.app.model.domain.MovieDataModel;
import com.solvonia.app.model.domain.PermissionDataModel;
import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.domain.PurchaseDataModel_Factory;
import com.solvonia.app.model.domain.TheatersDataModel;
import com.solvonia.app.model.domain.TicketsDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.model.repository.local.AuthService;
import com.solvonia.app.model.repository.local.DataStore;
import com.solvonia.app.model.repository.local.FilterService;
import com.solvonia.app.model.repository.local.PrefsDataStore;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.model.repository.remote.Api;
import com.solvonia.app.model.repository.remote.ApiErrorHandler;
import com.solvonia.app.model.repository.remote.ApiService;
import com.solvonia.app.model.repository.remote.ConnectionMonitor;
import com.solvonia.app.model.repository.remote.SalesForceService;
import com.solvonia.app.model.repository.remote.analytics.Analytics;
import com.solvonia.app.presentation.feedback.Feedback;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;
import com.solvonia.app.presentation.scene.moviedetails.screenshots.ScreenshotsDataModel;
import com.solvonia.app.presentation.utlis.TempUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds no state of its own; the private constructor means the only way to get a component is
 * through builder().
 */
public final class DaggerModelComponent {
  private DaggerModelComponent() {
  }

  /**
   * Each call returns an independent builder, and each built component keeps its own caches, so
   * two components never share cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build; each setter replaces any earlier value for that module
   * and returns the same builder so calls can be chained.
   */
  public static final class Builder {
    private AppModule appModule;

    private ConnectionModule connectionModule;

    private NavigationModule navigationModule;

    private SystemModule systemModule;

    private ApiModule apiModule;

    private AuthModule authModule;

    private DataModule dataModule;

    private DomainModule domainModule;

    private ErrorModule errorModule;

    private Builder() {
    }

    /**
     * checkNotNull throws a NullPointerException at once when given null, so a bad argument fails
     * here rather than at build time; every setter below does the same.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder connectionModule(ConnectionModule connectionModule) {
      this.connectionModule = Preconditions.checkNotNull(connectionModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder systemModule(SystemModule systemModule) {
      this.systemModule = Preconditions.checkNotNull(systemModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder domainModule(DomainModule domainModule) {
      this.domainModule = Preconditions.checkNotNull(domainModule);
      return this;
    }

    public Builder errorModule(ErrorModule errorModule) {
      this.errorModule = Preconditions.checkNotNull(errorModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule was never set, since it has no default. Every
     * other module still null is replaced by a new instance from its no-argument constructor, so a
     * second build() reuses the modules chosen by the first but creates a separate component with
     * separate caches.
     */
    public ModelComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (connectionModule == null) {
        this.connectionModule = new ConnectionModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (systemModule == null) {
        this.systemModule = new SystemModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (domainModule == null) {
        this.domainModule = new DomainModule();
      }
      if (errorModule == null) {
        this.errorModule = new ErrorModule();
      }
      return new ModelComponentImpl(appModule, connectionModule, navigationModule, systemModule, apiModule, authModule, dataModule, domainModule, errorModule);
    }
  }

  /**
   * Holds the provider graph for one built component; cached instances live in its provider
   * fields, so they are shared within one instance of this class, not across the whole process.
   */
  private static final class ModelComponentImpl implements ModelComponent {
    /**
     * Kept after construction because resources(), analytics() and several data model accessors
     * call AppModule methods directly on each request instead of going through a stored provider.
     */
    private final AppModule appModule;

    /**
     * Needed later by retryer(), which builds a Retryer on every call instead of caching one.
     */
    private final ErrorModule errorModule;

    /**
     * Used by the data source helpers below, which call DomainModule methods directly each time
     * they run.
     */
    private final DomainModule domainModule;

    private final ModelComponentImpl modelComponentImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize, so the first get creates the data store and every
     * later get returns that same instance.
     */
    private Provider<DataStore> provideDataStoreProvider;

    /**
     * Not cached: each get calls the AppModule context method again.
     */
    private Provider<Context> provideContextProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<NavigationManager> provideNavigationManagerProvider;

    private Provider<Feedback> provideFeedbackProvider;

    private Provider<TempUtils> provideTempUtilsProvider;

    private Provider<AuthService> provideAuthServiceProvider;

    /**
     * Not cached; each get asks AppModule again. Retrofit, the error handler and the API service
     * factories all capture this provider.
     */
    private Provider<ResourcesProvider> provideResourcesProvider;

    private Provider<Api> provideApiProvider;

    /**
     * Not cached itself, but the only provider here that uses it is the cached Api provider, which
     * calls get on it once, so Retrofit is built once per component.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ConnectionMonitor> provideConnectionMonitorProvider;

    private Provider<ErrorConsumer> provideErrorConsumerProvider;

    private Provider<ApiErrorHandler> provideApiErrorHandlerProvider;

    private Provider<ApiService> provideApiServiceProvider;

    private Provider<PrefsDataStore> providePrefsDataStoreProvider;

    /**
     * These purchase and card data source providers are not cached: each get makes a new source,
     * though every source wraps the cached services passed in below.
     */
    private Provider<PurchaseDataModel.RemoteDataSource> providePurchaseRemoteDataSourceProvider;

    private Provider<PurchaseDataModel.LocalDataSource> providePurchaseLocalDataSourceProvider;

    private Provider<PurchaseDataModel.AuthDataSource> providePurchaseAuthDataSourceProvider;

    private Provider<PurchaseDataModel.PrefsDataSource> providePurchasePrefsDataSourceProvider;

    private Provider<CardDataModel.AuthDataSource> provideCardAuthDataSourceProvider;

    private Provider<CardDataModel.RemoteDataSource> provideCardRemoteDataSourceProvider;

    private Provider<CardDataModel.LocalDataSource> provideCardLocalDataSourceProvider;

    private Provider<CardDataModel.PrefsDataSource> provideCardPrefsDataSourceProvider;

    /**
     * Uncached and passed into purchaseDataModelProvider, so each PurchaseDataModel built through
     * that provider gets its own CardDataModel.
     */
    private Provider<CardDataModel> cardDataModelProvider;

    private Provider<PurchaseDataModel> purchaseDataModelProvider;

    private Provider<BasketDataModelImpl> basketDataModelImplProvider;

    /**
     * Cached provider typed as the interface; basketDataModel() reads from it, so all callers of
     * one component get one basket.
     */
    private Provider<BasketDataModel> bindBasketDataModelProvider;

    private Provider<SalesForceService> provideInboxSalesForceServiceProvider;

    private Provider<FilterService> provideFilterServiceProvider;

    /**
     * Stores only the three modules that accessors use directly. The others are captured into
     * factories by initialize and not kept as fields.
     */
    private ModelComponentImpl(AppModule appModuleParam, ConnectionModule connectionModuleParam,
        NavigationModule navigationModuleParam, SystemModule systemModuleParam,
        ApiModule apiModuleParam, AuthModule authModuleParam, DataModule dataModuleParam,
        DomainModule domainModuleParam, ErrorModule errorModuleParam) {
      this.appModule = appModuleParam;
      this.domainModule = domainModuleParam;
      this.errorModule = errorModuleParam;
      initialize(appModuleParam, connectionModuleParam, navigationModuleParam, systemModuleParam, apiModuleParam, authModuleParam, dataModuleParam, domainModuleParam, errorModuleParam);

    }

    /**
     * Like every helper down to screenshotsLocalDataSource, builds a new data source on each call
     * by passing the shared, cached service to the matching DomainModule method; the sources are
     * never cached, only the services behind them.
     */
    private AuthDataModel.LocalDataSource authLocalDataSource() {
      return DomainModule_ProvideAuthLocalDataSourceFactory.provideAuthLocalDataSource(domainModule, provideAuthServiceProvider.get());
    }

    private AuthDataModel.RemoteDataSource authRemoteDataSource() {
      return DomainModule_ProvideAuthRemoteDataSourceFactory.provideAuthRemoteDataSource(domainModule, provideApiServiceProvider.get());
    }

    private AuthDataModel.PrefsDataSource authPrefsDataSource() {
      return DomainModule_ProvideAuthPrefsDataSourceFactory.provideAuthPrefsDataSource(domainModule, providePrefsDataStoreProvider.get());
    }

    private TheatersDataModel.PrefsDataSource theaterPrefsDataSource() {
      return DomainModule_ProvideTheaterPrefsDataSourceFactory.provideTheaterPrefsDataSource(domainModule, providePrefsDataStoreProvider.get());
    }

    private TheatersDataModel.LocalDataSource theaterLocalDataSource() {
      return DomainModule_ProvideTheaterLocalDataSourceFactory.provideTheaterLocalDataSource(domainModule, provideDataStoreProvider.get());
    }

    private TheatersDataModel.RemoteDataSource theaterRemoteDataSource() {
      return DomainModule_ProvideTheaterRemoteDataSourceFactory.provideTheaterRemoteDataSource(domainModule, provideApiServiceProvider.get());
    }

    private UserDataModel.LocalDataSource userLocalDataSource() {
      return DomainModule_ProvideUserLocalDataSourceFactory.provideUserLocalDataSource(domainModule, provideDataStoreProvider.get());
    }

    private UserDataModel.RemoteDataSource userRemoteDataSource() {
      return DomainModule_ProvideUserRemoteDataSourceFactory.provideUserRemoteDataSource(domainModule, provideApiServiceProvider.get());
    }

    private MovieDataModel.LocalDataSource movieLocalDataSource() {
      return DomainModule_ProvideMovieLocalDataSourceFactory.provideMovieLocalDataSource(domainModule, provideDataStoreProvider.get());
    }

    private MovieDataModel.RemoteDataSource movieRemoteDataSource() {
      return DomainModule_ProvideMovieRemoteDataSourceFactory.provideMovieRemoteDataSource(domainModule, provideApiServiceProvider.get());
    }

    private FeedDataModel.LocalDataSource feedLocalDataSource() {
      return DomainModule_ProvideFeedLocalDataSourceFactory.provideFeedLocalDataSource(domainModule, provideDataStoreProvider.get());
    }

    private FeedDataModel.RemoteDataSource feedRemoteDataSource() {
      return DomainModule_ProvideFeedRemoteDataSourceFactory.provideFeedRemoteDataSource(domainModule, provideApiServiceProvider.get());
    }

    private FeedDataModel.PrefsDataStore feedPrefsDataStore() {
      return DomainModule_ProvideFeedPrefsDataSourceFactory.provideFeedPrefsDataSource(domainModule, providePrefsDataStoreProvider.get());
    }

    private BestSeatsDataModel.RemoteDataSource bestSeatsRemoteDataSource() {
      return DomainModule_ProvideBestSeatsDataModelRemoteDataSourceFactory.provideBestSeatsDataModelRemoteDataSource(domainModule, provideApiServiceProvider.get());
    }

    private TicketsDataModel.LocalDataSource ticketsLocalDataSource() {
      return DomainModule_ProvideTicketsLocalDataSourceFactory.provideTicketsLocalDataSource(domainModule, provideDataStoreProvider.get());
    }

    private TicketsDataModel.RemoteDataSource ticketsRemoteDataSource() {
      return DomainModule_ProvideTicketsRemoteDataSourceFactory.provideTicketsRemoteDataSource(domainModule, provideApiServiceProvider.get());
    }

    /**
     * Builds the same kind of source as providePurchaseRemoteDataSourceProvider; this method
     * serves purchaseDataModel(), while the provider serves the purchase model inside the basket
     * chain.
     */
    private PurchaseDataModel.RemoteDataSource purchaseRemoteDataSource() {
      return DomainModule_ProvidePurchaseRemoteDataSourceFactory.providePurchaseRemoteDataSource(domainModule, provideApiServiceProvider.get());
    }

    private PurchaseDataModel.LocalDataSource purchaseLocalDataSource() {
      return DomainModule_ProvidePurchaseLocalDataSourceFactory.providePurchaseLocalDataSource(domainModule, provideDataStoreProvider.get());
    }

    private PurchaseDataModel.AuthDataSource purchaseAuthDataSource() {
      return DomainModule_ProvidePurchaseAuthDataSourceFactory.providePurchaseAuthDataSource(domainModule, provideAuthServiceProvider.get());
    }

    private PurchaseDataModel.PrefsDataSource purchasePrefsDataSource() {
      return DomainModule_ProvidePurchasePrefsDataSourceFactory.providePurchasePrefsDataSource(domainModule, providePrefsDataStoreProvider.get());
    }

    private CardDataModel.AuthDataSource cardAuthDataSource() {
      return DomainModule_ProvideCardAuthDataSourceFactory.provideCardAuthDataSource(domainModule, provideAuthServiceProvider.get());
    }

    private CardDataModel.RemoteDataSource cardRemoteDataSource() {
      return DomainModule_ProvideCardRemoteDataSourceFactory.provideCardRemoteDataSource(domainModule, provideApiServiceProvider.get());
    }

    private CardDataModel.LocalDataSource cardLocalDataSource() {
      return DomainModule_ProvideCardLocalDataSourceFactory.provideCardLocalDataSource(domainModule, provideDataStoreProvider.get());
    }

    private CardDataModel.PrefsDataSource cardPrefsDataSource() {
      return DomainModule_ProvideCardPrefsDataSourceFactory.provideCardPrefsDataSource(domainModule, providePrefsDataStoreProvider.get());
    }

    private MasterPassDataModel.RemoteDataSource masterPassRemoteDataSource() {
      return DomainModule_ProvideMasterPassRemoteSourceFactory.provideMasterPassRemoteSource(domainModule, provideApiServiceProvider.get());
    }

    private MasterPassDataModel.LocalDataSource masterPassLocalDataSource() {
      // Unlike most local sources, this one is built from the auth service rather than the data
      // store.
      return DomainModule_ProvideMasterPassLocalSourceFactory.provideMasterPassLocalSource(domainModule, provideAuthServiceProvider.get());
    }

    private MessageDataModel.LocalDataSource messageLocalDataSource() {
      // Both message sources, local and remote, are built over the one cached SalesForceService.
      return DomainModule_ProvidesMessageLocalDataSourceFactory.providesMessageLocalDataSource(domainModule, provideInboxSalesForceServiceProvider.get());
    }

    private MessageDataModel.RemoteDataSource messageRemoteDataSource() {
      return DomainModule_ProvideMessageRemoteDataSourceFactory.provideMessageRemoteDataSource(domainModule, provideInboxSalesForceServiceProvider.get());
    }

    private MessageDataModel.PrefsDataSource messagePrefsDataSource() {
      return DomainModule_ProvideMessagePrefsDataSourceFactory.provideMessagePrefsDataSource(domainModule, providePrefsDataStoreProvider.get());
    }

    private FilterDataModel.LocalDataSource filterLocalDataSource() {
      // Backed by the cached FilterService, so every FilterDataModel reads the same filter
      // storage.
      return DomainModule_ProvideFilterLocalDataSourceFactory.provideFilterLocalDataSource(domainModule, provideFilterServiceProvider.get());
    }

    private PermissionDataModel.PrefsDataSource permissionPrefsDataSource() {
      return DomainModule_ProvidePermissionPreferancesFactory.providePermissionPreferances(domainModule, providePrefsDataStoreProvider.get());
    }

    private Analytics.RemoteDataSource analyticsRemoteDataSource() {
      return DomainModule_ProvideAnalyticsRemoteDataSourceFactory.provideAnalyticsRemoteDataSource(domainModule, provideApiServiceProvider.get());
    }

    private ScreenshotsDataModel.LocalDataSource screenshotsLocalDataSource() {
      return DomainModule_ProvideScreenshotsDataModelLocalDataSourceFactory.provideScreenshotsDataModelLocalDataSource(domainModule, provideDataStoreProvider.get());
    }

    /**
     * Order matters: each factory captures the provider objects passed to it at create time, so a
     * field must be assigned before any later line passes it on. Moving the Retrofit assignment
     * below the Api line, for example, would give the Api factory a null provider. Nothing is
     * constructed here; module methods run only when a provider's get is first called.
     */
    private void initialize(final AppModule appModuleParam,
        final ConnectionModule connectionModuleParam, final NavigationModule navigationModuleParam,
        final SystemModule systemModuleParam, final ApiModule apiModuleParam,
        final AuthModule authModuleParam, final DataModule dataModuleParam,
        final DomainModule domainModuleParam, final ErrorModule errorModuleParam) {
      this.provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam);
      // The data store depends on context, so the context provider is assigned first.
      this.provideDataStoreProvider = DoubleCheck.provider(DataModule_ProvideDataStoreFactory.create(dataModuleParam, provideContextProvider));
      // Gson, navigation, feedback and temp utils take no other providers, so their place in the
      // sequence is free.
      this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
      this.provideNavigationManagerProvider = DoubleCheck.provider(NavigationModule_ProvideNavigationManagerFactory.create(navigationModuleParam));
      this.provideFeedbackProvider = DoubleCheck.provider(SystemModule_ProvideFeedbackFactory.create(systemModuleParam));
      this.provideTempUtilsProvider = DoubleCheck.provider(SystemModule_ProvideTempUtilsFactory.create(systemModuleParam));
      // The auth service is cached because the error consumer, purchase, card, auth and MasterPass
      // sources all read it and should see one instance.
      this.provideAuthServiceProvider = DoubleCheck.provider(AuthModule_ProvideAuthServiceFactory.create(authModuleParam, provideContextProvider));
      this.provideResourcesProvider = AppModule_ProvideResourcesProviderFactory.create(appModuleParam);
      this.provideRetrofitProvider = ApiModule_ProvideRetrofitFactory.create(apiModuleParam, provideResourcesProvider);
      // The Api factory captures the Retrofit provider assigned on the line before.
      this.provideApiProvider = DoubleCheck.provider(ApiModule_ProvideApiFactory.create(apiModuleParam, this.provideRetrofitProvider));
      this.provideConnectionMonitorProvider = DoubleCheck.provider(ConnectionModule_ProvideConnectionMonitorFactory.create(connectionModuleParam));
      // The error consumer depends on the auth service, so that provider must already be set.
      this.provideErrorConsumerProvider = DoubleCheck.provider(ErrorModule_ProvideErrorConsumerFactory.create(errorModuleParam, provideAuthServiceProvider));
      // The error handler needs resources, the connection monitor and the error consumer, all
      // assigned above; being cached, it is the same object apiErrorHandler() returns.
      this.provideApiErrorHandlerProvider = DoubleCheck.provider(ApiModule_ProvideApiErrorHandlerFactory.create(apiModuleParam, provideResourcesProvider, provideConnectionMonitorProvider, provideErrorConsumerProvider));
      // The API service captures the cached Api, resources, the cached error handler and context,
      // so it holds the same error handler instance callers get from apiErrorHandler().
      this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(apiModuleParam, provideApiProvider, provideResourcesProvider, provideApiErrorHandlerProvider, provideContextProvider));
      this.providePrefsDataStoreProvider = DoubleCheck.provider(DataModule_ProvidePrefsDataStoreFactory.create(dataModuleParam, provideContextProvider));
      this.providePurchaseRemoteDataSourceProvider = DomainModule_ProvidePurchaseRemoteDataSourceFactory.create(domainModuleParam, provideApiServiceProvider);
      this.providePurchaseLocalDataSourceProvider = DomainModule_ProvidePurchaseLocalDataSourceFactory.create(domainModuleParam, provideDataStoreProvider);
      this.providePurchaseAuthDataSourceProvider = DomainModule_ProvidePurchaseAuthDataSourceFactory.create(domainModuleParam, provideAuthServiceProvider);
      this.providePurchasePrefsDataSourceProvider = DomainModule_ProvidePurchasePrefsDataSourceFactory.create(domainModuleParam, providePrefsDataStoreProvider);
      this.provideCardAuthDataSourceProvider = DomainModule_ProvideCardAuthDataSourceFactory.create(domainModuleParam, provideAuthServiceProvider);
      this.provideCardRemoteDataSourceProvider = DomainModule_ProvideCardRemoteDataSourceFactory.create(domainModuleParam, provideApiServiceProvider);
      this.provideCardLocalDataSourceProvider = DomainModule_ProvideCardLocalDataSourceFactory.create(domainModuleParam, provideDataStoreProvider);
      this.provideCardPrefsDataSourceProvider = DomainModule_ProvideCardPrefsDataSourceFactory.create(domainModuleParam, providePrefsDataStoreProvider);
      // The card and purchase model providers are uncached factories over uncached source
      // providers, so each get builds a complete new model and new sources.
      this.cardDataModelProvider = CardDataModel_Factory.create(provideCardAuthDataSourceProvider, provideCardRemoteDataSourceProvider, provideCardLocalDataSourceProvider, provideCardPrefsDataSourceProvider, provideResourcesProvider);
      this.purchaseDataModelProvider = PurchaseDataModel_Factory.create(providePurchaseRemoteDataSourceProvider, providePurchaseLocalDataSourceProvider, providePurchaseAuthDataSourceProvider, providePurchasePrefsDataSourceProvider, cardDataModelProvider, provideResourcesProvider);
      // Builds BasketDataModelImpl from the cached navigation manager and temp utils and the
      // purchase model provider chain above.
      this.basketDataModelImplProvider = BasketDataModelImpl_Factory.create(provideNavigationManagerProvider, purchaseDataModelProvider, provideTempUtilsProvider);
      // The raw Provider cast lets the implementation provider be used as a BasketDataModel
      // provider; DoubleCheck then makes the basket a single instance per component.
      this.bindBasketDataModelProvider = DoubleCheck.provider((Provider) basketDataModelImplProvider);
      // Cached, so the message local and remote sources share one SalesForceService.
      this.provideInboxSalesForceServiceProvider = DoubleCheck.provider(DataModule_ProvideInboxSalesForceServiceFactory.create(dataModuleParam, provideContextProvider));
      this.provideFilterServiceProvider = DoubleCheck.provider(DataModule_ProvideFilterServiceFactory.create(dataModuleParam));
    }

    @Override
    public DataStore dataStore() {
      return provideDataStoreProvider.get();
    }

    @Override
    public ResourcesProvider resources() {
      // Calls the module directly on each request instead of using provideResourcesProvider;
      // neither path caches.
      return AppModule_ProvideResourcesProviderFactory.provideResourcesProvider(appModule);
    }

    @Override
    public Gson gson() {
      return provideGsonProvider.get();
    }

    @Override
    public NavigationManager navigationManager() {
      return provideNavigationManagerProvider.get();
    }

    @Override
    public Feedback feedback() {
      return provideFeedbackProvider.get();
    }

    @Override
    public TempUtils tempUtils() {
      return provideTempUtilsProvider.get();
    }

    @Override
    public AuthDataModel authDataModel() {
      // Returns a new AuthDataModel on every call, made from fresh sources over the shared auth
      // service, API service and prefs store; any state shared between callers lives only in those
      // services.
      return new AuthDataModel(authLocalDataSource(), authRemoteDataSource(), authPrefsDataSource());
    }

    @Override
    public TheatersDataModel theatersDataModel() {
      return new TheatersDataModel(theaterPrefsDataSource(), theaterLocalDataSource(), theaterRemoteDataSource());
    }

    @Override
    public UserDataModel userDataModel() {
      // Also gets its own auth local source, so the user model reads the same cached auth service
      // as authDataModel().
      return new UserDataModel(AppModule_ProvideResourcesProviderFactory.provideResourcesProvider(appModule), userLocalDataSource(), authLocalDataSource(), userRemoteDataSource());
    }

    @Override
    public MovieDataModel movieDataModel() {
      return new MovieDataModel(AppModule_ProvideResourcesProviderFactory.provideResourcesProvider(appModule), movieLocalDataSource(), authLocalDataSource(), movieRemoteDataSource());
    }

    @Override
    public FeedDataModel feedDataModel() {
      return new FeedDataModel(feedLocalDataSource(), feedRemoteDataSource(), authLocalDataSource(), feedPrefsDataStore(), AppModule_ProvideResourcesProviderFactory.provideResourcesProvider(appModule));
    }

    @Override
    public BestSeatsDataModel bestSeatsDataModel() {
      return new BestSeatsDataModel(bestSeatsRemoteDataSource());
    }

    @Override
    public TicketsDataModel ticketsDataModel() {
      // Creates its own new FeedDataModel through feedDataModel(), so a tickets model never shares
      // a feed model with other callers.
      return new TicketsDataModel(ticketsLocalDataSource(), ticketsRemoteDataSource(), feedDataModel());
    }

    @Override
    public PurchaseDataModel purchaseDataModel() {
      // Each call also builds a new CardDataModel, separate from any card model a caller gets from
      // cardDataModel().
      return new PurchaseDataModel(purchaseRemoteDataSource(), purchaseLocalDataSource(), purchaseAuthDataSource(), purchasePrefsDataSource(), cardDataModel(), AppModule_ProvideResourcesProviderFactory.provideResourcesProvider(appModule));
    }

    @Override
    public CardDataModel cardDataModel() {
      return new CardDataModel(cardAuthDataSource(), cardRemoteDataSource(), cardLocalDataSource(), cardPrefsDataSource(), AppModule_ProvideResourcesProviderFactory.provideResourcesProvider(appModule));
    }

    @Override
    public MasterPassDataModel masterPassDataModel() {
      return new MasterPassDataModel(masterPassRemoteDataSource(), masterPassLocalDataSource(), AppModule_ProvideResourcesProviderFactory.provideResourcesProvider(appModule));
    }

    @Override
    public ConnectionMonitor connectionMonitor() {
      return provideConnectionMonitorProvider.get();
    }

    @Override
    public BasketDataModel basketDataModel() {
      // Unlike the other data model accessors, returns the same basket on every call because its
      // provider is cached.
      return bindBasketDataModelProvider.get();
    }

    @Override
    public ErrorConsumer errorConsumer() {
      return provideErrorConsumerProvider.get();
    }

    @Override
    public Retryer retryer() {
      // Builds a new Retryer on every call, each one around the single cached connection monitor.
      return ErrorModule_ProvideRetryerFactory.provideRetryer(errorModule, provideConnectionMonitorProvider.get());
    }

    @Override
    public ApiErrorHandler apiErrorHandler() {
      return provideApiErrorHandlerProvider.get();
    }

    @Override
    public MessageDataModel messageDataModel() {
      return new MessageDataModel(messageLocalDataSource(), messageRemoteDataSource(), messagePrefsDataSource());
    }

    @Override
    public FilterDataModel filterDataModel() {
      return new FilterDataModel(filterLocalDataSource());
    }

    @Override
    public PermissionDataModel permissionDataModel() {
      return new PermissionDataModel(permissionPrefsDataSource());
    }

    @Override
    public Analytics analytics() {
      // Returns a new Analytics per call; the context comes straight from AppModule rather than
      // from the stored context provider.
      return new Analytics(analyticsRemoteDataSource(), AppModule_ProvideContextFactory.provideContext(appModule));
    }

    @Override
    public ScreenshotsDataModel screenshotsDataModel() {
      // Returns a new model on every call, over a fresh local source built on the cached data
      // store.
      return new ScreenshotsDataModel(screenshotsLocalDataSource());
    }
  }
}
