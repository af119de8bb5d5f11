package com.ixtatia.mycar.leafpage.newsflash.repository

/**
 * MockNewsFlashRepository calls these on every request; results are not cached.
 */
interface NewsFlashMHelper {
    val isMockEnabled: Boolean

    // Whether the mock repository throws an error
    fun mnfsge(): Boolean

    // Whether the mock repository is used instead of the real one
    fun mnfsum(): Boolean

    // Whether the mock repository returns an empty list
    fun mnfsel(): Boolean
}
