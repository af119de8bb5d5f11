package com.ixtatia.mycar.core.contract.qrscanner

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/** How the QR scanner screen looks: its header and an optional message over the camera view. */
@Parcelize
data class QrScannerConfig(
    val header: Header,
    val topMessage: TopMessage?,
) : Parcelable

/** The scanner's title bar: its title, and whether it shows a close button. */
@Parcelize
data class Header(
    @StringRes val titleTextResId: Int,
    val closeButtonVisibility: Boolean = true,
) : Parcelable

/** A message shown at the top of the camera view, with an optional caption. */
@Parcelize
data class TopMessage(
    @StringRes val bodyTextResId: Int,
    @StringRes val captionTextResId: Int?,
) : Parcelable
