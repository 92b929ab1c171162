package b.d.a.q;

import com.bumptech.glide.request.RequestOptions;

/** com.bumptech.glide.request.RequestOptions. */
public class h_2 extends RequestOptions implements a<h_2> {
    @Override
    public a c_4() {
        return (a) super.clone();
    }
}
