/*
 * Creates DemoTestViewModel objects for Dagger from a navigation manager, a user data model and a
 * local DataStore. Each provider is kept in a final field; get resolves them and passes them to
 * newInstance, which calls the view model's constructor directly, and create wraps a fresh factory
 * around the same three providers.
 */
package com.solvonia.app.presentation.scene.demoTest;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.model.repository.local.DataStore;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DemoTestViewModel_Factory implements Factory<DemoTestViewModel> {
  private final Provider<NavigationManager> mNavigationManagerProvider;

  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<DataStore> localDataSourceProvider;

  public DemoTestViewModel_Factory(Provider<NavigationManager> mNavigationManagerProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<DataStore> localDataSourceProvider) {
    this.mNavigationManagerProvider = mNavigationManagerProvider;
    this.userDataModelProvider = userDataModelProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public DemoTestViewModel get() {
    // Each call yields a new view model; the three dependencies are fetched in constructor order,
    // navigation first and the DataStore last.
    return newInstance(mNavigationManagerProvider.get(), userDataModelProvider.get(), localDataSourceProvider.get());
  }

  public static DemoTestViewModel_Factory create(
      Provider<NavigationManager> mNavigationManagerProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<DataStore> localDataSourceProvider) {
    return new DemoTestViewModel_Factory(mNavigationManagerProvider, userDataModelProvider, localDataSourceProvider);
  }

  /**
   * Usable without providers when a caller already holds the three objects.
   */
  public static DemoTestViewModel newInstance(NavigationManager mNavigationManager,
      UserDataModel userDataModel, DataStore localDataSource) {
    return new DemoTestViewModel(mNavigationManager, userDataModel, localDataSource);
  }
}
