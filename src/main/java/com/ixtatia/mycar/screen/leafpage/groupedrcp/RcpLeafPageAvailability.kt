/*
 * Supplies, for a vehicle id, the leaf pages it offers, grouped by LeafPageGroup.
 */
package com.ixtatia.mycar.screen.leafpage.groupedrcp

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup

interface RcpLeafPageAvailability {
    fun getRcpAvailableSettings(vin: String): Map<LeafPageGroup, List<LeafPage>>
}
