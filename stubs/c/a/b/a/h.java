package c.a.b.a;

import com.android.volley.toolbox.HurlStack;

/** Hand-on: Volley's HurlStack under the name the app calls. */
public class h extends HurlStack {
}
