/*
 * Builds AllSessionsViewModel objects from five dependencies. The constructor keeps a provider for
 * each. get fetches one value from each provider and passes them to newInstance, which calls the
 * view model constructor. create is a static form of the constructor.
 */
package com.solvonia.app.presentation.scene.moviedetails.all_sessions;

import com.solvonia.app.model.domain.FeedDataModel;
import com.solvonia.app.model.domain.MovieDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllSessionsViewModel_Factory implements Factory<AllSessionsViewModel> {
  private final Provider<MovieDataModel> movieDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * Spelled resoursesProvider here but fed into the resourcesProvider parameter of newInstance; it
   * is the third argument in every list.
   */
  private final Provider<ResourcesProvider> resoursesProvider;

  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<FeedDataModel> feedDataModelProvider;

  /**
   * Only stores the providers; nothing is fetched until get runs.
   */
  public AllSessionsViewModel_Factory(Provider<MovieDataModel> movieDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resoursesProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider) {
    this.movieDataModelProvider = movieDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.resoursesProvider = resoursesProvider;
    this.userDataModelProvider = userDataModelProvider;
    this.feedDataModelProvider = feedDataModelProvider;
  }

  @Override
  public AllSessionsViewModel get() {
    // Each call fetches all five values again and creates a new view model. Providers are read
    // left to right, so a failure in userDataModelProvider leaves the first three values fetched
    // and unused.
    return newInstance(movieDataModelProvider.get(), navigationManagerProvider.get(), resoursesProvider.get(), userDataModelProvider.get(), feedDataModelProvider.get());
  }

  public static AllSessionsViewModel_Factory create(
      Provider<MovieDataModel> movieDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resoursesProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider) {
    return new AllSessionsViewModel_Factory(movieDataModelProvider, navigationManagerProvider, resoursesProvider, userDataModelProvider, feedDataModelProvider);
  }

  /**
   * The five parameter types all differ, so an argument out of order is a compile error.
   */
  public static AllSessionsViewModel newInstance(MovieDataModel movieDataModel,
      NavigationManager navigationManager, ResourcesProvider resourcesProvider,
      UserDataModel userDataModel, FeedDataModel feedDataModel) {
    return new AllSessionsViewModel(movieDataModel, navigationManager, resourcesProvider, userDataModel, feedDataModel);
  }
}
