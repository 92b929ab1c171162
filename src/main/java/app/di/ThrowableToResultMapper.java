package app.di;

import rx.functions.Func1;

public final class ThrowableToResultMapper implements Func1 {

    public static final ThrowableToResultMapper instance = new ThrowableToResultMapper();

    @Override
    public final Object call(Object error) {
        // The error is wrapped in LoadResult.Error and returned, not rethrown.
        return new LoadResult.Error<>((Throwable) error);
    }

}
