package com.ixtatia.sdk.ecommerce.ui.utils

import android.content.Intent
import android.os.Build

const val KEY_PARAMS = "params"

/**
 * Returns the params of this intent.
 *
 * @return the params of this intent.
 */
internal fun Intent.getParams(): HashMap<String, String> {
    // API 33 and up use the typed overload. On any version a missing extra makes the cast throw.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        @Suppress("UNCHECKED_CAST")
        this.getSerializableExtra(
            KEY_PARAMS,
            HashMap::class.java
        ) as HashMap<String, String>
    } else {
        @Suppress("UNCHECKED_CAST")
        this.getSerializableExtra(KEY_PARAMS) as HashMap<String, String>
    }
}

/**
 * Adds the given [params] to this intent.
 *
 * @param params the params to add.
 * @return This Intent object, to allow multiple extends chain.
 */
internal fun Intent.putParams(params: HashMap<String, String>): Intent {
    return this.putExtra(KEY_PARAMS, params)
}
