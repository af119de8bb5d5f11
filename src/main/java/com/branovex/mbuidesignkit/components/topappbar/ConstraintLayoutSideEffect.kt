package com.branovex.mbuidesignkit.components.topappbar

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Snapshots the scope's constraints: the first run stores them as both start and end,
 * later runs send them to the channel.
 */
internal class ConstraintLayoutSideEffect(
  private val scope: ConstraintLayoutScope,
  private val start: MutableState<RawConstraintSet?>,
  private val end: MutableState<RawConstraintSet?>,
  private val channel: Channel<RawConstraintSet>
) : () -> Unit {
  override fun invoke() {
    // Clone so later changes to the scope's container do not alter the snapshot.
    val set = RawConstraintSet(scope.containerObject.clone())
    // Both being set means the first run happened; trySend never suspends, so a rejected set is
    // simply lost.
    if (start.value != null && end.value != null) {
      channel.trySend(set)
      return
    }
    start.value = set
    end.value = start.value
  }
}
