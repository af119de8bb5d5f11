/*
 * Maps an exact, case-sensitive name to a lead topic; null or any other string gives UNKNOWN.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.offers

enum class LeadTopic {
    WITHOUT_CONTRACT,
    SERVICE_REMINDER,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun from(value: String?): LeadTopic = values().firstOrNull { it != UNKNOWN && it.name == value } ?: UNKNOWN
    }
}
