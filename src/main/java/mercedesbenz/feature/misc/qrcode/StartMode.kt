package mercedesbenz.feature.misc.qrcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the QR code reader does with a scanned code.
 */
@Parcelize
enum class StartMode : Parcelable {
    HANDLE_VALUE,
    RETURN_RAW_VALUE,
    VEHICLE_ASSIGNMENT
}
