/*
 * Draws the registered custom composable whose tag matches the navigation argument.
 */
package mercedesbenz.feature.profile.presentation.navigation

import androidx.compose.runtime.Composable
import mercedesbenz.feature.profile.configuration.CustomContentManager
import mercedesbenz.feature.profile.configuration.CustomProfileEntry

@Composable
fun CustomComposeScreen(
    tag: String
) {
    // find returns the first match, so a duplicate tag shows only the earlier entry. If no entry
    // matches, or the match is not a compose entry, nothing is drawn.
    val item = CustomContentManager.customEntries.find { it.tag == tag }
    if (item != null) {
        val itemCustom = item as? CustomProfileEntry.CustomComposeProfileEntry
        itemCustom?.target?.let { it() }
    }
}
