/*
 * Reveals the search-in-area control 300 ms after the user drags the map; other movement types and
 * an already visible control are ignored.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import mercedesbenz.feature.common.mapprovider.model.Movement

internal class MovementSearchVisibilityUpdater(
    private val isSearchInAreaControlVisible: MutableState<Boolean>
) {
    suspend fun onMovement(movement: Movement) {
        if (movement == Movement.MOVING_BY_USER && !isSearchInAreaControlVisible.value) {
            // The flag is checked only before the wait; if the coroutine is cancelled during the
            // delay, the control stays hidden.
            delay(300)
            isSearchInAreaControlVisible.value = true
        }
    }
}
