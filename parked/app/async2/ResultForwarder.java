/*
 * Passes each result to a ResultDispatcher, replacing a null result with a Result of status -3 so
 * dispatch never sees null.
 */
package app.async2;

import callbacks.Consumer;

public final class ResultForwarder implements Consumer {

    public final ResultDispatcher dispatcher;

    public ResultForwarder(ResultDispatcher dispatcher) {this.dispatcher = dispatcher;}

    @Override
    public final void accept(Object value) {
        FontLoader.Result result = (FontLoader.Result) value;
        if (result == null)
            result = new FontLoader.Result(-3);

        dispatcher.dispatch(result);
    }
}
