/*
 * Builds ShareViewModel instances for Dagger from a single NavigationManager provider: get fetches
 * the manager and passes it to newInstance, which calls the ShareViewModel constructor, while
 * create wraps the factory constructor.
 */
package com.solvonia.app.presentation.scene.share;

import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  private final Provider<NavigationManager> navigationManagerProvider;

  public ShareViewModel_Factory(Provider<NavigationManager> navigationManagerProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public ShareViewModel get() {
    // Each call asks the provider again and returns a new view model.
    return newInstance(navigationManagerProvider.get());
  }

  public static ShareViewModel_Factory create(
      Provider<NavigationManager> navigationManagerProvider) {
    return new ShareViewModel_Factory(navigationManagerProvider);
  }

  public static ShareViewModel newInstance(NavigationManager navigationManager) {
    return new ShareViewModel(navigationManager);
  }
}
