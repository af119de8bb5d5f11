package com.ixtatia.mycar.leafpage.featurehighlights.compose

import androidx.compose.runtime.Composable

// Sample headline content used for previews.
private val headlineLambda: @Composable () -> Unit = {
    HighlightHeadlineImageView(
        title = "Mercedes me Widgets",
        description = "Real-time vehicle updates & access to your preferred remote functions.",
        imageUrl = null,
    )
}
