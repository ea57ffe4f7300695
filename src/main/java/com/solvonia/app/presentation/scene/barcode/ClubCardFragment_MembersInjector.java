/*
 * Gives a ClubCardFragment its view model: the provider passed to the constructor or to create()
 * is asked once per injectMembers call, and the static injectViewModel stores the result in the
 * fragment's viewModel field.
 */
package com.solvonia.app.presentation.scene.barcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubCardFragment_MembersInjector implements MembersInjector<ClubCardFragment> {
    private final Provider<ClubCardViewModel> viewModelProvider;

    public ClubCardFragment_MembersInjector(Provider<ClubCardViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ClubCardFragment> create(Provider<ClubCardViewModel> viewModelProvider) {
        return new ClubCardFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ClubCardFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Can be called on its own to set the field with a view model built elsewhere.
     */
    public static void injectViewModel(ClubCardFragment instance, ClubCardViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
