/*
 * Signs a request URL with HMAC-SHA1 over its path and query, then appends the URL-safe Base64
 * result as a signature parameter.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class UrlSigner {

    /**
     * The key is decoded only on the first signRequest call, so an invalid Base64 secret fails
     * there rather than at construction.
     */
    private val key: ByteArray by lazy {
        Base64.getDecoder().decode(MyStarSecrets.Map.googleMapsSigningKey)
    }

    @Throws(
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        UnsupportedEncodingException::class,
        URISyntaxException::class,
        MalformedURLException::class
    )
    fun signRequest(inputUrl: String): String {
        val url = URL(inputUrl)
        val pathAndQuery = "${url.path}?${url.query}"
        val sha1Key = SecretKeySpec(key, "HmacSHA1")
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(sha1Key)
        val sigBytes = mac.doFinal(pathAndQuery.toByteArray())
        // Swapping + and / for - and _ gives URL-safe Base64 that needs no escaping in the query.
        val signature = Base64.getEncoder().encodeToString(sigBytes).replace('+', '-').replace('/', '_')

        // The URL is rebuilt only from protocol, host and the signed text, so the port and
        // fragment of the input are not kept.
        return "${url.protocol}://${url.host}$pathAndQuery&signature=$signature"
    }
}
