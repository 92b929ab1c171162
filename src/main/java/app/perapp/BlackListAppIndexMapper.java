/*
 * Pairs an app with its position in the view model's current app list, matched by package name, so
 * later steps know which row the change belongs to.
 */
package app.perapp;

import com.ixvolix.unseenbasic.data.common.App;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

public final class BlackListAppIndexMapper implements Func1 {
    public final PerAppViewModel viewModel;

    public BlackListAppIndexMapper(PerAppViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object call(Object value) {
        App app = (App) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        List<App> list = viewModel.apps.getValue();
        // The app list must already be loaded; a null list makes this check throw.
        Intrinsics.checkNotNull(list);
        // Position of the app in the current list, or -1 when it is not there.
        int index = -1;
        int position = 0;
        Iterator<App> it = list.iterator();
        // The first match wins: for the list [a, b, c] and an app named b, index ends at 1, and
        // with no match it stays -1.
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (Intrinsics.areEqual(it.next().packageName, app.packageName)) {
                index = position;
                break;
            } else {
                position++;
            }
        }
        return new Pair(Integer.valueOf(index), app);
    }
}
