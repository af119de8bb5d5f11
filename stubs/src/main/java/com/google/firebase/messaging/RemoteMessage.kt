/*
 * Plain stand-in for Firebase Cloud Messaging's message (the library is not served): the message
 * id and the data payload as key-value pairs.
 */
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val messageId: String? = null)
