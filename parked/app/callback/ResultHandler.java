/*
 * Single-method callback that receives an Outcome to act on.
 */
package app.callback;

import app.outcome.Outcome;

public interface ResultHandler {
    void handle(Outcome outcome);
}
