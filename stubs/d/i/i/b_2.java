package d.i.i;

/** androidx.core.util.Pair; b_4 is its field second. */
public class b_2<F, S> extends androidx.core.util.Pair<F, S> {
    public final S b_4;

    public b_2(F first, S second) {
        super(first, second);
        b_4 = second;
    }
}
