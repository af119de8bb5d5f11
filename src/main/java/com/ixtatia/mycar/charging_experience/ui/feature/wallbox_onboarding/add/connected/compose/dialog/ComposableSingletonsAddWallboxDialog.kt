/*
 * Holds two fixed, parameterless composable lambdas that render add-wallbox dialogs with preset
 * content and empty callbacks. One builds a success dialog from string resources, a drawable and
 * hard-coded English text. The other shows AddWallboxDialog with the flag set to true.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.charging_experience.R
import com.ixtatia.mycar.screen.mystarview.MyStarDialogWithIcon

object ComposableSingletonsAddWallboxDialog {
    /**
     * Arguments go by position: title, subtitle, description, image, "Add RFID" with an empty
     * action, false, then "Add later" and an empty trailing lambda. As a result, no interaction
     * has any effect.
     */
    internal val lambda1665487960: @Composable () -> Unit = {
        var title: String = stringResource(R.string.mystar_leafpage_global_wallbox_add_success_title)
        var subTitle: String = stringResource(R.string.mystar_leafpage_mbcx_onboarding_wallbox_added_success_rfid_description)
        var image: Int = R.drawable.wallbox_added_success
        var description: String = "Would you now like to add an RFID card for protected charging processes?"
        var negButtonText: String = "Add RFID"
        var posButtonText: String = "Add later"
        MyStarDialogWithIcon(title, subTitle, description, image, negButtonText, {}, false, posButtonText) {}
    }

    /**
     * Both callbacks are no-ops, so clicking or dismissing the dialog changes nothing.
     */
    internal val lambda2042083061: @Composable () -> Unit = {
        var onClick: () -> Unit = { }
        var onDismissRequest: () -> Unit = { }
        AddWallboxDialog(onClick, onDismissRequest, true)
    }
}
