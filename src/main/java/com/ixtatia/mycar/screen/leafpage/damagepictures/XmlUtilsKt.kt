/*
 * Adds a map over DOM node lists that skips every node that is not an Element, so text and comment
 * nodes between tags never reach the transform.
 */
@file:JvmName("XmlUtilsKt")

package com.ixtatia.mycar.screen.leafpage.damagepictures

import org.w3c.dom.Element
import org.w3c.dom.NodeList

inline fun <R> NodeList.map(transform: (element: Element) -> R): List<R> =
    mutableListOf<R>().apply {
        for (i in 0 until length) {
            val element: Element = item(i) as? Element ?: continue
            transform(element).apply {
                add(this)
            }
        }
    }
