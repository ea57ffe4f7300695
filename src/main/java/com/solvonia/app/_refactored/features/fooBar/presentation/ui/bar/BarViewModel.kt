/*
 * Declares a view model with no members of its own; everything comes from BaseJetpackViewModel.
 */
package com.solvonia.app._refactored.features.fooBar.presentation.ui.bar

import com.solvonia.app.presentation.scene.BaseJetpackViewModel

class BarViewModel : BaseJetpackViewModel()
