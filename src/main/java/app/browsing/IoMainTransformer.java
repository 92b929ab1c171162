/*
 * Applies a fixed threading pair to any observable: upstream work subscribes on the Rx IO
 * scheduler and results are delivered on the Android main thread.
 */
package app.browsing;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class IoMainTransformer implements Observable.Transformer {
    public static final IoMainTransformer INSTANCE = new IoMainTransformer();

    @Override
    public final Object call(Object observable) {
        return ((Observable) observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
