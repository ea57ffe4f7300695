/*
 * Top-level shortcut that posts an action through the TempUtils from the model component; callers
 * from Java reach it as TempUtilsKt.runLifecycleAware.
 */
@file:JvmName("TempUtilsKt")

package com.solvonia.app.presentation.utlis

import com.solvonia.app.dagger.Injector

fun runLifecycleAware(action: () -> Unit) {
    Injector.modelComponent().tempUtils().postLifecycleAwareAction(action)
}
