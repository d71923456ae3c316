package c.a.b;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hand-on to Volley (com.android.volley 1.2.1): the request queue under the name and with the
 * fields the app reaches into. The app builds and starts its dispatchers itself.
 */
public class q {
    public final PriorityBlockingQueue<Request<?>> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> d = new PriorityBlockingQueue<>();
    public final Cache e;
    public final Network f;
    public final ResponseDelivery g = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    public final k[] h = new k[4];
    public d_2 i;
    private final AtomicInteger sequence = new AtomicInteger();

    public q(Cache cache, Network network) {
        e = cache;
        f = network;
    }

    /** Queues the request for the cache dispatcher, or straight for the network when it must not be cached. */
    public <T> Request<T> a(Request<T> request) {
        request.setSequence(sequence.incrementAndGet());
        (request.shouldCache() ? c : d).add(request);
        return request;
    }
}
