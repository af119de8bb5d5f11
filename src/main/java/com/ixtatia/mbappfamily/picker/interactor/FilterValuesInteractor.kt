/*
 * Defines a contract for filtering a held list of values by a text query while tracking one
 * selected value.
 */
package com.ixtatia.mbappfamily.picker.interactor

interface FilterValuesInteractor<T : FilterableValue> {

    var rawValues: List<T>

    var selectedValue: T?

    fun filter(query: String): FilterResult<T>

    fun clear()

    data class FilterResult<T>(val items: List<T>, val containsSelection: Boolean)
}
