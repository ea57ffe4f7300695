/*
 * Plain card description with read-only flags, name and mask; not Realm-stored.
 */
package com.solvonia.app.model.data

open class MasterPassCard {

    val default: Boolean = false
    val expired: Boolean? = null
    val name: String = ""
    val mask: String = ""

}
