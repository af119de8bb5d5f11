package com.ixtatia.ris.enterprise.shared.tracking.map

/**
 * Result of a tracked map flow, by its tracking parameter.
 */
enum class Status(val parameter: String) {
    SUCCESSFUL("successful"),
    ERROR("error")
}
