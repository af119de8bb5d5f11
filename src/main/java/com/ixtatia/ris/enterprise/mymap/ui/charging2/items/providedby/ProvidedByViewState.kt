package com.ixtatia.ris.enterprise.mymap.ui.charging2.items.providedby

/**
 * What the provided-by section shows: the provider of the station's data and one line per attribute that another
 * provider gives.
 */
data class ProvidedByViewState(
    val defaultProvider: String,
    val providedAttributeList: List<String>
) {
    val originProvidedBy: String
        get() = defaultProvider

    val providedByList: List<String>
        get() = providedAttributeList
}
