/*
 * Builds PurchaseDataModel objects from six dependencies: PurchaseDataModel's remote, local, auth
 * and prefs data sources, a CardDataModel and a ResourcesProvider. The constructor and create()
 * only store the providers. get() reads all six in that order and passes them to newInstance,
 * which calls the constructor, so every get() returns a new model. The CardDataModel arrives
 * through a provider, so a CardDataModel_Factory in that slot would build a fresh card model with
 * its own five dependencies for each purchase model.
 */
package com.solvonia.app.model.domain;

import com.solvonia.app.model.repository.local.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseDataModel_Factory implements Factory<PurchaseDataModel> {
  private final Provider<PurchaseDataModel.RemoteDataSource> remoteDataSourceProvider;

  private final Provider<PurchaseDataModel.LocalDataSource> localDataSourceProvider;

  private final Provider<PurchaseDataModel.AuthDataSource> authDataSourceProvider;

  private final Provider<PurchaseDataModel.PrefsDataSource> prefsDataSourceProvider;

  /**
   * Unlike the other slots, this one carries a whole domain model rather than a data source, which
   * ties PurchaseDataModel to how CardDataModel is built.
   */
  private final Provider<CardDataModel> cardDataModelProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public PurchaseDataModel_Factory(Provider<PurchaseDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<PurchaseDataModel.LocalDataSource> localDataSourceProvider,
      Provider<PurchaseDataModel.AuthDataSource> authDataSourceProvider,
      Provider<PurchaseDataModel.PrefsDataSource> prefsDataSourceProvider, Provider<CardDataModel> cardDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.prefsDataSourceProvider = prefsDataSourceProvider;
    this.cardDataModelProvider = cardDataModelProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PurchaseDataModel get() {
    // If any provider throws here, get() stops before construction, and the providers earlier in
    // the list will already have been queried.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), authDataSourceProvider.get(), prefsDataSourceProvider.get(), cardDataModelProvider.get(), resourcesProvider.get());
  }

  public static PurchaseDataModel_Factory create(Provider<PurchaseDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<PurchaseDataModel.LocalDataSource> localDataSourceProvider,
      Provider<PurchaseDataModel.AuthDataSource> authDataSourceProvider,
      Provider<PurchaseDataModel.PrefsDataSource> prefsDataSourceProvider,
      Provider<CardDataModel> cardDataModelProvider, Provider<ResourcesProvider> resourcesProvider) {
    return new PurchaseDataModel_Factory(remoteDataSourceProvider, localDataSourceProvider, authDataSourceProvider, prefsDataSourceProvider, cardDataModelProvider, resourcesProvider);
  }

  /**
   * Direct construction path that needs no providers; the arguments go to the constructor in the
   * same order.
   */
  public static PurchaseDataModel newInstance(PurchaseDataModel.RemoteDataSource remoteDataSource,
      PurchaseDataModel.LocalDataSource localDataSource, PurchaseDataModel.AuthDataSource authDataSource,
      PurchaseDataModel.PrefsDataSource prefsDataSource, CardDataModel cardDataModel,
      ResourcesProvider resourcesProvider) {
    return new PurchaseDataModel(remoteDataSource, localDataSource, authDataSource, prefsDataSource, cardDataModel, resourcesProvider);
  }
}
