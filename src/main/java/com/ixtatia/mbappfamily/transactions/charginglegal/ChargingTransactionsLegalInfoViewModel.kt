/*
 * Turns one LegalInfo into a screen title and a list of expandable legal sections, all done once
 * in init. When legalInfo is null, init does nothing, so generalTitle stays unset and
 * itemsUpdatedEvent never fires. Otherwise the title is chosen from the two charging flags, and
 * the sections are built in a fixed order and sent as one list through itemsUpdatedEvent. A
 * section appears only when both its title and its description are non-null. onClose only emits
 * onCloseEvent and leaves the view to react to it.
 */
package com.ixtatia.mbappfamily.transactions.charginglegal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.transactions.charginglegal.items.ChargingLegalItem
import com.ixtatia.mbappfamily.transactions.charginglegal.model.LegalInfo
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import mercedesbenz.feature.common.business.provider.StringProvider

/**
 * View model for display charging transactions legal info.
 */
class ChargingTransactionsLegalInfoViewModel(val legalInfo: LegalInfo?,
                                             val stringProvider: StringProvider)
    : ViewModel() {

    /**
     * Event for legal info closing.
     */
    val onCloseEvent = MutableLiveEvent<Unit>()

    /**
     * Event for items update.
     */
    val itemsUpdatedEvent = MutableLiveEvent<List<ChargingLegalItem>>()

    /**
     * General title.
     */
    val generalTitle = MutableLiveData<String>()

    init {
        legalInfo?.let {
            setGeneralTitle(it)
            createLegalItems(it)
        }
    }

    private fun setGeneralTitle(legalInfo: LegalInfo) {
        // For example, public true and private false gives the public string, public false and
        // private true gives the private string, and both true or both false fall through to the
        // combined string.
        generalTitle.value =  when {
            legalInfo.hasPublicCharging && !legalInfo.hasPrivateCharging -> stringProvider.getString(R.string.transaction_public_charging_info)
            legalInfo.hasPrivateCharging && !legalInfo.hasPublicCharging -> stringProvider.getString(R.string.transaction_private_charging_info)
            else -> stringProvider.getString(R.string.transaction_private_and_public_charging_info)
        }
    }

    private fun createLegalItems(legalInfo: LegalInfo) {
            // Insertion order here is the order the sections appear in the list; a skipped section
            // leaves no gap, and if every pair is incomplete an empty list is still sent.
            mutableListOf<ChargingLegalItem>().apply {
                createGeneralItem(legalInfo)?.let { add(it) }
                createPublicItem(legalInfo)?.let { add(it) }
                createGreenChargingItem(legalInfo)?.let { add(it) }
                createWallboxItem(legalInfo)?.let { add(it) }
                createHomeItem(legalInfo)?.let { add(it) }
                createHomeReimbursementItem(legalInfo)?.let { add(it) }
            }.also {
                itemsUpdatedEvent.sendEvent(it)
            }
    }

    /**
     * The nested lets return null if either part is missing, so a title without a description
     * drops the section. Only this general section passes true as the third argument.
     */
    private fun createGeneralItem(legalInfo: LegalInfo): ChargingLegalItem? =
            legalInfo.generalInfoTitle?.let { title ->
                legalInfo.generalInfoDescription?.let { desc ->
                    ChargingLegalItem(title, desc, true)
                }
            }

    private fun createPublicItem(legalInfo: LegalInfo): ChargingLegalItem? =
            legalInfo.publicChargingTitle?.let { title ->
                legalInfo.publicChargingDescription?.let { desc ->
                    ChargingLegalItem(title, desc)
                }
            }

    private fun createGreenChargingItem(legalInfo: LegalInfo): ChargingLegalItem? =
            legalInfo.greenChargingTitle?.let { title ->
                legalInfo.greenChargingDescription?.let { desc ->
                    ChargingLegalItem(title, desc)
                }
            }

    private fun createWallboxItem(legalInfo: LegalInfo): ChargingLegalItem? =
            legalInfo.wallboxChargingTitle?.let { title ->
                legalInfo.wallboxChargingDescription?.let { desc ->
                    ChargingLegalItem(title, desc)
                }
            }

    private fun createHomeItem(legalInfo: LegalInfo): ChargingLegalItem? =
            legalInfo.homeChargingTitle?.let { title ->
                legalInfo.homeChargingDescription?.let { desc ->
                    ChargingLegalItem(title, desc)
                }
            }

    private fun createHomeReimbursementItem(legalInfo: LegalInfo): ChargingLegalItem? =
            legalInfo.homeReimbursementTitle?.let { title ->
                legalInfo.homeReimbursementDescription?.let { desc ->
                    ChargingLegalItem(title, desc)
                }
            }

    /**
     * Call on close button pressed.
     */
    fun onClose() {
        // Unit is sent because the event carries no data, only the fact that close was requested.
        onCloseEvent.sendEvent(Unit)
    }
}
