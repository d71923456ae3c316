package a.b.d.i;

import android.support.v4.util.LruCache;

/** Hand-on: the support library's LruCache under the name the app calls. */
public class h<K, V> extends LruCache<K, V> {
    public h(int maxSize) {
        super(maxSize);
    }
}
