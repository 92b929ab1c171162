package app.di

/**
 * State of a load: Loading first, then Success with the value or Error with the failure.
 */
sealed class RecentSite<T> {
    class Loading<T> : RecentSite<T>()

    class Success<T>(@JvmField val websites: T) : RecentSite<T>()

    class Error<T>(@JvmField val error: Throwable) : RecentSite<T>()
}
