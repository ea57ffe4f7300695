/*
 * Fills four view model fields of MainProfileDrawerFragment for Dagger: the drawer's own view
 * model, a profile photo view model, a permission view model and a root view model. Each provider
 * is stored at construction. injectMembers reads them in a fixed order and hands each result to a
 * matching static setter, which writes the field directly. The static setters can also be called
 * one at a time to set a single field without touching the others.
 */
package com.solvonia.app.presentation.scene.category_feed.main;

import com.solvonia.app.presentation.activity.RootViewModel;
import com.solvonia.app.presentation.helper.PermissionViewModel;
import com.solvonia.app.presentation.scene.profile.info.ProfileChangePhotoViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainProfileDrawerFragment_MembersInjector implements MembersInjector<MainProfileDrawerFragment> {
  private final Provider<MainProfileDrawerViewModel> profileDrawerViewModelProvider;

  private final Provider<ProfileChangePhotoViewModel> profilePhotoViewModelProvider;

  private final Provider<PermissionViewModel> permissionViewModelProvider;

  private final Provider<RootViewModel> rootViewModelProvider;

  /**
   * The constructor and create take the same four providers in the same order, and injectMembers
   * uses each one for exactly one field.
   */
  public MainProfileDrawerFragment_MembersInjector(
      Provider<MainProfileDrawerViewModel> profileDrawerViewModelProvider,
      Provider<ProfileChangePhotoViewModel> profilePhotoViewModelProvider,
      Provider<PermissionViewModel> permissionViewModelProvider,
      Provider<RootViewModel> rootViewModelProvider) {
    this.profileDrawerViewModelProvider = profileDrawerViewModelProvider;
    this.profilePhotoViewModelProvider = profilePhotoViewModelProvider;
    this.permissionViewModelProvider = permissionViewModelProvider;
    this.rootViewModelProvider = rootViewModelProvider;
  }

  public static MembersInjector<MainProfileDrawerFragment> create(
      Provider<MainProfileDrawerViewModel> profileDrawerViewModelProvider,
      Provider<ProfileChangePhotoViewModel> profilePhotoViewModelProvider,
      Provider<PermissionViewModel> permissionViewModelProvider,
      Provider<RootViewModel> rootViewModelProvider) {
    return new MainProfileDrawerFragment_MembersInjector(profileDrawerViewModelProvider,
        profilePhotoViewModelProvider, permissionViewModelProvider, rootViewModelProvider);
  }

  @Override
  public void injectMembers(MainProfileDrawerFragment instance) {
    // The fields are set one by one in this order. If a provider throws, the fields before it are
    // already assigned and the later ones keep their previous values.
    injectProfileDrawerViewModel(instance, profileDrawerViewModelProvider.get());
    injectProfilePhotoViewModel(instance, profilePhotoViewModelProvider.get());
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
    injectRootViewModel(instance, rootViewModelProvider.get());
  }

  public static void injectProfileDrawerViewModel(MainProfileDrawerFragment instance,
      MainProfileDrawerViewModel profileDrawerViewModel) {
    instance.profileDrawerViewModel = profileDrawerViewModel;
  }

  public static void injectProfilePhotoViewModel(MainProfileDrawerFragment instance,
      ProfileChangePhotoViewModel profilePhotoViewModel) {
    instance.profilePhotoViewModel = profilePhotoViewModel;
  }

  public static void injectPermissionViewModel(MainProfileDrawerFragment instance,
      PermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }

  public static void injectRootViewModel(MainProfileDrawerFragment instance,
      RootViewModel rootViewModel) {
    // This is a same-package field write, so rootViewModel must be at least package-visible in the
    // fragment.
    instance.rootViewModel = rootViewModel;
  }
}
