/*
 * Fills the viewModel field of a FavoritePushFragment from a Dagger Provider. Each call to
 * injectMembers pulls one FavoritePushViewModel from the provider and hands it to the static
 * injectViewModel. A caller that already holds a view model can call injectViewModel directly and
 * skip the provider.
 */
package com.solvonia.app.presentation.scene.favorite_movies.push_settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritePushFragment_MembersInjector implements MembersInjector<FavoritePushFragment> {
  private final Provider<FavoritePushViewModel> viewModelProvider;

  public FavoritePushFragment_MembersInjector(Provider<FavoritePushViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FavoritePushFragment> create(
      Provider<FavoritePushViewModel> viewModelProvider) {
    return new FavoritePushFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(FavoritePushFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(FavoritePushFragment instance,
      FavoritePushViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
