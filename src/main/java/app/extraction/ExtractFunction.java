package app.extraction;

import androidx.core.util.Pair;

import java.io.IOException;

import rx.functions.Func1;

/**
 * Maps a URL to the pair (URL, extracted article). A page that can't be fetched fails the stream.
 */
public final class ExtractFunction implements Func1<String, Pair<String, b.e.a.a.a>> {
    public static final ExtractFunction instance = new ExtractFunction();

    @Override
    public Pair<String, b.e.a.a.a> call(String url) {
        try {
            return new Pair<>(url, ArticleExtractor.extract(url));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
