/*
 * Sets a BirthdayTicketFragment's viewModel field from a Dagger Provider: injectMembers fetches
 * one view model per call and delegates the assignment to the static injectViewModel.
 */
package com.solvonia.app.presentation.scene.birthdayTicket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BirthdayTicketFragment_MembersInjector implements MembersInjector<BirthdayTicketFragment> {
    private final Provider<BirthdayTicketViewModel> viewModelProvider;

    public BirthdayTicketFragment_MembersInjector(Provider<BirthdayTicketViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BirthdayTicketFragment> create(Provider<BirthdayTicketViewModel> viewModelProvider) {
        return new BirthdayTicketFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(BirthdayTicketFragment instance) {
        // Each call fetches a value from the provider and overwrites the field, even if one was
        // already set.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(BirthdayTicketFragment instance, BirthdayTicketViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
