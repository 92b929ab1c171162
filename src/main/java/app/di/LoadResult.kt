package app.di

/**
 * State of a load: Loading first, then Success with the value or Error with the failure.
 */
sealed class LoadResult<T> {
    class Loading<T> : LoadResult<T>()

    class Success<T>(@JvmField val value: T) : LoadResult<T>()

    class Error<T>(@JvmField val error: Throwable) : LoadResult<T>()
}
