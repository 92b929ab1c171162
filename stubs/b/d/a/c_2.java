package b.d.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** com.bumptech.glide.Glide, which can't be subclassed outside its package: this holds the real one. */
public final class c_2 {
    final Glide glide;

    public c_2(Glide glide) {
        this.glide = glide;
    }

    public static RequestManager d(Context context) {
        return Glide.with(context);
    }
}
