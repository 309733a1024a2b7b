/*
 * Holds the arguments of one transition call so it can be run later as a Runnable. Running it
 * forwards them unchanged to the owner's handleTransition, with null as the final argument.
 */
package app.measurement;

public final class DeferredCall implements Runnable {
    public final TransitionState first;
    public final TransitionState second;
    public final long timeout;
    public final boolean immediate;
    public final TransitionHandler owner;

    public DeferredCall(TransitionHandler owner, TransitionState first, TransitionState second, long timeout, boolean immediate) {
        this.first = first;
        this.second = second;
        this.timeout = timeout;
        this.immediate = immediate;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.handleTransition(this.first, this.second, this.timeout, this.immediate, null);
    }
}
