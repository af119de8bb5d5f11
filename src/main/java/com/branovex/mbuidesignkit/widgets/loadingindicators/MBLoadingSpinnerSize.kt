/*
 * Older size enum that MBLoadingSpinner takes. MBSpinner maps each MBSpinnerSize entry to the
 * entry with the same name.
 */
package com.branovex.mbuidesignkit.widgets.loadingindicators

@Deprecated(
    message = "This enum will not be supported from version 2.3.0. Please use MBSpinnerSize instead.",
    replaceWith = ReplaceWith(
        "MBSpinnerSize",
        "com.branovex.mbuidesignkit.widgets.loadingindicators"
    )
)
enum class MBLoadingSpinnerSize {
    Default, Small, Large
}
