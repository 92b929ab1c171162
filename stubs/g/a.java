package g;

/** dagger.MembersInjector's minified name; no member of it is called. */
public interface a<T> {
}
