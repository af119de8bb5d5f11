/*
 * Describes tracking events for adding an RFID card either by QR scan or by typing the card
 * number, each path recorded on entering and on finishing. All subclasses pass their map to
 * MyStarEvent with isAction set to true, and the map uses a screen key where the other tracking
 * events here use leaf_name.
 */
package com.ixtatia.ris.enterprise.shared.tracking.wallbox

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * isAction is fixed to true here, so no subclass can report a non-action event.
 */
sealed class RfidAddEvent(
    name: String,
    metaDataMap: Map<String, String> = emptyMap()
) : MyStarEvent(name, isAction = true, values = metaDataMap) {

    data object AddRfidQrCodeEntered : RfidAddEvent(
        name = EVENT_NAME_RFID_QR_CODE,
        metaDataMap = mapOf(
            "link_name" to LINK_NAME_RFID_QR_CODE_ADD_ENTERED,
            "screen" to SCREEN_VALUE_QR_ADD
        )
    )

    /**
     * Both finish events share the same link_name and screen, so only the event name tells whether
     * the card came from a QR scan or manual entry.
     */
    data object AddRfidQrCodeFinished : RfidAddEvent(
        name = EVENT_NAME_RFID_QR_CODE,
        metaDataMap = mapOf(
            "link_name" to LINK_NAME_RFID_ADD_FINISHED,
            "screen" to SCREEN_VALUE_ADD
        )
    )

    /**
     * Entering manual input reports the QR-scan screen value, the same screen as
     * AddRfidQrCodeEntered.
     */
    data object AddRfidManualInputEntered : RfidAddEvent(
        name = EVENT_NAME_RFID_MANUEL_INPUT,
        metaDataMap = mapOf(
            "link_name" to LINK_NAME_RFID_MANUEL_INPUT_ADD_ENTERED,
            "screen" to SCREEN_VALUE_QR_ADD
        )
    )

    data object AddRfidManualInputFinished : RfidAddEvent(
        name = EVENT_NAME_RFID_MANUEL_INPUT,
        metaDataMap = mapOf(
            "link_name" to LINK_NAME_RFID_ADD_FINISHED,
            "screen" to SCREEN_VALUE_ADD
        )
    )

    /**
     * Private, so these values can only be reached through the subclasses above.
     */
    companion object {
        private const val EVENT_NAME_RFID_QR_CODE = "add_rfid_card_qr"
        private const val LINK_NAME_RFID_QR_CODE_ADD_ENTERED = "rfid_qr_add_entered"
        private const val EVENT_NAME_RFID_MANUEL_INPUT = "add_rfid_card_manually"
        private const val LINK_NAME_RFID_MANUEL_INPUT_ADD_ENTERED = "enter_card_numbers_manually"
        private const val LINK_NAME_RFID_ADD_FINISHED = "card_successfuly_added"
        private const val SCREEN_VALUE_ADD = "wallbox_global_rfid_cards_add"
        private const val SCREEN_VALUE_QR_ADD = "wallbox_global_rfid_cards_addQrScan"
    }
}
