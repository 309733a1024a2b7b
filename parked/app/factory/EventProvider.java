/*
 * Supplies a new TabItemBinding on every get call; InstanceHolder keeps one shared provider,
 * created on first use of the holder.
 */
package app.factory;

import inject.InstanceSupplier;

public final class EventProvider implements InstanceSupplier {
    public static final class InstanceHolder {
        public static final EventProvider INSTANCE = new EventProvider();
    }

    @Override
    public final Object get() {
        return new TabItemBinding();
    }
}
