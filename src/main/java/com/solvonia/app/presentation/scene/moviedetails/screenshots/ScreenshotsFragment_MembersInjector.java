/*
 * Puts a ScreenshotsViewModel into the viewModel field of an existing ScreenshotsFragment.
 * injectMembers gets one view model from the provider and passes it to injectViewModel.
 */
package com.solvonia.app.presentation.scene.moviedetails.screenshots;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenshotsFragment_MembersInjector implements MembersInjector<ScreenshotsFragment> {
  private final Provider<ScreenshotsViewModel> viewModelProvider;

  public ScreenshotsFragment_MembersInjector(
      Provider<ScreenshotsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ScreenshotsFragment> create(
      Provider<ScreenshotsViewModel> viewModelProvider) {
    return new ScreenshotsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ScreenshotsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ScreenshotsFragment instance, ScreenshotsViewModel viewModel) {
    // Plain field assignment, so the field must be reachable from this package; a null instance
    // throws NullPointerException.
    instance.viewModel = viewModel;
  }
}
