package com.ixtatia.mycar.screen.mystarview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * A simple loading spinner working in android view context with AndroidView composable.
 *
 * @param modifier Modifier to apply to the [MyStarLoadingSpinner].
 */
@Composable
fun MyStarLoadingSpinner(
    modifier: Modifier = Modifier
) {
    // The factory runs once when the view enters composition; with no update block, recomposition
    // never changes the created spinner.
    AndroidView(
        factory = { context ->
            MBLoadingSpinner(context)
        },
        modifier = modifier
    )
}

@MyStarPreview
@Composable
fun MyStarLoadingSpinnerPreview() {
    MyStarLoadingSpinner()
}
