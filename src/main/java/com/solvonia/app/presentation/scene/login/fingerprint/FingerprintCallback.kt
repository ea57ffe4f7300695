/*
 * Single-method hook that FingerprintDialog passes into FingerprintView.
 */
package com.solvonia.app.presentation.scene.login.fingerprint

interface FingerprintCallback {
    fun setPassword()
}
