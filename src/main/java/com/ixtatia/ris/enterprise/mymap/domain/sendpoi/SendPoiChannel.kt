package com.ixtatia.ris.enterprise.mymap.domain.sendpoi

/**
 * The send poi channel values that the code names.
 */
enum class SendPoiChannel {
    BACKEND,
    BLUETOOTH
}
