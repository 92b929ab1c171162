package app.extraction;

import androidx.core.util.Pair;

import articleextraction.ExtractedArticle;

import java.io.IOException;

import rx.functions.Func1;

/**
 * Maps a URL to the pair (URL, extracted article). A page that can't be fetched fails the stream.
 */
public final class ExtractFunction implements Func1<String, Pair<String, ExtractedArticle>> {
    public static final ExtractFunction instance = new ExtractFunction();

    @Override
    public Pair<String, ExtractedArticle> call(String url) {
        try {
            return new Pair<>(url, ArticleExtractor.extract(url));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
