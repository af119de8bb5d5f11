/*
 * Centers the loading indicator inside its parent on all four sides, and makes it Visible while
 * loading and Invisible otherwise, which is the opposite of the text label's rule.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal class LoadingIndicatorConstraints(private val isLoading: Boolean) : (ConstrainScope) -> Unit {
    override fun invoke(policy: ConstrainScope) {
        policy.top.linkTo(policy.parent.top)
        policy.bottom.linkTo(policy.parent.bottom)
        policy.start.linkTo(policy.parent.start)
        policy.end.linkTo(policy.parent.end)
        policy.visibility = if (isLoading) Visibility.Visible else Visibility.Invisible
    }
}
