package com.ixtatia.ris.enterprise.shared.tracking.map

/**
 * Where a send-to-car flow started, by its tracking parameter.
 */
enum class OriginTypes(val parameter: String) {
    MME_APP("mme_app"),
    EXTERNAL_APP("external_app");

    companion object {
        /** The type of a tracking parameter; an unknown one is MME_APP. */
        fun getByValue(value: String): OriginTypes = entries.firstOrNull { it.parameter == value } ?: MME_APP
    }
}
