// Stand-in: Firebase Performance's URL connection wrapper (Firebase perf is not served). It opens the stream without
// measuring it.
package com.google.firebase.perf.network

import java.io.InputStream
import java.net.URL

object FirebasePerfUrlConnection {
    @JvmStatic
    fun openStream(url: URL): InputStream = url.openStream()
}
