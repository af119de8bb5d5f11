/*
 * Describes a paged message request. The Builder checks page bounds, keeps a theme and an
 * insertion-ordered set of filters, and build copies them into an immutable config. Each helper
 * first joins the filter strings with commas, and two of them then pick values out by position.
 */
package com.ixtatia.mbreachmekit.domain.model

class MessagesRequestConfig private constructor(
    val pageNumber: Int,
    val pageSize: Int,
    val theme: String,
    private val filters: List<MessageFilterOption>
) {
    /**
     * Returns the value of the second filter added, e.g. Folder then HasAttachment(true) gives
     * "true". It returns null with fewer than two filters.
     */
    internal fun filterAttachmentValue() : String? {
        val filtersStringSplited = filters.takeIf {
            it.isNotEmpty()
        }?.joinToString(separator = ",") {
            it.filterString
        }?.split(",")

        return filtersStringSplited?.getOrNull(1).let {
            it?.split("=")?.getOrNull(1)
        }
    }

    /**
     * Returns the value of the first filter added. With no filters, toString turns the null into
     * the string "null".
     */
    internal fun filterFolderValue() : String {
        val filtersStringSplited = filters.takeIf {
            it.isNotEmpty()
        }?.joinToString(separator = ",") {
            it.filterString
        }?.split(",")

        return filtersStringSplited?.let {
            it[0].split("=")[1]
        }.toString()
    }
    internal fun filterValues() : String? {
        return filters.takeIf {
            it.isNotEmpty()
        }?.joinToString(separator = ",") {
            it.filterString
        }
    }

    class Builder {
        private var pageNumber = 0
        /**
         * Defaults are page 0, 200 items per page and theme "light".
         */
        private var pageSize = 200
        private var theme = "LIGHT".lowercase()
        private val filters = mutableSetOf<MessageFilterOption>()

        fun withPageNumber(pageNumber : Int): Builder {
            if (pageNumber < 0) throw IllegalArgumentException("Page number must be greater or equal to 0!")
            this.pageNumber = pageNumber
            return this
        }

        fun withPageSize(pageSize : Int): Builder {
            if (pageSize <= 0) throw IllegalArgumentException("Page size must be greater than 0!")
            this.pageSize = pageSize
            return this
        }

        fun withTheme(theme: String): Builder {
            this.theme = theme
            return this
        }

        fun addFilter(filter : MessageFilterOption) : Builder {
            this.filters.add(filter)
            return this;
        }

        fun removeFilter(filter : MessageFilterOption) : Builder {
            // Matches by filterString, so a new instance with the same key and value removes
            // earlier ones. The set in addFilter compares instances by identity.
            this.filters.removeAll { it.filterString == filter.filterString }
            return this;
        }

        fun build() : MessagesRequestConfig {
            return MessagesRequestConfig(pageNumber, pageSize, theme, filters.toList())
        }
    }
}
