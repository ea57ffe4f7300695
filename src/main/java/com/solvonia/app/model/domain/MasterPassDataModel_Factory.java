/*
 * Builds MasterPassDataModel instances from a remote data source, a local data source and a
 * ResourcesProvider. The constructor or create() only stores the three providers. Each get()
 * resolves all three in that order and hands them to newInstance, which calls the constructor, so
 * no instance is shared between calls. newInstance can be used alone when the three dependencies
 * are already at hand.
 */
package com.solvonia.app.model.domain;

import com.solvonia.app.model.repository.local.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MasterPassDataModel_Factory implements Factory<MasterPassDataModel> {
  private final Provider<MasterPassDataModel.RemoteDataSource> remoteDataSourceProvider;

  private final Provider<MasterPassDataModel.LocalDataSource> localDataSourceProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public MasterPassDataModel_Factory(
      Provider<MasterPassDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<MasterPassDataModel.LocalDataSource> localDataSourceProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MasterPassDataModel get() {
    // Remote comes before local here, the reverse of AuthDataModel_Factory. The arguments
    // therefore follow this class's own constructor order, not the pattern of the other factories.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), resourcesProvider.get());
  }

  public static MasterPassDataModel_Factory create(
      Provider<MasterPassDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<MasterPassDataModel.LocalDataSource> localDataSourceProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new MasterPassDataModel_Factory(remoteDataSourceProvider, localDataSourceProvider, resourcesProvider);
  }

  public static MasterPassDataModel newInstance(MasterPassDataModel.RemoteDataSource remoteDataSource,
      MasterPassDataModel.LocalDataSource localDataSource, ResourcesProvider resourcesProvider) {
    return new MasterPassDataModel(remoteDataSource, localDataSource, resourcesProvider);
  }
}
