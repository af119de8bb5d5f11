/*
 * Turns a category string from a news item into a localized display label. The input is
 * lowercased, matched against fixed lowercase keys and resolved to a string resource through the
 * injected Context, with an empty string for anything it does not recognize.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui

import android.content.Context
import com.ixtatia.mycar.app.leafpages.R

class NewsFlashCategoryMapper(private val context: Context) {

    companion object {
        const val TECHNOLOGY = "technology"
        const val HEALTH = "health"
        const val BUSINESS = "business"
        const val SPORTS = "sports"
        const val FINANCE = "finance"
        const val NEWS = "news"
        const val LOCAL = "local"
        const val MUSIC = "music"
        const val ENTERTAINMENT = "entertainment"
        const val POLITICS = "politics"
        const val CULTURE = "culture"
        /**
         * This key contains a space, so only input that lowercases to "life style" matches it, and
         * "lifestyle" falls through to UNKNOWN.
         */
        const val LIFE_STYLE = "life style"
        const val SCIENCE = "science"
        const val NATIONAL = "national"
        /**
         * Sentinel for unmatched input. It is an Int so it can share the when's result type with
         * the resource ids, and it is never passed to getString.
         */
        const val UNKNOWN = -1
    }

    fun map(category: String?): String {
        // Null input reaches else, because null?.lowercase() is null and matches no key; for
        // example, "Sports" lowercases to "sports" and picks the sports resource.
        val categoryName = when (category?.lowercase()) {
            TECHNOLOGY -> R.string.mystar_leafpage_news_flash_category_name_technology
            HEALTH -> R.string.mystar_leafpage_news_flash_category_name_health
            BUSINESS -> R.string.mystar_leafpage_news_flash_category_name_business
            SPORTS -> R.string.mystar_leafpage_news_flash_category_name_sports
            FINANCE -> R.string.mystar_leafpage_news_flash_category_name_finance
            NEWS -> R.string.mystar_leafpage_news_flash_category_name_news
            LOCAL -> R.string.mystar_leafpage_news_flash_category_name_local
            MUSIC -> R.string.mystar_leafpage_news_flash_category_name_music
            ENTERTAINMENT -> R.string.mystar_leafpage_news_flash_category_name_entertainment
            POLITICS -> R.string.mystar_leafpage_news_flash_category_name_politics
            CULTURE -> R.string.mystar_leafpage_news_flash_category_name_culture
            LIFE_STYLE -> R.string.mystar_leafpage_news_flash_category_name_lifestyle
            SCIENCE -> R.string.mystar_leafpage_news_flash_category_name_science
            NATIONAL -> R.string.mystar_leafpage_news_flash_category_name_national
            else -> UNKNOWN
        }

        // Unknown categories yield "" without any resource lookup, so callers get an empty label
        // instead of an exception.
        return if (categoryName == UNKNOWN) "" else context.getString(categoryName)
    }
}
