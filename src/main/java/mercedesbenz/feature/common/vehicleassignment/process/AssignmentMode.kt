/*
 * Parcelable enum, so the mode can be put into bundles and arguments.
 */
package mercedesbenz.feature.common.vehicleassignment.process

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AssignmentMode : Parcelable {
    REGISTRATION, COMPLETION, DEFAULT
}
