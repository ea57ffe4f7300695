/*
 * Fills the two injectable fields of a FeedSearchFragment from providers supplied at construction
 * or through create. injectMembers pulls one value from each provider and hands it to a static
 * setter that assigns the field directly, so the fragment's viewModel and navigationManager fields
 * must be visible from this package.
 */
package com.solvonia.app.presentation.scene.category_feed.search;

import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedSearchFragment_MembersInjector implements MembersInjector<FeedSearchFragment> {
  private final Provider<FeedSearchViewModel> viewModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public FeedSearchFragment_MembersInjector(Provider<FeedSearchViewModel> viewModelProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<FeedSearchFragment> create(
      Provider<FeedSearchViewModel> viewModelProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new FeedSearchFragment_MembersInjector(viewModelProvider, navigationManagerProvider);
  }

  @Override
  public void injectMembers(FeedSearchFragment instance) {
    // The view model is set before the navigation manager; whether each get returns a new or
    // shared object depends on how its provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  public static void injectViewModel(FeedSearchFragment instance, FeedSearchViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigationManager(FeedSearchFragment instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
