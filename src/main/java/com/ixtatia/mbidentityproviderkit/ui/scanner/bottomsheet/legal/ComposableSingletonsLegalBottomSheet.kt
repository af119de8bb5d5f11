/*
 * Holds composable lambdas as vals of a singleton object, so each lambda instance is created once
 * and reused across calls. One draws a themed close icon labelled with the localised cancel text.
 * The other renders the legal hint sheet with one fixed sample hint.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.legal

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.ixtatia.mbidentityproviderkit.R as mbIdentityKitR
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.LocalisedLegalHint
import com.branovex.mbuidesignkit.R.drawable as MBUiKitDrawable
import com.branovex.mbuidesignkit.ui.theme.defaultIconSize

internal object ComposableSingletonsLegalBottomSheet {
    /**
     * Icon's positional arguments are painter, content description, modifier and tint; the
     * localised cancel string is what accessibility services announce for the close icon.
     */
    val cancelIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(MBUiKitDrawable.ic_close),
            stringResource(com.ixtatia.mbidentityproviderkit.R.string.general_cancel),
            Modifier.size(defaultIconSize),
            MBIdentityKitTheme.colors.textPrimary,
        )
    }

    // Bottom sheet content with a single sample hint and a no-op click handler.
    val legalHintSheetLambda: @Composable () -> Unit = {
        LegalHintBottomSheetContent(
            listOf(
                LocalisedLegalHint(
                    "Title",
                    MBUiKitDrawable.ic_close,
                    mbIdentityKitR.drawable.ic_camera,
                ),
            ),
            {},
        )
    }
}
