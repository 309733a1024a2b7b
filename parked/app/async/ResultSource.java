/*
 * Generic result source whose nested callback receives a finished Result.
 */
package app.async;

public interface ResultSource<T> {

    interface ResultCallback<T> {
        void onComplete(Result<T> result);
    }
}
