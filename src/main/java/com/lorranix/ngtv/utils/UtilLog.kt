package com.lorranix.ngtv.utils

// No-op: messages are not logged
@Suppress("UNUSED_PARAMETER")
fun logMessage(tag: String, msg: String) {
}
