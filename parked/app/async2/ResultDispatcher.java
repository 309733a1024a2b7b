/*
 * Turns a font result into work posted on the given Handler, so the listener is reached on that
 * handler's thread rather than the caller's.
 */
package app.async2;

import android.os.Handler;

import requests.RequestCallback;
import typeface.TypefaceFactory;

public final class ResultDispatcher {

    public final RequestCallback listener;
    public final Handler handler;

    public ResultDispatcher(TypefaceFactory.CallbackAdapter listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    public final void dispatch(FontLoader.Result result) {
        // Any nonzero status, including the -3 produced by TypefaceLoader and ResultForwarder,
        // takes the second posting.
        final int status = result.status;

        // status 0: the typeface was loaded
        if (status == 0)
            handler.post(new TaskRunnable(listener, 0, result.typeface));
        else
            handler.post(new com.google.android.material.datepicker.h_2(status, 1, listener));
    }
}
