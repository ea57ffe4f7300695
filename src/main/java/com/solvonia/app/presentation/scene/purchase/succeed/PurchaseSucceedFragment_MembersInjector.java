/*
 * Fills the dependency fields of a PurchaseSucceedFragment for Dagger. The constructor or create
 * stores five providers, and injectMembers takes one value from each and hands it to a static
 * setter that writes straight into the fragment's field. The static setters can also be called on
 * their own, so a caller can set one field without touching the others.
 */
package com.solvonia.app.presentation.scene.purchase.succeed;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.activity.RootViewModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.helper.PermissionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseSucceedFragment_MembersInjector implements MembersInjector<PurchaseSucceedFragment> {
  /**
   * The providers are kept rather than their values, so each injectMembers call asks them again;
   * whether that gives a new or a shared object depends on how each provider was built.
   */
  private final Provider<PurchaseSucceedViewModel> viewModelProvider;

  private final Provider<RootViewModel> rootViewModelProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  private final Provider<PermissionViewModel> permissionViewModelProvider;

  private final Provider<UserDataModel> userDataModelProvider;

  /**
   * No argument is checked; a null provider is stored as is and only fails with a
   * NullPointerException when injectMembers calls get on it.
   */
  public PurchaseSucceedFragment_MembersInjector(
      Provider<PurchaseSucceedViewModel> viewModelProvider,
      Provider<RootViewModel> rootViewModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider,
      Provider<PermissionViewModel> permissionViewModelProvider,
      Provider<UserDataModel> userDataModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.rootViewModelProvider = rootViewModelProvider;
    this.errorConsumerProvider = errorConsumerProvider;
    this.permissionViewModelProvider = permissionViewModelProvider;
    this.userDataModelProvider = userDataModelProvider;
  }

  public static MembersInjector<PurchaseSucceedFragment> create(
      Provider<PurchaseSucceedViewModel> viewModelProvider,
      Provider<RootViewModel> rootViewModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider,
      Provider<PermissionViewModel> permissionViewModelProvider,
      Provider<UserDataModel> userDataModelProvider) {
    return new PurchaseSucceedFragment_MembersInjector(viewModelProvider, rootViewModelProvider, errorConsumerProvider, permissionViewModelProvider, userDataModelProvider);
  }

  @Override
  public void injectMembers(PurchaseSucceedFragment instance) {
    // Fields are set in this fixed order, and each provider's get runs just before its setter, so
    // an exception from one provider leaves the earlier fields set and the later ones untouched.
    injectViewModel(instance, viewModelProvider.get());
    injectRootViewModel(instance, rootViewModelProvider.get());
    injectErrorConsumer(instance, errorConsumerProvider.get());
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
    injectUserDataModel(instance, userDataModelProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's field must not be private and this class must
   * stay in the fragment's package.
   */
  public static void injectViewModel(PurchaseSucceedFragment instance,
      PurchaseSucceedViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRootViewModel(PurchaseSucceedFragment instance,
      RootViewModel rootViewModel) {
    instance.rootViewModel = rootViewModel;
  }

  public static void injectErrorConsumer(PurchaseSucceedFragment instance,
      ErrorConsumer errorConsumer) {
    instance.errorConsumer = errorConsumer;
  }

  public static void injectPermissionViewModel(PurchaseSucceedFragment instance,
      PermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }

  public static void injectUserDataModel(PurchaseSucceedFragment instance,
      UserDataModel userDataModel) {
    instance.userDataModel = userDataModel;
  }
}
