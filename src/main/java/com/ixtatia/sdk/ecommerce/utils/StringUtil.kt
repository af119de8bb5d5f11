/*
 * URL-encodes and decodes strings as UTF-8 form data, so encoding turns spaces into "+".
 */
package com.ixtatia.sdk.ecommerce.utils

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

@Throws(UnsupportedEncodingException::class)
internal fun String.urlDecode(): String {
    return URLDecoder.decode(this, "utf-8")
}

internal fun String.urlEncode(): String {
    return URLEncoder.encode(this, "utf-8")
}
