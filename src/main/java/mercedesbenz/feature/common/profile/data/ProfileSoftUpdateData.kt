package mercedesbenz.feature.common.profile.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

/**
 * An app update that the profile offers: where to get it and from when it is required.
 */
@Parcelize
data class ProfileSoftUpdateData(
    val storeUrl: String?,
    val updateTime: OffsetDateTime?
) : Parcelable
