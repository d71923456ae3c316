package c.a.b.a;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/** Hand-on: Volley's DiskBasedCache under the name the app calls. */
public class e_2 extends DiskBasedCache {
    public e_2(File rootDirectory) {
        super(rootDirectory);
    }
}
