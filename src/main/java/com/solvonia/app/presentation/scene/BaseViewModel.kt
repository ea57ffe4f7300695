/*
 * Marker interface with no members, implemented by view models such as AuthViewModel.
 */
package com.solvonia.app.presentation.scene

interface BaseViewModel
