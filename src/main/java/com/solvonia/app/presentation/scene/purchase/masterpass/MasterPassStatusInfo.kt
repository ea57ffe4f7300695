/*
 * A sealed set of three MasterPass account states, each of which overrides url and passes it to
 * the base constructor.
 */
package com.solvonia.app.presentation.scene.purchase.masterpass

sealed class MasterPassStatusInfo(open val url: String) {
    class Unregistered(override val url: String) : MasterPassStatusInfo(url)
    class Registered(override val url: String) : MasterPassStatusInfo(url)
    class Linked(override val url: String = "default") : MasterPassStatusInfo(url)
}
