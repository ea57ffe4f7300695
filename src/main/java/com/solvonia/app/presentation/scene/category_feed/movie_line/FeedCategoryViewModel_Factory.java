/*
 * Builds FeedCategoryViewModel objects from nine Dagger providers: the auth, feed, movie, filter
 * and tickets data models, navigation, a resources provider, an error consumer and a feedback
 * object. The constructor and create only keep the providers. get() resolves all nine and passes
 * them to newInstance, the single call site of the view model constructor. Adding or removing a
 * dependency means changing the fields, the constructor, create, get() and newInstance together,
 * keeping the same order in each.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.FeedDataModel;
import com.solvonia.app.model.domain.FilterDataModel;
import com.solvonia.app.model.domain.MovieDataModel;
import com.solvonia.app.model.domain.TicketsDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.feedback.Feedback;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedCategoryViewModel_Factory implements Factory<FeedCategoryViewModel> {
  private final Provider<AuthDataModel> authDataModelProvider;

  private final Provider<FeedDataModel> feedDataModelProvider;

  private final Provider<MovieDataModel> movieDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix. It holds the provider of
   * ResourcesProvider objects, not a ResourcesProvider itself.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  private final Provider<FilterDataModel> filterDataModelProvider;

  private final Provider<TicketsDataModel> ticketsDataModelProvider;

  private final Provider<Feedback> mFeedbackProvider;

  public FeedCategoryViewModel_Factory(
      Provider<AuthDataModel> authDataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider,
      Provider<MovieDataModel> movieDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider,
      Provider<FilterDataModel> filterDataModelProvider,
      Provider<TicketsDataModel> ticketsDataModelProvider,
      Provider<Feedback> mFeedbackProvider) {
    this.authDataModelProvider = authDataModelProvider;
    this.feedDataModelProvider = feedDataModelProvider;
    this.movieDataModelProvider = movieDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
    this.filterDataModelProvider = filterDataModelProvider;
    this.ticketsDataModelProvider = ticketsDataModelProvider;
    this.mFeedbackProvider = mFeedbackProvider;
  }

  @Override
  public FeedCategoryViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried from auth to feedback in
    // parameter order. Each get() call queries all nine again, and one that throws aborts the call
    // before the rest are asked.
    return newInstance(authDataModelProvider.get(), feedDataModelProvider.get(), movieDataModelProvider.get(), navigationManagerProvider.get(), resourcesProvider.get(), errorConsumerProvider.get(), filterDataModelProvider.get(), ticketsDataModelProvider.get(), mFeedbackProvider.get());
  }

  public static FeedCategoryViewModel_Factory create(
      Provider<AuthDataModel> authDataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider,
      Provider<MovieDataModel> movieDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider,
      Provider<FilterDataModel> filterDataModelProvider,
      Provider<TicketsDataModel> ticketsDataModelProvider,
      Provider<Feedback> mFeedbackProvider) {
    // This static entry point does the same as the public constructor and returns the concrete
    // factory type.
    return new FeedCategoryViewModel_Factory(authDataModelProvider, feedDataModelProvider, movieDataModelProvider, navigationManagerProvider, resourcesProvider, errorConsumerProvider, filterDataModelProvider, ticketsDataModelProvider, mFeedbackProvider);
  }

  public static FeedCategoryViewModel newInstance(AuthDataModel authDataModel,
      FeedDataModel feedDataModel, MovieDataModel movieDataModel,
      NavigationManager navigationManager, ResourcesProvider resourcesProvider,
      ErrorConsumer errorConsumer, FilterDataModel filterDataModel,
      TicketsDataModel ticketsDataModel, Feedback mFeedback) {
    // Forwards the dependencies unchanged, in the same order as the FeedCategoryViewModel
    // constructor's parameters.
    return new FeedCategoryViewModel(authDataModel, feedDataModel, movieDataModel, navigationManager, resourcesProvider, errorConsumer, filterDataModel, ticketsDataModel, mFeedback);
  }
}
