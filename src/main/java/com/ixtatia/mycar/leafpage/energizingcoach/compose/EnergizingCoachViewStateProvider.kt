/*
 * Supplies one sample view state, a fixed header title with placeholder description text, so
 * Compose previews can render the energizing coach view without live data.
 */
package com.ixtatia.mycar.leafpage.energizingcoach.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.ixtatia.mycar.leafpage.energizingcoach.EnergizingCoachViewState

internal class EnergizingCoachViewStateProvider : PreviewParameterProvider<EnergizingCoachViewState> {

    override val values: Sequence<EnergizingCoachViewState> = sequenceOf(
        EnergizingCoachViewState(
            headerTitle = "Driving programs to relax or recharge",
            headerDescription = "Lorem Ipsum (text not yet decided)"
        )
    )
}
