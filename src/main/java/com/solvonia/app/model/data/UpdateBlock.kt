/*
 * Holds the texts and button link of an update block, and blockAccess stays null until it is set.
 */
package com.solvonia.app.model.data

class UpdateBlock {
    var blockAccess: Boolean? = null
    var header: String = ""
    var btnHeader: String = ""
    var btnLink: String = ""
    var mainText: String = ""
}
