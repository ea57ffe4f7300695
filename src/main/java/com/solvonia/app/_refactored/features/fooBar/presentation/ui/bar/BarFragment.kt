/*
 * Declares a fragment with no members of its own; all behaviour comes from BaseJetpackFragment.
 */
package com.solvonia.app._refactored.features.fooBar.presentation.ui.bar

import com.solvonia.app.presentation.base.BaseJetpackFragment

class BarFragment : BaseJetpackFragment()
