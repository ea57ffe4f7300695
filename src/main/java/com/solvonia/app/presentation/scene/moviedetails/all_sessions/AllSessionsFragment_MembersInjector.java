/*
 * Sets the viewModel field of an existing AllSessionsFragment. injectMembers fetches one
 * AllSessionsViewModel from the provider and passes it to injectViewModel, which assigns it
 * directly.
 */
package com.solvonia.app.presentation.scene.moviedetails.all_sessions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllSessionsFragment_MembersInjector implements MembersInjector<AllSessionsFragment> {
  private final Provider<AllSessionsViewModel> viewModelProvider;

  public AllSessionsFragment_MembersInjector(Provider<AllSessionsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AllSessionsFragment> create(
      Provider<AllSessionsViewModel> viewModelProvider) {
    return new AllSessionsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AllSessionsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AllSessionsFragment instance,
      AllSessionsViewModel viewModel) {
    // Plain field write, so the field cannot be private; a null instance throws
    // NullPointerException, and a later call replaces the earlier value.
    instance.viewModel = viewModel;
  }
}
