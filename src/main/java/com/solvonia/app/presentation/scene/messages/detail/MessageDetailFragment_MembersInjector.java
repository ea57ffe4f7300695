/*
 * Fills the viewModel field of a MessageDetailFragment that already exists. injectMembers asks the
 * provider for an InboxDetailViewModel and hands it to injectViewModel, which writes the field
 * directly.
 */
package com.solvonia.app.presentation.scene.messages.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailFragment_MembersInjector implements MembersInjector<MessageDetailFragment> {
  private final Provider<InboxDetailViewModel> viewModelProvider;

  public MessageDetailFragment_MembersInjector(
      Provider<InboxDetailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MessageDetailFragment> create(
      Provider<InboxDetailViewModel> viewModelProvider) {
    return new MessageDetailFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MessageDetailFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MessageDetailFragment instance,
      InboxDetailViewModel viewModel) {
    // Direct field write, so the fragment's viewModel field cannot be private; a null instance
    // throws NullPointerException.
    instance.viewModel = viewModel;
  }
}
