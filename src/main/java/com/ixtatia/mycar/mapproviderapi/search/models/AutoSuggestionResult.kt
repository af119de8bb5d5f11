package com.ixtatia.mycar.mapproviderapi.search.models

/**
 * One suggestion of the search. Coordinates are 0.0 when the provider only gives them through
 * [fetchAddressId].
 */
data class AutoSuggestionResult(
    val latitude: Double,
    val longitude: Double,
    val id: String,
    val name: String,
    val highlightedName: String,
    val additionalInfo: String,
    val category: String,
    val resultType: String,
    val categoryId: String,
    val fetchAddressId: String?
)
