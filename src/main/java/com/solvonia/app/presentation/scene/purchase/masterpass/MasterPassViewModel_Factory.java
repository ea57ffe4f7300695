/*
 * Builds MasterPassViewModel instances from four dependencies. The constructor only stores the
 * providers; nothing is resolved until get(), which pulls one value from each provider and
 * forwards them to newInstance, the single place that calls the view model constructor. create is
 * a static shortcut for the constructor, and newInstance can be used on its own when the
 * dependencies are already at hand.
 */
package com.solvonia.app.presentation.scene.purchase.masterpass;

import com.solvonia.app.model.domain.MasterPassDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterPassViewModel_Factory implements Factory<MasterPassViewModel> {
  private final Provider<MasterPassDataModel> masterPassDataModelProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public MasterPassViewModel_Factory(Provider<MasterPassDataModel> masterPassDataModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.masterPassDataModelProvider = masterPassDataModelProvider;
    this.errorConsumerProvider = errorConsumerProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public MasterPassViewModel get() {
    // The providers are queried in parameter order (data model, error consumer, resources,
    // navigation), so a provider that throws stops the later ones from being asked and no view
    // model is built.
    return newInstance(masterPassDataModelProvider.get(), errorConsumerProvider.get(), resourcesProvider.get(), navigationManagerProvider.get());
  }

  public static MasterPassViewModel_Factory create(
      Provider<MasterPassDataModel> masterPassDataModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new MasterPassViewModel_Factory(masterPassDataModelProvider, errorConsumerProvider, resourcesProvider, navigationManagerProvider);
  }

  public static MasterPassViewModel newInstance(MasterPassDataModel masterPassDataModel,
      ErrorConsumer errorConsumer, ResourcesProvider resourcesProvider,
      NavigationManager navigationManager) {
    // The argument order must match the MasterPassViewModel constructor; since all four types
    // differ, a swapped order would fail to compile.
    return new MasterPassViewModel(masterPassDataModel, errorConsumer, resourcesProvider, navigationManager);
  }
}
