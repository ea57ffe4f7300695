/*
 * create builds the injector around a NavigationManager provider. injectMembers takes one value
 * from that provider for each BlurFragment and hands it to the static injectNavigationManager,
 * which does the assignment.
 */
package com.solvonia.app.presentation.base.view;

import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BlurFragment.navigationManager by direct assignment, so the field must not become private.
 */
public final class BlurFragment_MembersInjector implements MembersInjector<BlurFragment> {
  /**
   * Kept for the injector's lifetime. Whether get returns a fresh or a shared NavigationManager
   * depends on the provider's binding.
   */
  private final Provider<NavigationManager> navigationManagerProvider;

  public BlurFragment_MembersInjector(Provider<NavigationManager> navigationManagerProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<BlurFragment> create(
      Provider<NavigationManager> navigationManagerProvider) {
    return new BlurFragment_MembersInjector(navigationManagerProvider);
  }

  @Override
  public void injectMembers(BlurFragment instance) {
    // Each injection resolves the provider once.
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  /**
   * Static, so the value can be set without an injector instance.
   */
  public static void injectNavigationManager(BlurFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
