/*
 * Pairs display text with a click handler and test tag, defaulting to a no-op handler.
 */
package com.branovex.mbuidesignkit.utils

data class ActionText(val text: String, val onClick: () -> Unit = {}, val testTag: String = "")
