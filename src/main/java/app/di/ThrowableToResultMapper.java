package app.di;

public final class ThrowableToResultMapper implements m.r.e_2 {

    public static final ThrowableToResultMapper instance = new ThrowableToResultMapper();

    @Override
    public final Object a(Object obj) {
        // The error is wrapped in RecentSite.Error and returned, not rethrown.
        Throwable they = (Throwable)obj;
        return new RecentSite.Error<>(they);
    }

}
