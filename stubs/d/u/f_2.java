package d.u;

/** androidx.multidex.MultiDexApplication. */
public class f_2 extends androidx.multidex.MultiDexApplication {
}
