/*
 * Builds a user-agent string of space-separated name/version tokens: a fixed part formatted once
 * from the constructor's set, followed by any entries currently in the registry.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider implements UserAgentSource {
    public final LibraryVersionRegistry registry;
    public final String versionsString;

    public UserAgentProvider(Set<LibraryVersion> versions, LibraryVersionRegistry registry) {
        this.versionsString = formatVersions(versions);
        this.registry = registry;
    }

    /**
     * For the entries (a,1) and (b,2) this yields "a/1 b/2", in the set's iteration order; an
     * empty set yields an empty string.
     */
    public static String formatVersions(Set<LibraryVersion> versions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = versions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion version = iterator.next();
            builder.append(version.getLibraryName());
            builder.append('/');
            builder.append(version.getVersion());
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public final String getUserAgent() {
        LibraryVersionRegistry registry = this.registry;
        Set versions;
        synchronized (registry.versions) {
            versions = Collections.unmodifiableSet(registry.versions);
        }
        // An empty registry returns the cached part alone, so no trailing space is added.
        if (versions.isEmpty()) {
            return this.versionsString;
        }
        return this.versionsString + " " + formatVersions(registry.getVersions());
    }
}
