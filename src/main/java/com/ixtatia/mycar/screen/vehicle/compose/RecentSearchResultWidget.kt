/*
 * Shows a header with a "recent" title and a clear action above a scrolling list of recently used
 * feature widgets, and forwards taps to the caller. RecentSearchResultWidget lays out the header
 * and a LazyColumn and hands each entry to RecentRow, which draws the icon, the title and a bottom
 * divider. Tapping the clear text calls onClear, and tapping a row calls onRecentClicked with that
 * widget and its position. Each row keeps only a remembered interaction source for its ripple. A
 * preview feeds three sample widgets through the same path inside AppTheme.
 */
package com.ixtatia.mycar.screen.vehicle.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.vehicle.widget.FeatureStatusWidget
import com.ixtatia.mycar.screen.vehicle.widget.Widget
import com.ixtatia.ris.enterprise.shared.extension.joinToStringWithSpace
import com.ixtatia.ris.enterprise.shared.features.charging.SocBatteryState

import java.util.UUID

@Composable
fun RecentSearchResultWidget(
  recentWidgets: List<FeatureStatusWidget>,
  onClear: () -> Unit,
  onRecentClicked: (Widget, Int) -> Unit
) {

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(AppTheme.dimensions.paddingDefault),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Both header texts take weight 1f, so each gets half the row width, and the clear text is
    // end-aligned so it sits against the right edge.
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top
    ) {
      Subtitle2(
        text = stringResource(R.string.mystar_vehicle_tab_search_recent),
        modifier = Modifier.weight(1f)
      )
      Body1(
        text = stringResource(R.string.mystar_vehicle_tab_search_recent_clear),
        modifier = Modifier
          .weight(1f)
          .clickable { onClear() },
        color = AppTheme.colors.accentPrimary,
        textAlign = TextAlign.End
      )
    }
    // The list is lazy, so only visible rows are composed, and the item count is read from
    // recentWidgets.size on each recomposition.
    LazyColumn(modifier = Modifier.padding(top = AppTheme.dimensions.paddingMedium)) {
      items(
        recentWidgets.size
      ) { i ->
        val recentWidget = recentWidgets[i]
        // The interaction source is remembered within this item's composition, so its pressed
        // state lasts across recompositions of the same row instead of being recreated each time.
        val interactionSource = remember { MutableInteractionSource() }
        val ripple = ripple()
        // The index is looked up with indexOf only when the row is clicked, so it is the first
        // position of an element equal to recentWidget rather than the loop variable i. The two
        // differ only when the list holds equal widgets.
        RecentRow(
          modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple,
            onClick = { onRecentClicked(recentWidget, recentWidgets.indexOf(recentWidget)) }
          ),
          widget = recentWidget
        )
      }
    }
  }
}

@Composable
private fun RecentRow(modifier: Modifier, widget: FeatureStatusWidget) {
  // The row has a fixed height of 56dp, and SpaceBetween pushes the icon row to the top and the
  // divider to the bottom.
  Column(
    modifier = modifier
      .height(56.dp)
      .fillMaxWidth(),
    verticalArrangement = Arrangement.SpaceBetween,
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier.padding(top = AppTheme.dimensions.paddingDefault),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The icon is drawn at a fixed 28 by 28 dp, whatever size the resource has.
      Icon(
        painter = painterResource(widget.iconResourceId),
        contentDescription = "",
        modifier = Modifier
          .height(28.dp)
          .width(28.dp),
        tint = AppTheme.colors.contrast
      )

      // The title is split into its lines and rejoined with joinToStringWithSpace, so a multi-line
      // title is shown as one line in the row.
      Body1(
        text = widget.title.lines().joinToStringWithSpace(),
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = AppTheme.dimensions.paddingMedium)
      )
    }
    HorizontalDivider(color = AppTheme.colors.grey3)
  }
}

@MyStarPreview
@Composable
private fun RecentPreview() {
  // The battery icon comes from the battery state for a charge value of 75. Each sample gets a
  // random UUID as its id.
  val first = FeatureStatusWidget(
    stringResource(R.string.mycar_home_widget_vehiclebattery_title), "content", "", false, false,
    iconResourceId = SocBatteryState.getSocBatteryState(75).batteryIconRes,
    onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.VehicleBattery() },
    id = UUID.randomUUID()
  )
  val second = FeatureStatusWidget(
    stringResource(R.string.mystar_home_widget_vehicle_software_update_title), "content", "",
    iconResourceId = R.drawable.ic_shortcut_software_update,
    onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.RemoteSoftwareUpdate() },
    id = UUID.randomUUID()
  )
  val fourth = FeatureStatusWidget(
    stringResource(R.string.mystar_home_widget_eco_score_title), "content", "",
    iconResourceId = R.drawable.ic_shortcut_eco_score,
    onUserInteractedCommandEvaluator = { Command.Navigation.LeafPage.EcoScore() },
    id = UUID.randomUUID()
  )
  AppTheme {
    // The preview list holds three sample widgets.
    val shortcuts = listOf(first, second, fourth)
    RecentSearchResultWidget(
      recentWidgets = shortcuts,
      onClear = {},
      onRecentClicked = { _, _ -> }
    )
  }
}
