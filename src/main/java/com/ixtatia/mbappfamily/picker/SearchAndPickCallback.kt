package com.ixtatia.mbappfamily.picker

/**
 * The host of the search and pick screen: told the picked key and value.
 */
interface SearchAndPickCallback {
    fun onItemSelected(keyAndValue: Pair<String, String>)
}
