/*
 * Forwards each navigation state emitted by an AssetPickerRouter to a NavigationCallback,
 * converting it with toNavigationState.
 */
package com.drasazo.android.controllers.assetpicker.router

import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.toNavigationState

internal suspend fun collectNavigationState(router: AssetPickerRouter, navigationCallback: NavigationCallback) {
    router.navigationState.collect {
        navigationCallback.changeState(it.toNavigationState())
    }
}
