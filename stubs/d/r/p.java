package d.r;

import androidx.lifecycle.MutableLiveData;

/** androidx.lifecycle.MutableLiveData: d = getValue, j = postValue, k = setValue. */
public class p<T> extends MutableLiveData<T> {
    public p() {
    }

    public p(T value) {
        super(value);
    }

    public T d() { return getValue(); }

    public void j(T value) { postValue(value); }

    public void k(T value) { setValue(value); }
}
