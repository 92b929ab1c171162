package app.di;

public final class ObservableResultMapper implements m.f_2.c_2 {

    public static final ObservableResultMapper instance = new ObservableResultMapper();

    @Override
    public final Object a(Object obj) {
        // Items become RecentSite.Success values and errors go through ThrowableToResultMapper instead.
        m.f_2 mapped = ((m.f_2) obj).q(RecentSite.Success::new).u(ThrowableToResultMapper.instance);
        RecentSite.Loading initial = new RecentSite.Loading<>();
        return m.f_2.d(new m.s.e.i_2<>(initial), mapped);
    }

}
