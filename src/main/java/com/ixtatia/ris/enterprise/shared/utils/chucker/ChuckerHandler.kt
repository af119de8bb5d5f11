package com.ixtatia.ris.enterprise.shared.utils.chucker

/** Whether the HTTP clients get the Chucker inspector. */
interface ChuckerHandler {
    fun shouldEnableChucker(): Boolean
}
