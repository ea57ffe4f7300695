/*
 * Fills two fields of a theater detail fragment, the profile theater view model and the permission
 * view model, each from its own provider. The constructor and create keep both providers.
 * injectMembers resolves them in a fixed order and routes each result through its own static
 * setter, and either setter can also be used alone.
 */
package com.solvonia.app.presentation.scene.theaters.details;

import com.solvonia.app.presentation.helper.PermissionViewModel;
import com.solvonia.app.presentation.scene.profile.theater.ProfileTheaterViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TheaterDetailFragment_MembersInjector implements MembersInjector<TheaterDetailFragment> {
  private final Provider<ProfileTheaterViewModel> viewModelProvider;

  private final Provider<PermissionViewModel> permissionViewModelProvider;

  public TheaterDetailFragment_MembersInjector(
      Provider<ProfileTheaterViewModel> viewModelProvider,
      Provider<PermissionViewModel> permissionViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.permissionViewModelProvider = permissionViewModelProvider;
  }

  public static MembersInjector<TheaterDetailFragment> create(
      Provider<ProfileTheaterViewModel> viewModelProvider,
      Provider<PermissionViewModel> permissionViewModelProvider) {
    return new TheaterDetailFragment_MembersInjector(viewModelProvider, permissionViewModelProvider);
  }

  @Override
  public void injectMembers(TheaterDetailFragment instance) {
    // The theater view model is fetched and set first. If that get call throws, the permission
    // field is left as it was.
    injectViewModel(instance, viewModelProvider.get());
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
  }

  public static void injectViewModel(TheaterDetailFragment instance,
      ProfileTheaterViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectPermissionViewModel(TheaterDetailFragment instance,
      PermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }
}
