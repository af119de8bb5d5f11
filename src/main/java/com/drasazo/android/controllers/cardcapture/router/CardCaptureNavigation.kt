/*
 * Forwards each navigation state the router emits, converted with toNavigationState, to the
 * caller's NavigationCallback for as long as collection runs.
 */
package com.drasazo.android.controllers.cardcapture.router

import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.toNavigationState

internal suspend fun CardCaptureRouter.collectNavigationState(
    navigationCallback: NavigationCallback,
) {
    this.navigationState
        .collect { state ->
            navigationCallback.changeState(state.toNavigationState())
        }
}
