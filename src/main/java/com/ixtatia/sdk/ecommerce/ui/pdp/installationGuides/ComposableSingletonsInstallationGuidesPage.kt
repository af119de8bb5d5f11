/*
 * Supplies ready-made composable lambdas for the installation guides page: a padded, test-tagged
 * info text for use as a lazy list item, and a wrapper that passes a list of guide UI states to
 * InstallationGuidesContent.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.installationGuides

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Because this is an object, its fields are created once, on first access, and every caller shares
 * them. Each lambda therefore keeps the same instance across recompositions.
 */
object ComposableSingletonsInstallationGuidesPage {

    // Localized info text with bottom padding
    internal val installationGuideInfoText: @Composable LazyItemScope.() -> Unit = {
        DesignKitText(
            localizedText("installation_guide_info_text").value,
            Modifier
                .padding(bottom = 8.dp)
                .addIdForUiTests("installation_guide_info_text"),
            MBTextStyle.BODY
        )
    }

    // Guide list with no-op focus callbacks
    internal val installationGuidesContent: @Composable (List<InstallationGuideUiState>) -> Unit =
        { installationGuideUiStates ->
            InstallationGuidesContent(
                {}, {}, installationGuideUiStates
            )
        }
}
