/*
 * Builds FavoritePushViewModel instances for Dagger. On each call, get asks the stored
 * NavigationManager provider for a value and passes it to newInstance, which runs the view model
 * constructor. create is the static entry that wraps a provider in a factory, while newInstance
 * alone skips providers entirely.
 */
package com.solvonia.app.presentation.scene.favorite_movies.push_settings;

import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritePushViewModel_Factory implements Factory<FavoritePushViewModel> {
  private final Provider<NavigationManager> navigationManagerProvider;

  public FavoritePushViewModel_Factory(Provider<NavigationManager> navigationManagerProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public FavoritePushViewModel get() {
    return newInstance(navigationManagerProvider.get());
  }

  public static FavoritePushViewModel_Factory create(
      Provider<NavigationManager> navigationManagerProvider) {
    return new FavoritePushViewModel_Factory(navigationManagerProvider);
  }

  public static FavoritePushViewModel newInstance(NavigationManager navigationManager) {
    return new FavoritePushViewModel(navigationManager);
  }
}
