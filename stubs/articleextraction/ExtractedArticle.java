// Stand-in for the article-extraction library's extracted-article type (not served):
// the page URL, its title and the content elements app.extraction.ArticleExtractor picked out with jsoup.
package articleextraction;

import java.util.List;

import org.jsoup.nodes.Element;

public class ExtractedArticle {
    public final String url;
    public final String title;
    public final List<Element> elements;

    public ExtractedArticle(String url, String title, List<Element> elements) {
        this.url = url;
        this.title = title;
        this.elements = elements;
    }
}
