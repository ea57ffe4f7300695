/*
 * Supplies AddNewCardViewModel instances to Dagger using only a navigation manager. get resolves
 * the provider and hands the value to newInstance, which calls the constructor. create wraps a
 * provider in a new factory.
 */
package com.solvonia.app.presentation.scene.payment_cards.add_new_card;

import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNewCardViewModel_Factory implements Factory<AddNewCardViewModel> {
  private final Provider<NavigationManager> navigationManagerProvider;

  public AddNewCardViewModel_Factory(Provider<NavigationManager> navigationManagerProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public AddNewCardViewModel get() {
    // Each call builds a new view model, and no caching happens here.
    return newInstance(navigationManagerProvider.get());
  }

  public static AddNewCardViewModel_Factory create(
      Provider<NavigationManager> navigationManagerProvider) {
    return new AddNewCardViewModel_Factory(navigationManagerProvider);
  }

  public static AddNewCardViewModel newInstance(NavigationManager navigationManager) {
    return new AddNewCardViewModel(navigationManager);
  }
}
