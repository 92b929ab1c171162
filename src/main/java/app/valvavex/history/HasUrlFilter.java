package app.valvavex.history;

import com.ixvolix.unseenbasic.data.website.model.Website;
import rx.functions.Func1;

// Lets through only websites whose url is not null
public final class HasUrlFilter implements Func1<Object, Boolean> {

    public static final HasUrlFilter INSTANCE = new HasUrlFilter();

    @Override
    public final Boolean call(Object obj) {
        Website website = (Website) obj;
        // Returns false for a null website and for a website whose url is null.
        return (website == null ? null : website.url) != null;
    }
}
