/*
 * Builds ScreenshotsDataModel objects from a ScreenshotsDataModel.LocalDataSource. get fetches a
 * source from the stored provider and passes it to newInstance, which calls the data model
 * constructor.
 */
package com.solvonia.app.presentation.scene.moviedetails.screenshots;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotsDataModel_Factory implements Factory<ScreenshotsDataModel> {
  private final Provider<ScreenshotsDataModel.LocalDataSource> localDataSourceProvider;

  public ScreenshotsDataModel_Factory(
      Provider<ScreenshotsDataModel.LocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ScreenshotsDataModel get() {
    // A new data model on each call; whether the local data source is shared depends on how the
    // provider is bound.
    return newInstance(localDataSourceProvider.get());
  }

  public static ScreenshotsDataModel_Factory create(
      Provider<ScreenshotsDataModel.LocalDataSource> localDataSourceProvider) {
    return new ScreenshotsDataModel_Factory(localDataSourceProvider);
  }

  public static ScreenshotsDataModel newInstance(ScreenshotsDataModel.LocalDataSource localDataSource) {
    return new ScreenshotsDataModel(localDataSource);
  }
}
