/*
 * Clickable text span that opens the rules link in a browser when tapped. It uses the fragment's
 * context, so the fragment must be attached.
 */
package com.solvonia.app.presentation.scene.tickets.detail

import android.text.style.ClickableSpan
import android.view.View
import com.solvonia.app._refactored.common.presentation.openInBrowser

class RulesLinkSpan(
    private val rulesLink: String,
    private val fragment: TicketDetailFragment
) : ClickableSpan() {
    override fun onClick(widget: View) {
        rulesLink.openInBrowser(fragment.requireContext())
    }
}
