/*
 * Wires an EmailNotConfirmViewModel into an EmailNotConfirmFragment: injectMembers takes one from
 * the stored provider, and injectViewModelNot stores it in the fragment's viewModelNot field.
 */
package com.solvonia.app.presentation.scene.birthdayTicket.email.notConfirm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailNotConfirmFragment_MembersInjector implements MembersInjector<EmailNotConfirmFragment> {
  private final Provider<EmailNotConfirmViewModel> viewModelNotProvider;

  public EmailNotConfirmFragment_MembersInjector(
      Provider<EmailNotConfirmViewModel> viewModelNotProvider) {
    this.viewModelNotProvider = viewModelNotProvider;
  }

  public static MembersInjector<EmailNotConfirmFragment> create(
      Provider<EmailNotConfirmViewModel> viewModelNotProvider) {
    return new EmailNotConfirmFragment_MembersInjector(viewModelNotProvider);
  }

  @Override
  public void injectMembers(EmailNotConfirmFragment instance) {
    injectViewModelNot(instance, viewModelNotProvider.get());
  }

  public static void injectViewModelNot(EmailNotConfirmFragment instance,
      EmailNotConfirmViewModel viewModelNot) {
    // The direct assignment needs viewModelNot to be non-private within this package, and calling
    // this again replaces the view model set before.
    instance.viewModelNot = viewModelNot;
  }
}
