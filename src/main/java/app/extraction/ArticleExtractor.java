package app.extraction;

import articleextraction.ExtractedArticle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Fetches a page and picks out its article: the title and the content blocks (headings,
 * paragraphs, figures, quotes, code and list items) of its article element, else its main element,
 * else its body. A block inside another picked block is left to its container.
 */
public final class ArticleExtractor {
    public static final String BLOCKS = "h1, h2, h3, h4, h5, h6, p, figure, blockquote, pre, li";

    public static ExtractedArticle extract(String url) throws IOException {
        Document document = Jsoup.connect(url).timeout(30000).get();
        Element root = document.selectFirst("article");
        if (root == null) {
            root = document.selectFirst("main");
        }
        if (root == null) {
            root = document.body();
        }
        List<Element> elements = new ArrayList<>();
        Set<Element> picked = new HashSet<>();
        for (Element element : root.select(BLOCKS)) {
            boolean nested = false;
            for (Element parent : element.parents()) {
                if (picked.contains(parent)) {
                    nested = true;
                    break;
                }
            }
            picked.add(element);
            if (!nested) {
                elements.add(element);
            }
        }
        return new ExtractedArticle(url, document.title(), elements);
    }
}
