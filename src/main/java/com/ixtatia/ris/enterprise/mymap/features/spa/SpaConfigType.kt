package com.ixtatia.ris.enterprise.mymap.features.spa

/**
 * The single page apps of the map's navigation info that the leaf page router asks [SpaConfig] for: the comments
 * page and the surrounding info page (both of the China region).
 */
enum class SpaConfigType {
    CHINA_COMMENT,
    CHINA_SURROUNDING_INFO
}
