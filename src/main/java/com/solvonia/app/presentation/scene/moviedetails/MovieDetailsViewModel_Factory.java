/*
 * Assembles MovieDetailsViewModel objects from ten dependencies. The constructor keeps one
 * provider per dependency. get asks every provider for a value and passes the ten results to
 * newInstance, which calls the view model constructor in the same order. create is a static form
 * of the constructor, and newInstance can be called on its own when the caller already has the
 * dependency objects rather than providers.
 */
package com.solvonia.app.presentation.scene.moviedetails;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.FeedDataModel;
import com.solvonia.app.model.domain.FilterDataModel;
import com.solvonia.app.model.domain.MovieDataModel;
import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.feedback.Feedback;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieDetailsViewModel_Factory implements Factory<MovieDetailsViewModel> {
  /**
   * Each provider field is read only in get; field order matches the parameter order of the
   * constructor, create and newInstance.
   */
  private final Provider<MovieDataModel> movieDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<FeedDataModel> feedDataModelProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  private final Provider<FilterDataModel> filterDataModelProvider;

  private final Provider<PurchaseDataModel> purchaseDataModelProvider;

  /**
   * Yields an AuthDataModel that newInstance receives under the name authDataModel, just as
   * mFeedbackProvider feeds the feedback parameter.
   */
  private final Provider<AuthDataModel> authDataSourceProvider;

  private final Provider<Feedback> mFeedbackProvider;

  /**
   * Only stores the providers, so no dependency is built until get runs; a null provider is not
   * caught here and fails later in get with NullPointerException.
   */
  public MovieDetailsViewModel_Factory(Provider<MovieDataModel> movieDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider,
      Provider<FilterDataModel> filterDataModelProvider,
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<AuthDataModel> authDataSourceProvider, Provider<Feedback> mFeedbackProvider) {
    this.movieDataModelProvider = movieDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.userDataModelProvider = userDataModelProvider;
    this.feedDataModelProvider = feedDataModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
    this.filterDataModelProvider = filterDataModelProvider;
    this.purchaseDataModelProvider = purchaseDataModelProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.mFeedbackProvider = mFeedbackProvider;
  }

  @Override
  public MovieDetailsViewModel get() {
    // Every call asks all ten providers again and builds a fresh view model, so two calls give two
    // view models. Whether dependencies are shared depends on each provider's binding. Arguments
    // are read left to right, so if resourcesProvider (the fifth) throws, the first four have
    // already been fetched and no view model is made.
    return newInstance(movieDataModelProvider.get(), navigationManagerProvider.get(), userDataModelProvider.get(), feedDataModelProvider.get(), resourcesProvider.get(), errorConsumerProvider.get(), filterDataModelProvider.get(), purchaseDataModelProvider.get(), authDataSourceProvider.get(), mFeedbackProvider.get());
  }

  /**
   * Returns a new factory on each call, holding the same ten providers in the same order.
   */
  public static MovieDetailsViewModel_Factory create(
      Provider<MovieDataModel> movieDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider,
      Provider<FilterDataModel> filterDataModelProvider,
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<AuthDataModel> authDataSourceProvider, Provider<Feedback> mFeedbackProvider) {
    return new MovieDetailsViewModel_Factory(movieDataModelProvider, navigationManagerProvider, userDataModelProvider, feedDataModelProvider, resourcesProvider, errorConsumerProvider, filterDataModelProvider, purchaseDataModelProvider, authDataSourceProvider, mFeedbackProvider);
  }

  /**
   * All ten parameter types differ, so passing arguments in another order fails to compile instead
   * of mixing up dependencies.
   */
  public static MovieDetailsViewModel newInstance(MovieDataModel movieDataModel,
      NavigationManager navigationManager, UserDataModel userDataModel,
      FeedDataModel feedDataModel, ResourcesProvider resourcesProvider,
      ErrorConsumer errorConsumer, FilterDataModel filterDataModel,
      PurchaseDataModel purchaseDataModel, AuthDataModel authDataModel, Feedback feedback) {
    return new MovieDetailsViewModel(movieDataModel, navigationManager, userDataModel, feedDataModel, resourcesProvider, errorConsumer, filterDataModel, purchaseDataModel, authDataModel, feedback);
  }
}
