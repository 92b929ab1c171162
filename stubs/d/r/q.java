package d.r;

/** androidx.lifecycle.Observer. */
public interface q extends androidx.lifecycle.Observer<Object> {
}
