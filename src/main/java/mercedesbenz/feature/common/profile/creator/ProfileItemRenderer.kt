/*
 * Declares the composable contract that turns one ProfileItemConfiguration into UI, passing edits
 * back with their ProfileFieldType through onValueChanged.
 */
package mercedesbenz.feature.common.profile.creator

import androidx.compose.runtime.Composable

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType

interface ProfileItemRenderer {
    @Composable
    fun createComposable(
        configuration: ProfileItemConfiguration,
        isEnabled: Boolean,
        onValueChanged: (String, type: ProfileFieldType) -> Unit
    )
}
