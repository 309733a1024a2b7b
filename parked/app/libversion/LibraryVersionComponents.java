/*
 * Builds injectable components that supply a LibraryVersion, either fixed when the component is
 * created or with a version computed from the Context when the container resolves it.
 */
package app.libversion;

import android.content.Context;

import app.hooks.IndexedFactory;

import components.Component;
import components.Dependency;

public final class LibraryVersionComponents {

    /**
     * Computes the version text from the Context that the container provides.
     */
    public interface VersionSupplier<T> {
        String resolveVersion(Context context);
    }

    public static Component<?> create(String libraryName, String version) {
        LibraryVersionImpl libraryVersion = new LibraryVersionImpl(libraryName, version);
        Component.Builder componentBuilder = Component.builder(LibraryVersion.class);
        componentBuilder.type = 1;
        componentBuilder.factory = new IndexedFactory(1, libraryVersion);
        return componentBuilder.build();
    }

    public static Component<?> createWithContext(String libraryName, VersionSupplier<Context> supplier) {
        Component.Builder componentBuilder = Component.builder(LibraryVersion.class);
        componentBuilder.type = 1;
        // Declaring Context as required lets WrappedCallback.apply fetch it from the container at
        // resolution time.
        componentBuilder.add(Dependency.required(Context.class));
        componentBuilder.factory = new WrappedCallback(libraryName, supplier);
        return componentBuilder.build();
    }
}
