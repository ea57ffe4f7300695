/*
 * Injects a MessagesFragment with an InboxSFViewModel and an ErrorConsumer. injectMembers resolves
 * and assigns the view model, then resolves and assigns the error consumer. Each static inject
 * method writes one field directly and may be called alone.
 */
package com.solvonia.app.presentation.scene.messages;

import com.solvonia.app.presentation.helper.ErrorConsumer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesFragment_MembersInjector implements MembersInjector<MessagesFragment> {
  private final Provider<InboxSFViewModel> viewModelProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public MessagesFragment_MembersInjector(Provider<InboxSFViewModel> viewModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  public static MembersInjector<MessagesFragment> create(
      Provider<InboxSFViewModel> viewModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new MessagesFragment_MembersInjector(viewModelProvider, errorConsumerProvider);
  }

  @Override
  public void injectMembers(MessagesFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    // The ErrorConsumer comes from this injector's own provider, separate from the one the view
    // model factory holds, so whether the fragment and its view model share one instance depends
    // on how that type is bound.
    injectErrorConsumer(instance, errorConsumerProvider.get());
  }

  public static void injectViewModel(MessagesFragment instance, InboxSFViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectErrorConsumer(MessagesFragment instance, ErrorConsumer errorConsumer) {
    instance.errorConsumer = errorConsumer;
  }
}
