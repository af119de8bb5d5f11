package com.ixtatia.ris.enterprise.mymap.search.utils

/** The search text as typed: what the search uses when no market binds its own interceptor. */
class DefaultSearchTextInterceptor : SearchTextInterceptor {
    override fun interceptSearchText(searchText: CharSequence): CharSequence = searchText
}
