/*
 * Authentication methods a station can list. Each case has one upper-case raw text with words
 * split by underscores, for example ParkNCharge as "PARK_N_CHARGE" and RemoteQROnly as
 * "REMOTE_QR_ONLY".
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation

enum class EMSP2AuthenticationMethod : JsonEnumRepresentation {
    Direct,
    NoAuthentication,
    ParkNCharge,
    RemoteQROnly,
    RemoteStart,
    RemoteStartStop,
    Rfid;

    override val rawValues: Array<String>
        get() = arrayOf(
            when (this) {
                Direct -> "DIRECT"
                NoAuthentication -> "NO_AUTHENTICATION"
                ParkNCharge -> "PARK_N_CHARGE"
                RemoteQROnly -> "REMOTE_QR_ONLY"
                RemoteStart -> "REMOTE_START"
                RemoteStartStop -> "REMOTE_START_STOP"
                Rfid -> "RFID"
            }
        )
}
