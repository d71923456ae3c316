package c.a.b.a;

import c.a.b.r;

import com.android.volley.toolbox.StringRequest;

/** Hand-on: Volley's StringRequest under the name the app calls. */
public class j extends StringRequest {
    public j(int method, String url, r.b_2<String> listener, r.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }
}
