package com.ixtatia.mycar.screen.hometab

/**
 * Suspends until the flow completes or the coroutine is cancelled.
 */
internal suspend fun HomeFragment.collectCommandProgress() {
    this.viewModel.commandProgressFlow.collect(CommandProgressCollector(this))
}
