/*
 * Lists the states of the personal background screen as a sealed hierarchy, so a when expression
 * over them can be exhaustive.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground

import android.net.Uri

sealed class PersonalCoDriverDisplayViewState {
    /**
     * Here eTag may be null, while FailedToLoadPersonalCoDriverImage requires one.
     */
    class ShowPersonalCoDriverImages(
        val url: String,
        val eTag: String?,
        val infoText: String
    ) :
        PersonalCoDriverDisplayViewState()

    data object ApplyingOverlay : PersonalCoDriverDisplayViewState()

    data object ErrorPersonalCoDriverSettingState : PersonalCoDriverDisplayViewState()

    data object LoadingPersonalCoDriverSettingState : PersonalCoDriverDisplayViewState()

    /**
     * The url and non-null eTag match what PersonalCoDriverImageLoader.loadImage needs for a
     * retry.
     */
    class FailedToLoadPersonalCoDriverImage(
        val id: Int,
        val url: String,
        val eTag: String
    ) :
        PersonalCoDriverDisplayViewState()

    /**
     * uri points to the picked image that will be uploaded.
     */
    class UploadPersonalCoDriverImage(val uri: Uri) :
        PersonalCoDriverDisplayViewState()

    class DeletePersonalCoDriverImage(val id: Int) :
        PersonalCoDriverDisplayViewState()

    class ImageUploadSucceed(val infoText: String) :
        PersonalCoDriverDisplayViewState()
}
