/*
 * Shared set of extra LibraryVersion entries, reached through a static volatile instance and
 * guarded by locking on the set itself.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class LibraryVersionRegistry {
    public static volatile LibraryVersionRegistry instance;
    public final HashSet versions = new HashSet();

    public final Set<LibraryVersion> getVersions() {
        Set unmodifiableSet;
        synchronized (this.versions) {
            // Returns a live read-only view, not a snapshot.
            unmodifiableSet = Collections.unmodifiableSet(this.versions);
        }
        return unmodifiableSet;
    }
}
