package app.di;

public final class ObservableResultMapper implements m.f_2.c_2 {

    public static final ObservableResultMapper instance = new ObservableResultMapper();

    @Override
    public final Object a(Object observable) {
        // Items become LoadResult.Success values and errors go through ThrowableToResultMapper instead.
        m.f_2 mapped = ((m.f_2) observable).q(LoadResult.Success::new).u(ThrowableToResultMapper.instance);
        LoadResult.Loading initial = new LoadResult.Loading<>();
        return m.f_2.d(new m.s.e.i_2<>(initial), mapped);
    }

}
