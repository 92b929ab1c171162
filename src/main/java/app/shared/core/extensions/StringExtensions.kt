package app.shared.core.extensions

import bottomnav.util.RxUtilsKt

// Kotlin form of RxUtilsKt.replaceString, case-sensitive.
fun String.replaceString(oldValue: String, newValue: String): String = RxUtilsKt.replaceString(this, oldValue, newValue, false, 4)
