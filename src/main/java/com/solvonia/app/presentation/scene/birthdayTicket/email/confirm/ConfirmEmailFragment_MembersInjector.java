/*
 * Sets the view model on a ConfirmEmailFragment: injectMembers takes one ConfirmEmailViewModel
 * from the stored provider and hands it to injectViewModel, which writes it into the fragment.
 */
package com.solvonia.app.presentation.scene.birthdayTicket.email.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmEmailFragment_MembersInjector implements MembersInjector<ConfirmEmailFragment> {
  private final Provider<ConfirmEmailViewModel> viewModelProvider;

  public ConfirmEmailFragment_MembersInjector(
      Provider<ConfirmEmailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ConfirmEmailFragment> create(
      Provider<ConfirmEmailViewModel> viewModelProvider) {
    return new ConfirmEmailFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ConfirmEmailFragment instance) {
    // The provider is asked again on every injection, so whether fragments share a view model
    // depends on how that provider is bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ConfirmEmailFragment instance,
      ConfirmEmailViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
