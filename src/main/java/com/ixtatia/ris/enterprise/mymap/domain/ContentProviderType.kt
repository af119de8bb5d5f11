package com.ixtatia.ris.enterprise.mymap.domain

/**
 * The charging content providers are those of the charging library; the map names them here.
 */
typealias ContentProviderType = com.rallerio.mmcharge.common.ContentProviderType
