package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

import com.ixtatia.mycar.screen.mystarview.DialogContent

/**
 * Class handling various states of mobility options screen
 */
sealed interface MobilityOptionsState {
        /**
         * Loading state
         */
        data object Loading : MobilityOptionsState

        /**
         * Error state
         */
        data object Error : MobilityOptionsState

        /**
         * Class handling state for empty content
         *
         * @param dialogContent dialog information for current state
         * @param cta information for sticky cta based on state
         * @property isMobilityOptionsMandatory whether mobility options are mandatory
         */
        data class Empty(
                val dialogContent: DialogContent? = null,
                val cta: MobilityOptionEmptyCta,
                val isMobilityOptionsMandatory: Boolean = false,
        ) : MobilityOptionsState

        /**
         * Class handling state for content
         *
         * @param items mobility options items to be displayed
         * @param countSelectionText selection count text to be displayed
         * @param totalPriceWithUnit total selection price on this screen
         * @param dialogContent dialog information for current state
         * @param cta information for sticky cta based on state
         */
        data class Content(
                val items: List<MobilityOptionItem>,
                val countSelectionText: String = "",
                val totalPriceWithUnit: String = "",
                val dialogContent: DialogContent? = null,
                val cta: MobilityOptionContentCta,
        ) : MobilityOptionsState

        /**
         * Class handling state for error not mandatory case
         *
         * @param dialogContent dialog information for current state
         * @param cta information for sticky cta based on state
         */
        data class ErrorNotMandatory(
                val dialogContent: DialogContent? = null,
                val cta: MobilityOptionErrorNotMandatoryCta
        ) : MobilityOptionsState
}
