/*
 * writeToParcel writes url, title, the element count and each element's outer HTML, in that order.
 * The Parcel constructor reads them back in the same order. Each HTML string is parsed as a body
 * fragment against url, and every top-level element it yields is added.
 */
package com.ixvolix.unseenbasic.data.webarticle.model;

import articleextraction.ExtractedArticle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * An extracted article: its URL, title and content elements. Parcelable, so the article disk cache
 * can store it; the elements travel as their HTML and are parsed back against the URL.
 */
public class WebArticle implements Parcelable {
    public String url;
    public String title;
    public List<Element> elements;

    public WebArticle(String url, String title, List<Element> elements) {
        this.url = url;
        this.title = title;
        this.elements = elements;
    }

    public static WebArticle fromArticle(ExtractedArticle article) {
        // The list is copied into a new ArrayList, so adding or removing elements here leaves the
        // extracted article's list untouched. The Element objects themselves are shared.
        return new WebArticle(article.url, article.title, new ArrayList<>(article.elements));
    }

    protected WebArticle(Parcel in) {
        url = in.readString();
        title = in.readString();
        elements = new ArrayList<>();
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            // Using url as the base URI lets absUrl on the parsed elements resolve relative links.
            elements.addAll(Jsoup.parseBodyFragment(in.readString(), url).body().children());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        // The count comes first because the reading loop depends on it. Writing and reading must
        // keep the same field order.
        dest.writeInt(elements.size());
        for (Element element : elements) {
            dest.writeString(element.outerHtml());
        }
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<WebArticle> CREATOR = new Creator<WebArticle>() {
        @Override
        public WebArticle createFromParcel(Parcel in) {
            return new WebArticle(in);
        }

        @Override
        public WebArticle[] newArray(int size) {
            return new WebArticle[size];
        }
    };
}
