/*
 * Declares the four suspending news flash operations, each returning the resulting NewsFlash so
 * callers can take the response as their new state.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository

import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsFlash

interface NewsFlashRepository {

    suspend fun getAllNewsResources(): NewsFlash

    suspend fun customizeNewsResources(newsFlash: NewsFlash): NewsFlash

    suspend fun setUserPermittedDataUsageValue(newsFlash: NewsFlash?, userPermittedDataUsage: Boolean): NewsFlash

    suspend fun resetSelectedItems(): NewsFlash
}
