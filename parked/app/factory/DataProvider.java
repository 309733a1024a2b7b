/*
 * Supplies a new TabDataBinding on every get call; InstanceHolder keeps one shared provider,
 * created when the holder class is first used.
 */
package app.factory;

import inject.InstanceSupplier;

public final class DataProvider implements InstanceSupplier {
    public static final class InstanceHolder {
        public static final DataProvider INSTANCE = new DataProvider();
    }

    @Override
    public final Object get() {
        return new TabDataBinding();
    }
}
