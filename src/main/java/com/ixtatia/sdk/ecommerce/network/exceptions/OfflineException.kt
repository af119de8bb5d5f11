/*
 * IOException for no connection; the message has a default value.
 */
package com.ixtatia.sdk.ecommerce.network.exceptions

import java.io.IOException

internal class OfflineException(message: String = "Internet connection is unavailable"): IOException(message)
