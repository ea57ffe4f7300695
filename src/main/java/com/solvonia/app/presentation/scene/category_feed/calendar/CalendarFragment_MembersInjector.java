/*
 * Hands a CalendarFragment its view model through Dagger's MembersInjector interface. The injector
 * keeps one provider, injectMembers pulls a CalendarViewModel from it, and the static helper
 * writes that object into the fragment's mViewModel field.
 */
package com.solvonia.app.presentation.scene.category_feed.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<CalendarViewModel> mViewModelProvider;

  public CalendarFragment_MembersInjector(Provider<CalendarViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<CalendarViewModel> mViewModelProvider) {
    return new CalendarFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    injectMViewModel(instance, mViewModelProvider.get());
  }

  public static void injectMViewModel(CalendarFragment instance, CalendarViewModel mViewModel) {
    // This writes the field directly from another class in the same package, so mViewModel cannot
    // be private in CalendarFragment.
    instance.mViewModel = mViewModel;
  }
}
