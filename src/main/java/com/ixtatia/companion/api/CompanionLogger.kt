package com.ixtatia.companion.api

/**
 * Where [CompanionManager] writes what it does with the head unit link.
 */
interface CompanionLogger {
    fun log(tag: String, message: String)
}
