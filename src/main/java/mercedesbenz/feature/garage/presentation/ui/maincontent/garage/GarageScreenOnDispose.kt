/*
 * Removes the observer from the lifecycle when the disposable effect that returned this result is
 * disposed, so the observer gets no further events.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class GarageScreenOnDispose(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
