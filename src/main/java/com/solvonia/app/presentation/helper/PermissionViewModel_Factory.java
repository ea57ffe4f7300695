/*
 * Lets Dagger build a PermissionViewModel from a provided PermissionDataModel.
 */
package com.solvonia.app.presentation.helper;

import com.solvonia.app.model.domain.PermissionDataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionViewModel_Factory implements Factory<PermissionViewModel> {
  private final Provider<PermissionDataModel> dataModelProvider;

  public PermissionViewModel_Factory(Provider<PermissionDataModel> dataModelProvider) {
    this.dataModelProvider = dataModelProvider;
  }

  @Override
  public PermissionViewModel get() {
    // Asks the provider on every call, so each get builds a new view model around whatever data
    // model the provider returns at that moment.
    return newInstance(dataModelProvider.get());
  }

  public static PermissionViewModel_Factory create(Provider<PermissionDataModel> dataModelProvider) {
    return new PermissionViewModel_Factory(dataModelProvider);
  }

  /**
   * Direct constructor path, usable without a provider.
   */
  public static PermissionViewModel newInstance(PermissionDataModel dataModel) {
    return new PermissionViewModel(dataModel);
  }
}
