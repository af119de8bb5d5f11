package com.drasazo.android.controllers.cardcapture

import android.os.Parcelable
import com.drasazo.android.controllers.threeds.ThreedsParams
import kotlinx.parcelize.Parcelize

/** A card being added that needs a 3-D Secure check: the check to run and the asset it verifies. */
@Parcelize
data class StartThreedsParams(
    val threedsParams: ThreedsParams,
    val assetId: String,
) : Parcelable
