/*
 * Supplies the Accept header value, a wildcard accepting any media type.
 */
package com.ixtatia.mycar.leafpage.newsflash.repository.remote.headerfactory.factories

internal class AcceptHeaderFactory : HeaderFactory() {

    override suspend fun create(): String = "*/*"
}
