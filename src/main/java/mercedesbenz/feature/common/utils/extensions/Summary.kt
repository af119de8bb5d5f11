package mercedesbenz.feature.common.utils.extensions

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserPinStatus

/** The text numbered as the [number]th of a list, e.g. "2. Vehicle pairing". */
fun String.asEnumeration(number: Int): String = "$number. $this"

fun String.asFirstEnumeration(): String = asEnumeration(1)

fun String.asSecondEnumeration(): String = asEnumeration(2)

fun String.asThirdEnumeration(): String = asEnumeration(3)

/** Whether the user has set a PIN. */
val User.pinSet: Boolean
    get() = pinStatus == UserPinStatus.SET

/** Whether the user's PIN is locked after too many wrong entries. */
val User.pinLocked: Boolean
    get() = pinStatus == UserPinStatus.LOCKED

/** Whether the user allows to be contacted on any channel. */
val User.anyContactChannelAllowed: Boolean
    get() = communicationPreference.anyContactChannelAllowed
