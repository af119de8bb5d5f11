/*
 * List helpers for message collections. One copies any list into a new mutable list; the others
 * count or filter messages by their read and selected flags. On an empty list the counts are 0 and
 * the any-checks are false.
 */
package com.ixtatia.mbreachmekit.core.utils.extensions

import com.ixtatia.mbreachmekit.domain.model.Message

/**
 * The copy is separate, so changes to it do not touch the receiver.
 */
fun <T> List<T>.asMutableList(): MutableList<T> {
     return mutableListOf<T>().also {
         it.addAll(this)
     }
}

fun List<Message>.unreadCount(): Int {
    return this.filterNot { it.read }.size
}

fun List<Message>.readCount(): Int {
    return this.filter { it.read }.size
}

/**
 * Only the read flag is checked: this returns true when at least one message is unread, whatever
 * is selected.
 */
fun List<Message>.selectedStateMessages(): Boolean {
    return this.any { !it.read }
}

fun List<Message>.selectedMessages(): List<Message> {
    return this.filter { it.selected }
}

fun List<Message>.validateSelectedMessages(): Boolean {
    return this.any { it.selected }
}
