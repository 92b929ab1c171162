package j.a;

/** javax.inject.Provider */
public interface a<T> extends javax.inject.Provider<T> {
}
