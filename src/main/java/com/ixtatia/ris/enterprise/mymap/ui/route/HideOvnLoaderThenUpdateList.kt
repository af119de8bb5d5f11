package com.ixtatia.ris.enterprise.mymap.ui.route

// hides the oversized navigation loader before refreshing the list
internal fun RouteViewModel.hideOvnLoaderThenUpdateList() {
    isOvnLoaderVisible.value = false
    // Unlike the fetch path, toggle state is not refreshed here.
    updateList()
}
