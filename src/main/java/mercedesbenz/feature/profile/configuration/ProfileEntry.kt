package mercedesbenz.feature.profile.configuration

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import mercedesbenz.feature.profile.presentation.navigation.ProfileNavigator

/**
 * A built-in entry of the profile screen: its text and icon, its place among the entries and what a
 * tap opens. toggleCustomEntry hides or shows it by its tag.
 */
internal class ProfileEntry(
    @StringRes val textRes: Int,
    @DrawableRes val imageRes: Int,
    val positionIndex: Float,
    val tag: String,
    var showEntry: Boolean = true,
    val getBadgeCountCallback: (() -> Int)? = null,
    val onClick: (ProfileNavigator) -> Unit,
)
