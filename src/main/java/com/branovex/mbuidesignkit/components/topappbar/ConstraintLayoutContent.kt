/*
 * Composes a top app bar as three boxes inside a ConstraintLayoutScope, linking the navigation,
 * title and action regions from the parent's start to its end. Each invocation writes
 * contentTracker, moves compositionSource from Unknown to Content, resets the scope and creates
 * fresh refs before any constraints are added. After composition, a remembered
 * ConstraintLayoutSideEffect snapshots the scope's constraints. The first snapshot fills both
 * start and end, and later snapshots are sent to the channel.
 */
package com.branovex.mbuidesignkit.components.topappbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.utils.MBAvatarProperties
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import kotlinx.coroutines.channels.Channel

private class ConstraintLayoutContent(
  private val contentTracker: MutableState<Unit>,
  private val compositionSource: Ref<CompositionSource>,
  private val scope: ConstraintLayoutScope,
  private val channel: Channel<RawConstraintSet>,
  private val start: MutableState<RawConstraintSet?>,
  private val end: MutableState<RawConstraintSet?>,
  private val navigationIcon: MBIcon,
  private val navigationText: String,
  private val navigationIconClick: () -> Unit,
  private val titleText: String,
  private val titleLogo: MBIcon,
  private val avatarProperties: MBAvatarProperties?,
  private val actions: List<@JvmSuppressWildcards MBIconButtonProperties>
) {
  @Composable
  operator fun invoke() {
    contentTracker.value = Unit
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // Resetting first keeps refs and constraints from the previous composition from piling up.
    // createRefs then hands out the three references in destructuring order.
    scope.reset()
    val (navigationBox, titleBox, actionBox) = scope.createRefs()
    Box(modifier =
    Modifier.fillMaxHeight().widthIn(min = TopAppBarOneBoxMinWidth).then(
      with(scope) {
        // Navigation is pinned to the parent's start, and its end is tied to the title's start.
        // This forms the first link of the horizontal chain.
        Modifier.constrainAs(navigationBox) {
          start.linkTo(parent.start)
          end.linkTo(titleBox.start)
        }
      }
    ), contentAlignment = Alignment.TopStart) {
      NavigationBoxContent(
        navigationIcon, navigationText, navigationIconClick
      )
    }
    val mbInteractionSource = remember { MutableInteractionSource() }
    val topBarFocusRequester = remember { FocusRequester() }
    Box(Modifier.fillMaxHeight().padding(
      horizontal = MBUnit_x2
    ).widthIn(min = TopAppBarOneBoxMinWidth).then(with(scope) {
      Modifier.constrainAs(titleBox) {
        // A bias of 0.5 centres the title in the space between the navigation end and the action
        // start. If the side boxes differ in width, the title shifts away from the bar's middle.
        linkTo(
          start = navigationBox.end,
          end = actionBox.start,
          bias = 0.5f
        )
      }
    }).topBarFocusableModifier(topBarFocusRequester, mbInteractionSource),
      contentAlignment = Alignment.Center) {
      TitleBoxContent(titleText, titleLogo)
    }
    Box(modifier =
    Modifier.fillMaxHeight().widthIn(min = TopAppBarOneBoxMinWidth).then(
      with(scope) {
        Modifier.constrainAs(actionBox) {
          end.linkTo(parent.end)
          start.linkTo(titleBox.end)
        }
      }
    ), contentAlignment = Alignment.TopEnd) {
      // The avatar appears only under a non-default theme with non-null avatarProperties. For
      // example, the default theme with an avatar supplied still shows the action buttons.
      if(MBUIDesignKit.isDefaultTheme() || avatarProperties == null) ActionBoxContent(actions)
      else{
        ShowAvatarContent(avatarProperties)

      }
    }
    val itemRef = scope
    val channelRef = channel
    // Keying remember on scope and channel reuses one side-effect object until either value
    // changes. SideEffect runs it after every successful composition.
    SideEffect(remember(scope, channel) { ConstraintLayoutSideEffect(itemRef, start, end, channelRef) })
  }
}
