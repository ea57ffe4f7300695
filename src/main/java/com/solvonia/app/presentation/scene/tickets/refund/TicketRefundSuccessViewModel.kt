/*
 * Declares the view model for the refund success screen, which receives navigation, tickets, auth,
 * resource and error-handling dependencies through constructor injection and adds no members or
 * behaviour of its own.
 */
package com.solvonia.app.presentation.scene.tickets.refund

import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.domain.TicketsDataModel
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.scene.BaseViewModel
import javax.inject.Inject

class TicketRefundSuccessViewModel @Inject constructor(
    private val navigationManager: NavigationManager,
    private val ticketsDataModel: TicketsDataModel,
    private val authDataModel: AuthDataModel,
    private val resourcesProvider: ResourcesProvider,
    private val errorConsumer: ErrorConsumer,
) : BaseViewModel
