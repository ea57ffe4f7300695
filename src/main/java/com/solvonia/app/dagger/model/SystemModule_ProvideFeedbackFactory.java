/*
 * Supplies a Feedback from SystemModule.provideFeedback, with no other dependencies. get()
 * delegates to the static provideFeedback, which fails on a null from the module.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.presentation.feedback.Feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SystemModule_ProvideFeedbackFactory implements Factory<Feedback> {
  private final SystemModule module;

  public SystemModule_ProvideFeedbackFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public Feedback get() {
    // Nothing is cached, so every get() calls the module again.
    return provideFeedback(module);
  }

  public static SystemModule_ProvideFeedbackFactory create(SystemModule module) {
    return new SystemModule_ProvideFeedbackFactory(module);
  }

  public static Feedback provideFeedback(SystemModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedback());
  }
}
