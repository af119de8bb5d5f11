package com.ixtatia.ris.enterprise.mymap.search.utils

/**
 * Lets a market change the text typed into the map search before it is searched for; the search module binds one
 * when a market needs it.
 */
interface SearchTextInterceptor {
    fun interceptSearchText(searchText: CharSequence): CharSequence
}
