package d.d0;

/** androidx.transition.Fade. */
public class d_2 extends androidx.transition.Fade {
}
