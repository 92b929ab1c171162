// Stand-in for the search-suggestion client net.suggestions.rx (not served): asks the suggestion endpoint
// named by the system property "net.suggestions.endpoint" (the query is appended, URL-encoded) and reads an
// OpenSearch suggestions reply, ["query", ["suggestion", ...]]. With no endpoint set there are no network
// suggestions.
package net.suggestions.rx;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SuggestionsTransformer implements Observable.Transformer<String, List<String>> {
    public static final String ENDPOINT_PROPERTY = "net.suggestions.endpoint";

    private final int limit;

    public SuggestionsTransformer(int limit) {
        this.limit = limit;
    }

    @Override
    public Observable<List<String>> call(Observable<String> queries) {
        return queries.flatMap(new Func1<String, Observable<List<String>>>() {
            @Override
            public Observable<List<String>> call(final String query) {
                return Observable.fromCallable(new Callable<List<String>>() {
                    @Override
                    public List<String> call() throws Exception {
                        return fetch(query);
                    }
                }).subscribeOn(Schedulers.io());
            }
        });
    }

    List<String> fetch(String query) throws Exception {
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint == null || endpoint.isEmpty()) {
            return Collections.emptyList();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + URLEncoder.encode(query, "UTF-8")).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("suggestion server answered " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            JSONArray terms = new JSONArray(body.toString("UTF-8")).getJSONArray(1);
            List<String> result = new ArrayList<>();
            for (int i = 0; i < terms.length() && result.size() < limit; i++) {
                result.add(terms.getString(i));
            }
            return result;
        } finally {
            connection.disconnect();
        }
    }
}
