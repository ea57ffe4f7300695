/*
 * Supplies ProfileChangePhotoViewModel objects from two stored providers. get resolves the
 * UserDataModel provider and then the ErrorConsumer provider, and forwards the results to
 * newInstance, which runs the constructor.
 */
package com.solvonia.app.presentation.scene.profile.info;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileChangePhotoViewModel_Factory implements Factory<ProfileChangePhotoViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public ProfileChangePhotoViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.userDataModelProvider = userDataModelProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ProfileChangePhotoViewModel get() {
    // Each call asks both providers again, so whether two view models share a data model depends
    // on how those providers are bound.
    return newInstance(userDataModelProvider.get(), errorConsumerProvider.get());
  }

  public static ProfileChangePhotoViewModel_Factory create(
      Provider<UserDataModel> userDataModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ProfileChangePhotoViewModel_Factory(userDataModelProvider, errorConsumerProvider);
  }

  public static ProfileChangePhotoViewModel newInstance(UserDataModel userDataModel,
      ErrorConsumer errorConsumer) {
    // Can be called directly when both dependencies are already at hand.
    return new ProfileChangePhotoViewModel(userDataModel, errorConsumer);
  }
}
