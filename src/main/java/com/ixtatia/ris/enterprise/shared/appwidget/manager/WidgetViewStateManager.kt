package com.ixtatia.ris.enterprise.shared.appwidget.manager

import com.ixtatia.ris.enterprise.shared.appwidget.medium.model.MediumWidgetUiViewState
import com.ixtatia.ris.enterprise.shared.appwidget.small.model.SmallWidgetUiViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * The current view states of the small and medium home screen widgets.
 */
interface WidgetViewStateManager {
    val smallWidgetViewStateFlow: StateFlow<SmallWidgetUiViewState>
    val mediumWidgetViewStateFlow: StateFlow<MediumWidgetUiViewState>
}
