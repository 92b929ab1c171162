package bottomnav.util

// Kotlin form of RxUtilsKt.replaceString, case-sensitive.
fun String.replaceString(oldValue: String, newValue: String): String = RxUtilsKt.replaceString(this, oldValue, newValue, false, 4)
