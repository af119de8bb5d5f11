/*
 * Declares navigation to screens outside the garage feature, and every call takes the caller's
 * Context. Several calls also accept a nullable ActivityResultLauncher, so a caller can get a
 * result back; the implementation decides what happens when it is null.
 */
package mercedesbenz.feature.garage.presentation.navigation

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

interface ExternalGarageNavigator {

    fun openNoRifSupport(context: Context, vin: String)

    fun openSubscriptionCancellation(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>?
    )

    fun openLegal(context: Context)

    fun openHelp(context: Context, activityResultLauncher: ActivityResultLauncher<Intent>?)

    fun openUserManagement(
        context: Context,
        finOrVin: String,
        closeable: Boolean = false,
        activityResultLauncher: ActivityResultLauncher<Intent>?
    )

    /**
     * Only the context and launcher are required; by default there is no vin, no completion step,
     * no garage listening and no deleted vin.
     */
    fun openVehicleAssignment(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>?,
        vin: String? = null,
        startVacCompletion: Boolean = false,
        listenToGarageChanges: Boolean = false,
        deletedVin: String? = null
    )
}
