package app.di;

public final class ObservableResultMapper implements m.f_2.c_2 {

    public static final ObservableResultMapper instance = new ObservableResultMapper();

    @Override
    public final Object a(Object obj) {
        // Items become p.c_2 values and errors go through ThrowableToResultMapper instead.
        m.f_2 mapped = ((m.f_2) obj).q(p.c_2::new).u(ThrowableToResultMapper.instance);
        p.b_2 initial = new p.b_2<>();
        return m.f_2.d(new m.s.e.i_2<>(initial), mapped);
    }

}
