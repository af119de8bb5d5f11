package com.ixtatia.mbappfamily.picker.interactor

import java.util.Locale

/**
 * Keeps the values whose text contains the query, ignoring case in [locale]; an empty query keeps them all.
 */
class FilterValuesInteractorImpl<T : FilterableValue>(private val locale: Locale) : FilterValuesInteractor<T> {

    override var rawValues: List<T> = emptyList()

    override var selectedValue: T? = null

    override fun filter(query: String): FilterValuesInteractor.FilterResult<T> {
        val needle = query.trim().lowercase(locale)
        val items = rawValues.filter { it.value.lowercase(locale).contains(needle) }
        return FilterValuesInteractor.FilterResult(items, selectedValue?.let { it in items } == true)
    }

    override fun clear() {
        rawValues = emptyList()
        selectedValue = null
    }
}
