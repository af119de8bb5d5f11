package com.ixtatia.mycar.screen.hometab

/**
 * Throws ClassCastException if viewModel is not a HomeViewModel. Suspends until the flow completes
 * or the coroutine is cancelled.
 */
internal suspend fun HomeFragment.collectCommandProgress() {
    (this.viewModel as HomeViewModel).commandProgressFlow.collect(CommandProgressCollector(this))
}
