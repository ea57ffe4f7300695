package com.solvonia.app._refactored.common.presentation.mvvm

/**
 * Retryer extends this, so its owner calls onClear to stop it.
 */
interface Clearable {
    /**
     * Designed to clear all resources (dispose all disposables etc...)
     * Similar to ViewModel.onCleared()
     */
    fun onClear()
}
