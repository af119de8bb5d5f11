/*
 * Shows one profile field as a single-line text field with a clear icon, taking its text, label
 * and keyboard type from the item configuration. Each edit goes back to the caller through the
 * update callback, tagged with the field's type.
 */
package mercedesbenz.feature.profile.fieldpreparation

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.ProfileFieldType
import com.branovex.mbuidesignkit.widgets.formelements.IconType
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import mercedesbenz.feature.common.profile.creator.ProfileItemConfiguration
import mercedesbenz.feature.common.profile.creator.ProfileItemRenderer

class ProfileItemRendererImpl : ProfileItemRenderer {

    @Composable
    override fun createComposable(
        itemConfig: ProfileItemConfiguration,
        enabled: Boolean,
        profileFieldUpdateAction: (String, ProfileFieldType) -> Unit,
    ) {
        // The text shown always comes from itemConfig.text. Each new value is passed to
        // profileFieldUpdateAction together with itemConfig.fieldType, so one callback can serve
        // many fields.
        MBTextField(
            text = itemConfig.text,
            onValueChange = { newValue -> profileFieldUpdateAction(newValue, itemConfig.fieldType) },
            isEnabled = enabled,
            properties = MBTextFieldDefaults.textProperties(labelText = itemConfig.hint),
            iconProperties = MBTextFieldDefaults.iconProperties(trailingIconType = IconType.CLEAR),
            behavior = MBTextFieldDefaults.textFieldBehavior().copy(
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = itemConfig.keyboardType),
            ),
        )
    }
}
