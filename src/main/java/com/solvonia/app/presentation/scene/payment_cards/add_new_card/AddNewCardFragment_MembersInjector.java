/*
 * Sets the view model field of an AddNewCardFragment. The value comes from a stored provider,
 * which is queried once per injectMembers call and written through the static injectViewModel
 * helper.
 */
package com.solvonia.app.presentation.scene.payment_cards.add_new_card;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewCardFragment_MembersInjector implements MembersInjector<AddNewCardFragment> {
  private final Provider<AddNewCardViewModel> viewModelProvider;

  public AddNewCardFragment_MembersInjector(Provider<AddNewCardViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddNewCardFragment> create(
      Provider<AddNewCardViewModel> viewModelProvider) {
    return new AddNewCardFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddNewCardFragment instance) {
    // Each injection takes a new value from the provider, and any earlier view model on the
    // fragment is replaced.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AddNewCardFragment instance, AddNewCardViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
