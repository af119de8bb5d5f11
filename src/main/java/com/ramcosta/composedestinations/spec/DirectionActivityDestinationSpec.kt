package com.ramcosta.composedestinations.spec

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

/**
 * Extension of [ActivityDestinationSpec]
 *
 * for destinations without arguments
 */
interface DirectionActivityDestinationSpec :
    ActivityDestinationSpec<Unit>,
    DirectionDestinationSpec {

    /**
     * There are no arguments to read, so the bundle is ignored and Unit is returned, even when it
     * is null.
     */
    override fun argsFrom(bundle: Bundle?) {}

    // Both parents provide this; the activity spec's version is used
    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        super<ActivityDestinationSpec>.argsFrom(savedStateHandle)
}
