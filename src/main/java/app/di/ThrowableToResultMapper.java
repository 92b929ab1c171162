package app.di;

public final class ThrowableToResultMapper implements m.r.e_2 {

    public static final ThrowableToResultMapper instance = new ThrowableToResultMapper();

    @Override
    public final Object a(Object error) {
        // The error is wrapped in LoadResult.Error and returned, not rethrown.
        return new LoadResult.Error<>((Throwable) error);
    }

}
