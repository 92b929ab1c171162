/*
 * Turns a package-name and flag pair into a repository call: a true flag adds the package to the
 * incognito set, a false flag removes it.
 */
package app.perapp;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class IncognitoSaveFunction implements Func1 {
    public final PerAppViewModel viewModel;

    public IncognitoSaveFunction(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object call(Object value) {
        Pair selection = (Pair) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The first element must be a String and the second a Boolean; a null flag fails on
        // unboxing.
        String packageName = (String) selection.getFirst();
        if (((Boolean) selection.getSecond()).booleanValue()) {
            // Either stream runs on the I/O scheduler and delivers on the main thread.
            return viewModel.appRepository.addIncognito(packageName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        return viewModel.appRepository.removeIncognito(packageName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
