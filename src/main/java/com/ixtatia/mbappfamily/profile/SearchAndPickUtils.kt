package com.ixtatia.mbappfamily.profile

import android.app.Activity
import android.content.Intent
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import kotlin.Pair

/**
 * Evaluates the received result of a search-and-pick activity and returns the picked
 * key/value pair if anything was picked by the user.
 */
fun searchAndPickResultReceived(resultCode: Int, data: Intent?): Pair<String, String>? {
    return if (resultCode == Activity.RESULT_OK) {
        // Gives a pair only when both extras are present; one missing extra yields null.
        ifNotNull(
            data?.getStringExtra("arg.search.pick.result.key"),
            data?.getStringExtra("arg.search.pick.result.value")
        ) { k, v -> k to v }
    } else {
        // Any result other than RESULT_OK yields null, even if the intent carries extras.
        null
    }
}
