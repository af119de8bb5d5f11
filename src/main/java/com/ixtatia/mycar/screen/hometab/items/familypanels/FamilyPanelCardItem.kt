/*
 * Wraps one family panel with the provider it came from as an info-card item, with equality and
 * hash built from both so lists of cards can be compared.
 */
package com.ixtatia.mycar.screen.hometab.items.familypanels

import com.ixtatia.mycar.personalized.familypanels.FamilyPanelProvider
import com.ixtatia.mycar.personalized.familypanels.model.FamilyPanel
import com.ixtatia.mycar.screen.hometab.shared.infocard.InfoCardItem
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class FamilyPanelCardItem(
    val item: FamilyPanel,
    val familyMember: FamilyPanelProvider
) : InfoCardItem() {

    /**
     * Both fields feed the hash, so equal cards, which share one provider instance and an equal
     * panel, hash alike.
     */
    override fun hashCode(): Int =
        initHash()
            .addHash(item)
            .addHash(familyMember)

    // Providers are compared by identity, panels by value.
    override fun equals(other: Any?) =
        when (other) {
            is FamilyPanelCardItem -> (familyMember === other.familyMember && item == other.item)
            else -> false
        }
}
