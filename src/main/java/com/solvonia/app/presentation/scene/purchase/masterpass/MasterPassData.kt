/*
 * Bundles a purchase with its MasterPass status, whose url AddMasterPassFragment loads.
 */
package com.solvonia.app.presentation.scene.purchase.masterpass

import com.solvonia.app.presentation.scene.purchase.PurchaseData

class MasterPassData(val purchaseData: PurchaseData, val masterPassInfo: MasterPassStatusInfo)
