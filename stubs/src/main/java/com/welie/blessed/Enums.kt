// Stand-in: the status and option enums of the BLESSED BLE library (com.welie.blessed, on JitPack, not on Maven
// Central), with the values the app names and the codes of the Bluetooth specification.
package com.welie.blessed

enum class GattStatus(val value: Int) {
    SUCCESS(0x00),
    READ_NOT_PERMITTED(0x02),
    WRITE_NOT_PERMITTED(0x03),
    REQUEST_NOT_SUPPORTED(0x06),
    INVALID_ATTRIBUTE_VALUE_LENGTH(0x0D),
    ERROR(0x85),
    UNKNOWN_STATUS_CODE(0xFFFF);

    companion object {
        fun fromValue(value: Int): GattStatus = entries.firstOrNull { it.value == value } ?: UNKNOWN_STATUS_CODE
    }
}

enum class HciStatus(val value: Int) {
    SUCCESS(0x00),
    CONNECTION_TIMEOUT(0x08),
    REMOTE_USER_TERMINATED_CONNECTION(0x13),
    CONNECTION_TERMINATED_BY_LOCAL_HOST(0x16),
    ERROR(0x85),
    UNKNOWN_STATUS_CODE(0xFFFF);

    companion object {
        fun fromValue(value: Int): HciStatus = entries.firstOrNull { it.value == value } ?: UNKNOWN_STATUS_CODE
    }
}

enum class PhyType(val value: Int) { LE_1M(1), LE_2M(2), LE_CODED(3), UNKNOWN_PHY_TYPE(-1) }

/** The link a connection is made over: chosen by the system (AUTO), classic (BR_EDR) or Low Energy (LE). */
enum class Transport(val value: Int) { AUTO(0), BR_EDR(1), LE(2) }

/** WITH_RESPONSE asks the remote device to acknowledge a write. */
enum class WriteType(val writeType: Int) { WITH_RESPONSE(2), WITHOUT_RESPONSE(1), SIGNED(4) }
