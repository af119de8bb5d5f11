package com.ixtatia.ris.enterprise.mymap.ui.route

// refreshes the list and the toggle state before hiding the oversized navigation loader
internal fun RouteViewModel.updateAfterOversizedNavigationFetch() {
    updateList()
    updateOverSizedNavigationToggledState()
    // Hidden last, so the loader covers both refreshes.
    isOvnLoaderVisible.value = false
}
