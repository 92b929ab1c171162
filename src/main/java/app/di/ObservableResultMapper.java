/*
 * Turns a stream of values into a stream of load results: Loading first, then one Success per
 * item, with a failure replaced by a final Error result.
 */
package app.di;

import rx.Observable;

public final class ObservableResultMapper implements Observable.Transformer {

    public static final ObservableResultMapper instance = new ObservableResultMapper();

    @Override
    public final Object call(Object observable) {
        // Items become LoadResult.Success values and errors go through ThrowableToResultMapper instead.
        Observable mapped = ((Observable) observable).map(LoadResult.Success::new).onErrorReturn(ThrowableToResultMapper.instance);
        LoadResult.Loading initial = new LoadResult.Loading<>();
        // concat subscribes to the mapped stream only after Loading is emitted, so Loading always
        // comes first.
        return Observable.concat(Observable.just(initial), mapped);
    }

}
