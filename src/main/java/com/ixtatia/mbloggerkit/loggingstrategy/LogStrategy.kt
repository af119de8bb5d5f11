package com.ixtatia.mbloggerkit.loggingstrategy

import com.ixtatia.mbloggerkit.Priority

/**
 * Where formatted log text goes.
 */
interface LogStrategy {
    fun log(priority: Priority, tag: String, message: String)
}
