package d.x.c;

import androidx.recyclerview.widget.AsyncListUtil;

/** androidx.recyclerview.widget.AsyncListUtil. */
public class c_2<T> extends AsyncListUtil<T> {
    public c_2(Class<T> klass, int tileSize, DataCallback<T> dataCallback, ViewCallback viewCallback) {
        super(klass, tileSize, dataCallback, viewCallback);
    }

    public T a(int position) {
        return getItem(position);
    }
}
