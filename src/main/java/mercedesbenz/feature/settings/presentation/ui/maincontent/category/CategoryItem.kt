/*
 * Shows one notification category as a settings row, with its name and info text on the left and a
 * switch on the right. The switch displays the category's active flag and reports changes only
 * through onToggle, which carries no value. The caller must therefore flip the state itself and
 * recompose with an updated category. A themed preview renders a sample row for each layout
 * direction the provider supplies.
 */
package mercedesbenz.feature.settings.presentation.ui.maincontent.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection

import com.ixtatia.mbmobilesdk.service.notifications.domain.model.NotificationCategory
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x14
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.widgets.switches.MBSwitch
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

import mercedesbenz.feature.common.utils.LayoutDirectionProvider
import mercedesbenz.feature.common.utils.ThemePreviews

@Composable
fun CategoryItem(
  disabled: Boolean,
  category: NotificationCategory,
  onToggle: () -> Unit,
) {
  // SpaceBetween with Top alignment keeps the switch at the top trailing edge even when the info
  // text wraps onto several lines.
  Row(
    modifier = Modifier.fillMaxWidth().padding(top = MBUnit_x3, bottom = MBUnit_x2_5),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top
  ) {
    // The weight lets the text take all the width left over by the fixed-width switch column, and
    // the end padding keeps a gap between them.
    Column(
      modifier = Modifier.weight(1f).padding(end = MBUnit_x3),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Title
      MBText(
        text = category.name,
        style = MBTextStyle.BODY,
        color = MBThemeProvider.colorScheme.textPrimary,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
      )

      // Subtitle
      MBText(
        text = category.infoText,
        style = MBTextStyle.BODY,
        color = MBThemeProvider.colorScheme.textSecondary
      )
    }

    // Toggle
    Column(
      modifier = Modifier.width(MBUnit_x14).padding(horizontal = MBUnit_x1),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // The switch is enabled only when both conditions hold: toggleable with disabled false gives
      // a live switch, and either flag failing gives a read-only one. The new checked value passed
      // to the lambda is ignored.
      MBSwitch(
        checked = category.isActive,
        enabled = category.isToggleable && !disabled,
        onCheckedChange = { onToggle() },
      )
    }
  }
}

@ThemePreviews
@Composable
private fun CategoryItemPreview(
  @PreviewParameter(LayoutDirectionProvider::class) layoutDirection: LayoutDirection
) {
  // Supplying the layout direction here mirrors the row, so the preview shows the right-to-left
  // layout as well.
  CompositionLocalProvider(
    LocalLayoutDirection provides layoutDirection
  ) {
    CategoryItem(false, NotificationCategory("NAME", "Name", "Info", true, true)) {}
  }
}
