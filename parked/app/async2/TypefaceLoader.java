/*
 * Wraps FontLoader.load as a Callable for an executor, turning any Throwable into a Result with
 * status -3 so the caller always gets a Result.
 */
package app.async2;

import android.content.Context;

import java.util.concurrent.Callable;

public final class TypefaceLoader implements Callable {

    public final String familyName;
    public final Context context;
    public final FontQuery request;
    public final int style;

    public TypefaceLoader(String familyName, Context context, FontQuery request, int style) {
        this.familyName = familyName;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public final Object call() {
        FontLoader.Result result;
        // Catching Throwable, not just Exception, also covers errors thrown while loading.
        try {
            result = FontLoader.load(familyName, context, request, style);
        } catch (Throwable unused) {
            result = new FontLoader.Result(-3);
        }
        return result;
    }
}
