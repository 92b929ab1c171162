/*
 * Logs a closed tab's URL at debug level through Timber. It keeps the Website passed in and reads
 * its url only when invoked.
 */
package app.websites;

import com.ixvolix.unseenbasic.data.website.model.Website;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * finishTabByUrl's default onFinished: logs the closed website.
 */
public final class FinishedTabLogger implements Function0<Unit> {
    public final Website website;

    public FinishedTabLogger(Website website) {
        this.website = website;
    }

    @Override
    public final Unit invoke() {
        Timber.d("Finished tab %s", this.website.url);
        return Unit.INSTANCE;
    }
}
