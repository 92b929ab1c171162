/*
 * Lists nine column names in a fixed order, so any code that relies on their positions depends on
 * this order.
 */
package app.website.columns;

public class WebsiteColumns {
    public static final String[] columns = {
            "URL",
            "TITLE",
            "FAVICON",
            "CANONICAL",
            "COLOR",
            "AMP",
            "BOOKMARKED",
            "CREATED",
            "VISITED"
    };
}
