package com.solvonia.app._refactored.features.fooBar.presentation.models

/**
 * Declares the FooUiModel class, which has no properties or methods.
 */
class FooUiModel {
}
