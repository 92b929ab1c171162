/*
 * Holds the title, optional subtitle and type shared by suggestion items, and gives them value
 * equality. Two items are equal only when they are of the same class and have equal type, title
 * and subtitle, and hashCode mixes those same three fields.
 */
package app.browser.core.search.suggestion.model;

/**
 * Base suggestion item with a title and an optional subtitle.
 */

public abstract class TitleSuggestionItem implements SuggestionItem {
    public final String title;
    public final String subTitle;
    public final int type;

    public TitleSuggestionItem(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
        // Stores the subclass's getType() result once, so equals and hashCode compare this saved
        // value.
        type = getType();
    }

    @Override
    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TitleSuggestionItem that = (TitleSuggestionItem) o;

        if (type != that.type) return false;
        if (!title.equals(that.title)) return false;
        // A null subtitle equals only another null subtitle, but title is dereferenced directly
        // here and in hashCode, so it must not be null.
        return subTitle != null ? subTitle.equals(that.subTitle) : that.subTitle == null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        int result = title.hashCode();
        result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {
        return "TitleSuggestionItem{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", type=" + type +
                '}';
    }
}
