package com.ixtatia.mycar.screen.shared.command

import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.tracking.DepartureTimeEntrance
import com.ixtatia.mycar.wallbox.domain.wallbox.model.GetModelDetails

/**
 * All user global navigation model commands should be sealed here.
 */
sealed class Command {

    //region global
    sealed class Navigation : Command() {
        /**
         * Because this class is sealed, every exhaustive when over these pages has to gain a
         * branch whenever a page is added.
         */
        sealed class LeafPage : Navigation() {

            // region zev
            class ZevChargingBreaks(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class ZevDepartureTime(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * The defaulted asSubLeafPage comes before the required departureTimeEntrance, so a
             * caller relying on the default must pass departureTimeEntrance by name.
             */
            class ZevDepartureTimeSinceNTG7(
                val asSubLeafPage: Boolean = false,
                val departureTimeEntrance: DepartureTimeEntrance
            ) : LeafPage()
            // endregion zev

            // region wallbox
            class WallboxLocationList(
                val mbcxStationId: Int?,
                val asSubLeafPage: Boolean
            ) : LeafPage()

            class WallboxRfidCards(val wallboxId: String, val asSubLeafPage: Boolean = false) : LeafPage()

            /**
             * showAddCardButton can be skipped only if asSubLeafPage is then passed by name, since
             * asSubLeafPage has no default.
             */
            class WallboxRfidCardsIntro(
                val wallboxId: String,
                val showAddCardButton: Boolean = false,
                val asSubLeafPage: Boolean
            ) : LeafPage()

            class WallboxRfidCardAdd(
                val wallboxId: String,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class WallboxRfidCardEdit(
                val wallboxId: String,
                val rfidName: String,
                val rfidId: String,
                val contractId: String,
                val uId: String,
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * modelDetails has no default and follows a defaulted parameter, so it must be named
             * whenever asSubLeafPage is left out.
             */
            class WallboxOnboardingAdd(
                val asSubLeafPage: Boolean = false,
                val modelDetails: GetModelDetails,
                val flowId: String? = null
            ) : LeafPage()

            class WallboxOnboardingNonConnectedAdd(
                val asSubLeafPage: Boolean = false,
                val flowId: String? = null
            ) : LeafPage()

            class WallboxLocationAdd(
                val mbcxStationId: Int?,
                val asSubLeafPage: Boolean,
                val flowId: String? = null
            ) : LeafPage()

            class WallboxScheduledCharging(
                val wallbox: MyWallBox,
                val asSubLeafPage: Boolean
            ) : LeafPage()

            class WallboxOtaUpdates(
                val wallbox: MyWallBox,
                val asSubLeafPage: Boolean
            ) : LeafPage()

            class WallboxUserManagement(
                val wallbox: MyWallBox
            ) : LeafPage()

            class WallboxUserManagementAddUser(
                val wallbox: MyWallBox
            ) : LeafPage()

            // endregion wallbox

            class Warnings(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            /**
             * whatIsNewFeatureConfigs is required and must be named when asSubLeafPage is omitted.
             */
            class WhatIsNew(
                val asSubLeafPage: Boolean = false,
                val whatIsNewFeatureConfigs: List<WhatIsNewFeatureConfig>
            ) : LeafPage()

            class WhatIsRoutines(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()

            class Windows(
                val asSubLeafPage: Boolean = false
            ) : LeafPage()
        }

        sealed class LeafPageEvent : Navigation() {
            class WallBoxesUpdated(val wallboxes: List<MyWallBox>) : LeafPageEvent()
            class WallBoxAddedEvent(val wallbox: MyWallBox) : LeafPageEvent()
            class WallBoxEdited(val wallbox: MyWallBox) : LeafPageEvent()
            /**
             * Unlike the other events this is a data class, so two instances with equal
             * deletedWallbox values compare equal. The plain classes here compare by identity.
             */
            data class WallBoxDeleted(val deletedWallbox: MyWallBox) : LeafPageEvent()
            class OtaUpdatesAutoUpdateToggleUpdatedEvent(val isAutoUpdateEnabled: Boolean) : LeafPageEvent()
            data object RfidCardAddedEvent : LeafPageEvent()
            data object RfidCardUpdatedEvent : LeafPageEvent()

            data object WallGetNewSession : LeafPageEvent()
        }

        /**
         * deepLink may be null, so handlers must cope with a missing link.
         */
        class OpenEcom(val deepLink: String?) : Navigation()
    }
    //endregion global
}
