package com.ixtatia.ris.enterprise.shared.utils.time

/**
 * The unit a numeric timestamp is given in.
 */
enum class TimeUnit {
    SECONDS,
    MILLISECONDS,
}
