/*
 * Wraps a real NewsFlashRepository and, on each call where the helper's mnfsum() returns true,
 * answers from a fake NewsFlash kept as Gson JSON in SharedPreferences instead of delegating.
 * Every fake branch first suspends for DELAY_IN_MILLIS. After that it reads or overwrites the
 * stored copy. getNewsFlash seeds the store with the built-in resources list the first time
 * nothing is saved. The flag is read again on every call, so changing it affects the next request
 * without rebuilding this object.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsFlash
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsResource
import com.google.gson.Gson
import kotlinx.coroutines.delay

class MockNewsFlashRepository(
    private val newsFlashMHelper: NewsFlashMHelper,
    private val newsFlashRepository: NewsFlashRepository,
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : NewsFlashRepository {

    /**
     * mnfsge() is checked before mnfsel(), so when both are true the call throws. The empty result
     * is built directly and leaves storage untouched.
     */
    override suspend fun getAllNewsResources(): NewsFlash {
        return if (newsFlashMHelper.mnfsum()) {
            delay(DELAY_IN_MILLIS)
            if (newsFlashMHelper.mnfsge()) {
                throw IllegalStateException()
            } else {
                if (newsFlashMHelper.mnfsel()) NewsFlash(listOf(), false) else getNewsFlash()
            }
        } else {
            newsFlashRepository.getAllNewsResources()
        }
    }

    /**
     * The given object replaces the stored copy wholesale. The result is then read back through
     * Gson, so the caller gets a deserialized copy and not its own instance.
     */
    override suspend fun customizeNewsResources(newsFlash: NewsFlash): NewsFlash {
        return if (newsFlashMHelper.mnfsum()) {
            delay(DELAY_IN_MILLIS)
            updateNewsFlash(newsFlash)
            getNewsFlash()
        } else {
            newsFlashRepository.customizeNewsResources(newsFlash)
        }
    }

    /**
     * On the fake path the newsFlash argument is ignored. Only the flag changes, applied with copy
     * to the stored data, which is seeded first if absent.
     */
    override suspend fun setUserPermittedDataUsageValue(newsFlash: NewsFlash?, userPermittedDataUsage: Boolean): NewsFlash {
        return if (newsFlashMHelper.mnfsum()) {
            delay(DELAY_IN_MILLIS)
            updateNewsFlash(getNewsFlash().copy(userPermittedDataUsage = userPermittedDataUsage))
            getNewsFlash()
        } else {
            newsFlashRepository.setUserPermittedDataUsageValue(newsFlash, userPermittedDataUsage)
        }
    }

    /**
     * The fake branch returns an empty list without clearing the stored JSON, so a later
     * getAllNewsResources still returns the saved items.
     */
    override suspend fun resetSelectedItems(): NewsFlash {
        return if (newsFlashMHelper.mnfsum()) {
            delay(DELAY_IN_MILLIS)
            NewsFlash(listOf(), false)
        } else {
            newsFlashRepository.resetSelectedItems()
        }
    }

    /**
     * The whole object goes under one key. edit without arguments applies instead of committing,
     * so later reads see the value at once while the disk write finishes in the background.
     */
    private fun updateNewsFlash(list: NewsFlash) {
        val json: String = gson.toJson(list)
        sharedPreferences.edit {
            putString(MOCK_NEWS_FLASH_PREF_KEY, json)
        }
    }

    // Reads the stored mock data, seeding it with the default resources on first use
    private fun getNewsFlash(): NewsFlash {
        val newsFlashAsJson = sharedPreferences.getString(MOCK_NEWS_FLASH_PREF_KEY, "")
        // An absent key also yields the empty-string default, so both missing and empty values
        // lead to seeding.
        return if (newsFlashAsJson == "") {
            val data = NewsFlash(resources, false)
            val json: String = gson.toJson(data)
            sharedPreferences.edit {
                putString(MOCK_NEWS_FLASH_PREF_KEY, json)
            }
            data
        } else {
            gson.fromJson(newsFlashAsJson, NewsFlash::class.java)
        }
    }

    companion object {
        private const val DELAY_IN_MILLIS = 1500L
        private const val MOCK_NEWS_FLASH_PREF_KEY = "mock_news_flash_pref_key"

        /**
         * Seed data for the fake path. Ids are not unique here: several entries use id-13, and the
         * last two entries are equal.
         */
        private val resources = listOf(
            NewsResource("id-1", "BBC", "sports", "En", true, ""),
            NewsResource("id-2", "DW", "business", "De", false, ""),
            NewsResource("id-0", "Aljazeera", "sports", "En", true, ""),
            NewsResource("id-3", "EuroNews", "politics", "En", true, ""),
            NewsResource("id-4", "CNN", "politics", "De", false, ""),
            NewsResource("id-5", "BBC", "politics", "De", false, ""),
            NewsResource("id-6", "DW", "entertainment", "De", true, ""),
            NewsResource("id-7", "BBC", "entertainment", "En", false, ""),
            NewsResource("id-8", "PressRadio", "entertainment", "De", true, ""),
            NewsResource("id-9", "Aljazeera", "technology", "En", true, ""),
            NewsResource("id-10", "Aljazeera", "technology", "De", false, ""),
            NewsResource("id-11", "CNN", "culture", "En", false, ""),
            NewsResource("id-12", "Aljazeera", "culture", "De", true, ""),
            NewsResource("id-13", "BBC", "culture", "En", true, ""),
            NewsResource("id-13", "BBC", "local", "En", true, ""),
            NewsResource("id-13", "BBC", "finance", "En", true, ""),
            NewsResource("id-13", "BBC", "health", "En", true, ""),
            NewsResource("id-13", "BBC", "national", "En", true, ""),
            NewsResource("id-13", "BBC", "science", "En", true, ""),
            NewsResource("id-13", "BBC", "music", "En", true, ""),
            NewsResource("id-13", "BBC", "life style", "En", true, ""),
            NewsResource("id-13", "BBC", "life style", "En", true, "")
        )
    }
}
