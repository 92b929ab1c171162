// Stand-in for the Parcelable disk cache library (not served): stores Parcelables with com.jakewharton:disklrucache.
package parcelcache;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ParcelDiskCache<T extends Parcelable> {
    private final ClassLoader classLoader;
    private final DiskLruCache cache;

    public ParcelDiskCache(Context context, ClassLoader classLoader, String name, long maxBytes) throws IOException {
        this.classLoader = classLoader;
        cache = DiskLruCache.open(new File(context.getCacheDir(), name), 1, 1, maxBytes);
    }

    /** The value stored under key, or null. */
    public T get(String key) throws IOException {
        DiskLruCache.Snapshot snapshot = cache.get(diskKey(key));
        if (snapshot == null) {
            return null;
        }
        byte[] bytes = new byte[(int) snapshot.getLength(0)];
        try {
            new DataInputStream(snapshot.getInputStream(0)).readFully(bytes);
        } finally {
            snapshot.close();
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return parcel.readParcelable(classLoader);
        } finally {
            parcel.recycle();
        }
    }

    public void put(String key, T value) throws IOException {
        Parcel parcel = Parcel.obtain();
        byte[] bytes;
        try {
            parcel.writeParcelable(value, 0);
            bytes = parcel.marshall();
        } finally {
            parcel.recycle();
        }
        DiskLruCache.Editor editor = cache.edit(diskKey(key));
        if (editor == null) {
            return;
        }
        try (OutputStream out = editor.newOutputStream(0)) {
            out.write(bytes);
        }
        editor.commit();
    }

    // DiskLruCache keys allow only [a-z0-9_-]{1,64}
    private static String diskKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
