package c.a.b;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.BlockingQueue;

/** Hand-on: Volley's NetworkDispatcher under the name the app calls; e set, then interrupt(), quits it. */
public class k extends NetworkDispatcher {
    public volatile boolean e;

    public k(BlockingQueue<Request<?>> queue, Network network, Cache cache, ResponseDelivery delivery) {
        super(queue, network, cache, delivery);
    }

    @Override
    public void interrupt() {
        if (e) {
            e = false;
            quit(); // sets Volley's own quit flag, then comes back here to interrupt
        } else {
            super.interrupt();
        }
    }
}
