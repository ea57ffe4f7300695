/*
 * Fills three fields of a ticket detail fragment, its view model, error consumer and permission
 * view model, each from its own provider. injectMembers resolves the providers in that order and
 * passes each result to a matching static setter. Each setter can also be called alone to set one
 * field.
 */
package com.solvonia.app.presentation.scene.tickets.detail;

import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.helper.PermissionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketDetailFragment_MembersInjector implements MembersInjector<TicketDetailFragment> {
  private final Provider<TicketDetailViewModel> mViewModelProvider;

  private final Provider<ErrorConsumer> mErrorConsumerProvider;

  private final Provider<PermissionViewModel> mPermissionViewModelProvider;

  public TicketDetailFragment_MembersInjector(Provider<TicketDetailViewModel> mViewModelProvider,
      Provider<ErrorConsumer> mErrorConsumerProvider,
      Provider<PermissionViewModel> mPermissionViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.mErrorConsumerProvider = mErrorConsumerProvider;
    this.mPermissionViewModelProvider = mPermissionViewModelProvider;
  }

  public static MembersInjector<TicketDetailFragment> create(
      Provider<TicketDetailViewModel> mViewModelProvider,
      Provider<ErrorConsumer> mErrorConsumerProvider,
      Provider<PermissionViewModel> mPermissionViewModelProvider) {
    return new TicketDetailFragment_MembersInjector(mViewModelProvider, mErrorConsumerProvider, mPermissionViewModelProvider);
  }

  @Override
  public void injectMembers(TicketDetailFragment instance) {
    // The order is fixed: view model, then error consumer, then permission view model. If a
    // provider throws, the fields before it are already written and the ones after it stay unset.
    injectMViewModel(instance, mViewModelProvider.get());
    injectMErrorConsumer(instance, mErrorConsumerProvider.get());
    injectMPermissionViewModel(instance, mPermissionViewModelProvider.get());
  }

  public static void injectMViewModel(TicketDetailFragment instance,
      TicketDetailViewModel mViewModel) {
    // Each setter assigns the field as given, null included, so the fragment's fields must be
    // visible to this package.
    instance.mViewModel = mViewModel;
  }

  public static void injectMErrorConsumer(TicketDetailFragment instance,
      ErrorConsumer mErrorConsumer) {
    instance.mErrorConsumer = mErrorConsumer;
  }

  public static void injectMPermissionViewModel(TicketDetailFragment instance,
      PermissionViewModel mPermissionViewModel) {
    instance.mPermissionViewModel = mPermissionViewModel;
  }
}
