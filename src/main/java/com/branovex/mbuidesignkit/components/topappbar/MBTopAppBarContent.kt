/*
 * Holds a top app bar's settings and, when invoked as a composable, passes them to
 * TopAppBarLayout. The navigation button type and icon go through getButtonDrawable, and
 * actionIcons goes through restrictListSize; every other value is forwarded unchanged.
 */
package com.branovex.mbuidesignkit.components.topappbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.utils.MBAvatarProperties
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties

private class MBTopAppBarContent(
  private val modifier: Modifier,
  private val titleText: String,
  private val titleLogo: MBIcon,
  private val navButtonType: NavButtonType,
  private val navButtonIcon: MBIcon,
  private val navigationText: String,
  private val navigationIconClick: () -> Unit,
  private val avatarProperties: MBAvatarProperties?,
  private val actionIcons: List<MBIconButtonProperties>
) {
  @Composable
  operator fun invoke() {
    TopAppBarLayout(
      modifier,
      titleText,
      titleLogo,
      getButtonDrawable(navButtonType, navButtonIcon),
      navigationText,
      navigationIconClick,
      avatarProperties,
      actionIcons.restrictListSize()
    )
  }
}
