/*
 * Supplies FavoriteMoviesViewModel objects for Dagger from five providers: movie and auth data
 * models, a navigation manager, a resources provider and an error consumer. get resolves every
 * provider and forwards the results to newInstance, which calls the constructor in the same order;
 * create builds a factory around the same providers.
 */
package com.solvonia.app.presentation.scene.favorite_movies;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.MovieDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteMoviesViewModel_Factory implements Factory<FavoriteMoviesViewModel> {
  private final Provider<MovieDataModel> movieDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<AuthDataModel> authDataModelProvider;

  /**
   * This field's name matches the constructor parameter, so the assignment below needs this to
   * reach the field rather than the parameter.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public FavoriteMoviesViewModel_Factory(Provider<MovieDataModel> movieDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.movieDataModelProvider = movieDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.authDataModelProvider = authDataModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public FavoriteMoviesViewModel get() {
    // Provider order matches the constructor: movie data, navigation, auth, resources, then error
    // consumer; a fresh view model is built on each call.
    return newInstance(movieDataModelProvider.get(), navigationManagerProvider.get(), authDataModelProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
  }

  public static FavoriteMoviesViewModel_Factory create(
      Provider<MovieDataModel> movieDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new FavoriteMoviesViewModel_Factory(movieDataModelProvider, navigationManagerProvider, authDataModelProvider, resourcesProvider, errorConsumerProvider);
  }

  /**
   * Usable directly when all five objects are already in hand, skipping the providers.
   */
  public static FavoriteMoviesViewModel newInstance(MovieDataModel movieDataModel,
      NavigationManager navigationManager, AuthDataModel authDataModel,
      ResourcesProvider resourcesProvider, ErrorConsumer errorConsumer) {
    return new FavoriteMoviesViewModel(movieDataModel, navigationManager, authDataModel, resourcesProvider, errorConsumer);
  }
}
