/*
 * Produces BonusesViewModel instances for Dagger from five providers held in final fields.
 * Building the factory through create or the constructor only stores the providers. get resolves
 * them on demand and passes the navigation manager, user data model, theaters data model, auth
 * data model and resources provider to newInstance. newInstance calls the view model constructor
 * with that same order, which puts navigation first, unlike the email factories.
 */
package com.solvonia.app.presentation.scene.bonuses;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.TheatersDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusesViewModel_Factory implements Factory<BonusesViewModel> {
  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<TheatersDataModel> theatersDataModelProvider;

  private final Provider<AuthDataModel> authDataModelProvider;

  /**
   * Holds a Provider of ResourcesProvider, although its name lacks the Provider suffix the other
   * fields use.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public BonusesViewModel_Factory(Provider<NavigationManager> navigationManagerProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<TheatersDataModel> theatersDataModelProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
    this.userDataModelProvider = userDataModelProvider;
    this.theatersDataModelProvider = theatersDataModelProvider;
    this.authDataModelProvider = authDataModelProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BonusesViewModel get() {
    // Each get resolves all five providers again, and the argument order here must match the
    // parameter order of newInstance.
    return newInstance(navigationManagerProvider.get(), userDataModelProvider.get(), theatersDataModelProvider.get(), authDataModelProvider.get(), resourcesProvider.get());
  }

  public static BonusesViewModel_Factory create(
      Provider<NavigationManager> navigationManagerProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<TheatersDataModel> theatersDataModelProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new BonusesViewModel_Factory(navigationManagerProvider, userDataModelProvider, theatersDataModelProvider, authDataModelProvider, resourcesProvider);
  }

  /**
   * Can be used without a factory instance when all five dependencies are already resolved.
   */
  public static BonusesViewModel newInstance(NavigationManager navigationManager,
      UserDataModel userDataModel, TheatersDataModel theatersDataModel,
      AuthDataModel authDataModel, ResourcesProvider resourcesProvider) {
    return new BonusesViewModel(navigationManager, userDataModel, theatersDataModel, authDataModel, resourcesProvider);
  }
}
