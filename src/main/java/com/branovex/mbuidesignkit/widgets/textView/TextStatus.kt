/*
 * Lists the statuses that applyTextColor maps to theme colours, with NONE keeping the default
 * colour.
 */
package com.branovex.mbuidesignkit.widgets.textView

enum class TextStatus { NONE, SUCCESS, MEDIUM, WARNING }
