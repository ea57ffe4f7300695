/*
 * Fills three view-model fields of ProfileInfoFragment. injectMembers reads one value from each of
 * the three stored providers and passes it to the matching static setter, and each setter only
 * assigns one field. The static setters can also be called alone to set a single field.
 */
package com.solvonia.app.presentation.scene.profile.info;

import com.solvonia.app.presentation.helper.PermissionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileInfoFragment_MembersInjector implements MembersInjector<ProfileInfoFragment> {
  private final Provider<ProfileInfoViewModel> mViewModelProvider;

  private final Provider<ProfileChangePhotoViewModel> viewModelPhotoUpdateProvider;

  private final Provider<PermissionViewModel> permissionViewModelProvider;

  public ProfileInfoFragment_MembersInjector(Provider<ProfileInfoViewModel> mViewModelProvider,
      Provider<ProfileChangePhotoViewModel> viewModelPhotoUpdateProvider,
      Provider<PermissionViewModel> permissionViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.viewModelPhotoUpdateProvider = viewModelPhotoUpdateProvider;
    this.permissionViewModelProvider = permissionViewModelProvider;
  }

  public static MembersInjector<ProfileInfoFragment> create(
      Provider<ProfileInfoViewModel> mViewModelProvider,
      Provider<ProfileChangePhotoViewModel> viewModelPhotoUpdateProvider,
      Provider<PermissionViewModel> permissionViewModelProvider) {
    return new ProfileInfoFragment_MembersInjector(mViewModelProvider, viewModelPhotoUpdateProvider, permissionViewModelProvider);
  }

  @Override
  public void injectMembers(ProfileInfoFragment instance) {
    // The fields are set in a fixed order: the main view model, then the photo view model, then
    // the permission view model. Each provider's get runs just before its own assignment, so a
    // failure in a later provider leaves the earlier fields already set.
    injectMViewModel(instance, mViewModelProvider.get());
    injectViewModelPhotoUpdate(instance, viewModelPhotoUpdateProvider.get());
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
  }

  public static void injectMViewModel(ProfileInfoFragment instance,
      ProfileInfoViewModel mViewModel) {
    // Assigns the fragment's field directly, so that field has to be visible from this package.
    instance.mViewModel = mViewModel;
  }

  public static void injectViewModelPhotoUpdate(ProfileInfoFragment instance,
      ProfileChangePhotoViewModel viewModelPhotoUpdate) {
    instance.viewModelPhotoUpdate = viewModelPhotoUpdate;
  }

  public static void injectPermissionViewModel(ProfileInfoFragment instance,
      PermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }
}
