/*
 * Sets the viewModel field of a ShareFragment to a FavoritePushViewModel taken from the stored
 * provider; injectMembers fetches the value and injectViewModel assigns it, and create builds the
 * injector around one provider.
 */
package com.solvonia.app.presentation.scene.share;

import com.solvonia.app.presentation.scene.favorite_movies.push_settings.FavoritePushViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFragment_MembersInjector implements MembersInjector<ShareFragment> {
  private final Provider<FavoritePushViewModel> viewModelProvider;

  public ShareFragment_MembersInjector(Provider<FavoritePushViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ShareFragment> create(
      Provider<FavoritePushViewModel> viewModelProvider) {
    return new ShareFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ShareFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ShareFragment instance,
      FavoritePushViewModel viewModel) {
    // The assignment is direct, so the field must stay non-private and be typed to accept a
    // FavoritePushViewModel.
    instance.viewModel = viewModel;
  }
}
