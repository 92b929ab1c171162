package app.valvavex.history;

import com.ixvolix.unseenbasic.data.website.model.Website;

// Lets through only websites whose url is not null
public final class HasUrlFilter implements m.r.e_2<Object, Boolean> {

    public static final HasUrlFilter INSTANCE = new HasUrlFilter();

    @Override
    public final Boolean a(Object obj) {
        Website website = (Website) obj;
        // Returns false for a null website and for a website whose url is null.
        return (website == null ? null : website.url) != null;
    }
}
