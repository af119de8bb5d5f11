/*
 * Maps each wall box kind to a plain drawable, a shadowed drawable and the id strings that select
 * it.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R

/**
 * Because idList is a vararg, its type is Array<out String>, not List, and a constant that passes
 * no ids gets an empty array.
 */
enum class WallBoxImageType(@DrawableRes val image: Int, @DrawableRes val imageWithShadow: Int, vararg val idList: String) {
    Q33_WALL_BOX_TYPE(
        R.drawable.img_wallbox_q33_type,
        R.drawable.wallbox_ota_billing_with_shadow,
        "Q33262EUC0M-MB0",
        "Q332S2DEC0M-MB0"
    ),
    /**
     * Passes no ids, so its idList is empty.
     */
    STD_WALL_BOX_TYPE(
        R.drawable.img_wallbox_std,
        R.drawable.wallbox_std_ota_with_shadow
    )
}
