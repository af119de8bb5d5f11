/*
 * Holds a suggestion query's position, text and two flags, both false by default.
 */
package com.ixtatia.mycar.mapproviderapi.search.models

data class AutoSuggestionQuery(
    val latitude: Double,
    val longitude: Double,
    val text: String,
    val sortByDistance: Boolean = false,
    val hasBound: Boolean = false
)
