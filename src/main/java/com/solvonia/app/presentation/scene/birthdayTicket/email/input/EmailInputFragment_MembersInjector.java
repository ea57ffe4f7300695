/*
 * Assigns an EmailInputViewModel to the mViewModel field of an EmailInputFragment: injectMembers
 * resolves it from the stored provider and leaves the write to injectMViewModel.
 */
package com.solvonia.app.presentation.scene.birthdayTicket.email.input;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailInputFragment_MembersInjector implements MembersInjector<EmailInputFragment> {
  private final Provider<EmailInputViewModel> mViewModelProvider;

  public EmailInputFragment_MembersInjector(
      Provider<EmailInputViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<EmailInputFragment> create(
      Provider<EmailInputViewModel> mViewModelProvider) {
    return new EmailInputFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(EmailInputFragment instance) {
    injectMViewModel(instance, mViewModelProvider.get());
  }

  public static void injectMViewModel(EmailInputFragment instance,
      EmailInputViewModel mViewModel) {
    // This is a plain field assignment, so mViewModel must be non-private and reachable from this
    // package, and injecting again overwrites any earlier value.
    instance.mViewModel = mViewModel;
  }
}
