/*
 * Sets a ticket refund fragment's view model field from a provider of the ticket refund view
 * model, a type imported from the profile info package. injectMembers resolves the provider once
 * per call and hands the result to the static setter.
 */
package com.solvonia.app.presentation.scene.tickets.refund;

import com.solvonia.app.presentation.scene.profile.info.TicketRefundViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketRefundFragment_MembersInjector implements MembersInjector<TicketRefundFragment> {
  private final Provider<TicketRefundViewModel> viewModelProvider;

  public TicketRefundFragment_MembersInjector(
      Provider<TicketRefundViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TicketRefundFragment> create(
      Provider<TicketRefundViewModel> viewModelProvider) {
    return new TicketRefundFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TicketRefundFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TicketRefundFragment instance,
      TicketRefundViewModel viewModel) {
    // Assigned directly, with no check on the value.
    instance.viewModel = viewModel;
  }
}
