/*
 * Sets a tickets fragment's view model field from a tickets view model provider. injectMembers
 * resolves the provider once per call and passes the result to the static injectViewModel setter.
 */
package com.solvonia.app.presentation.scene.tickets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketsFragment_MembersInjector implements MembersInjector<TicketsFragment> {
  private final Provider<TicketsViewModel> viewModelProvider;

  public TicketsFragment_MembersInjector(Provider<TicketsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TicketsFragment> create(
      Provider<TicketsViewModel> viewModelProvider) {
    return new TicketsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TicketsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The field is written directly, so it has to stay reachable from this package.
   */
  public static void injectViewModel(TicketsFragment instance, TicketsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
