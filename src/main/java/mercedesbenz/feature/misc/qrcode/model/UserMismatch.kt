/*
 * Pairs the user id carried by a link with the logged-in user's id; either may be null.
 */
package mercedesbenz.feature.misc.qrcode.model

data class UserMismatch(
    val linkUserId: String?,
    val loggedInUserId: String?
)
