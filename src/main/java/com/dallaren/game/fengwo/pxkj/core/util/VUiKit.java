package com.dallaren.game.fengwo.pxkj.core.util;

import android.os.Handler;
import android.os.Looper;

import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread; the promise's done/fail callbacks run on the main thread. */
public class VUiKit {
    private static final VUiKit DEFER = new VUiKit();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static VUiKit defer() {
        return DEFER;
    }

    public Promise<Void, Throwable, Void> when(Runnable work) {
        return when(() -> {
            work.run();
            return null;
        });
    }

    /** Fails with what the work throws. */
    public <D> Promise<D, Throwable, Void> when(Callable<D> work) {
        DeferredObject<D, Throwable, Void> d = new DeferredObject<>();
        POOL.execute(() -> {
            try {
                D r = work.call();
                HANDLER.post(() -> d.resolve(r));
            } catch (Throwable t) {
                HANDLER.post(() -> d.reject(t));
            }
        });
        return d.promise();
    }
}
