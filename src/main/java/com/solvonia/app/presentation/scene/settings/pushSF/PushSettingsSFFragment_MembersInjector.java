/*
 * Sets the viewModel field of a PushSettingsSFFragment: injectMembers asks the stored provider for
 * one PushSettingsSFViewModel and passes it to injectViewModel, which writes the field directly.
 */
package com.solvonia.app.presentation.scene.settings.pushSF;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushSettingsSFFragment_MembersInjector implements MembersInjector<PushSettingsSFFragment> {
  private final Provider<PushSettingsSFViewModel> viewModelProvider;

  public PushSettingsSFFragment_MembersInjector(
      Provider<PushSettingsSFViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PushSettingsSFFragment> create(
      Provider<PushSettingsSFViewModel> viewModelProvider) {
    return new PushSettingsSFFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PushSettingsSFFragment instance) {
    // The provider is queried on every call, so injecting the same fragment twice replaces the
    // field with whatever get returns the second time.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PushSettingsSFFragment instance,
      PushSettingsSFViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
