/*
 * Builds ProfilePhoneVerifyInputViewModel instances for Dagger from five providers: auth data,
 * user data, navigation, resources and error handling. The constructor or create stores the
 * providers. get pulls one value from each and passes them to newInstance, which calls the view
 * model constructor. newInstance can also be called with ready values, skipping the providers.
 */
package com.solvonia.app.presentation.scene.profile.phone;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePhoneVerifyInputViewModel_Factory implements Factory<ProfilePhoneVerifyInputViewModel> {
  private final Provider<AuthDataModel> authDataModelProvider;

  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched from them until get is called.
   */
  public ProfilePhoneVerifyInputViewModel_Factory(Provider<AuthDataModel> authDataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.authDataModelProvider = authDataModelProvider;
    this.userDataModelProvider = userDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ProfilePhoneVerifyInputViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in constructor
    // parameter order: auth, user, navigation, resources, error consumer. No null checks happen
    // here; whatever each provider returns goes straight to the constructor.
    return newInstance(authDataModelProvider.get(), userDataModelProvider.get(), navigationManagerProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
  }

  public static ProfilePhoneVerifyInputViewModel_Factory create(
      Provider<AuthDataModel> authDataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ProfilePhoneVerifyInputViewModel_Factory(authDataModelProvider, userDataModelProvider, navigationManagerProvider, resourcesProvider, errorConsumerProvider);
  }

  public static ProfilePhoneVerifyInputViewModel newInstance(AuthDataModel authDataModel,
      UserDataModel userDataModel, NavigationManager navigationManager,
      ResourcesProvider resourcesProvider, ErrorConsumer errorConsumer) {
    // The argument order must match the ProfilePhoneVerifyInputViewModel constructor; reordering
    // parameters there requires changing this call and get.
    return new ProfilePhoneVerifyInputViewModel(authDataModel, userDataModel, navigationManager, resourcesProvider, errorConsumer);
  }
}
