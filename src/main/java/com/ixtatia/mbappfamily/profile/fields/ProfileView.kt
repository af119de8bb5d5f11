package com.ixtatia.mbappfamily.profile.fields

import android.view.View

/**
 * Interface for profile items supporting [View].
 */
interface ProfileView : ProfileViewable {

    /**
     * Fetches item view.
     */
    fun view(): View
}
