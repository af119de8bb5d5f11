/*
 * Centers the button text inside its parent on all four sides, and makes it Invisible while
 * loading and Visible otherwise, which is the opposite of the indicator's rule.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

internal class LoadingTextConstraints(private val isLoading: Boolean) : (ConstrainScope) -> Unit {
    override fun invoke(policy: ConstrainScope) {
        policy.top.linkTo(policy.parent.top)
        policy.bottom.linkTo(policy.parent.bottom)
        policy.start.linkTo(policy.parent.start)
        policy.end.linkTo(policy.parent.end)
        policy.visibility = if (isLoading) Visibility.Invisible else Visibility.Visible
    }
}
