/*
 * LibraryVersion with a name and a non-null version, using value equality so that equal pairs
 * match each other in hashed sets.
 */
package app.libversion;

import androidx.databinding.h_2;

public final class LibraryVersionImpl extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersionImpl(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is null-checked; a null version throws NullPointerException with the
        // message "Null version".
        if (version != null) {
            this.version = version;
            return;
        }
        throw new NullPointerException("Null version");
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    public String toString() {
        return h_2.l(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so any LibraryVersion with the same name and version
        // counts as equal, whatever its class.
        if (o instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) o;
            return this.libraryName.equals(other.getLibraryName()) && this.version.equals(other.getVersion());
        }
        return false;
    }

    public int hashCode() {
        // Uses only the two fields compared in equals, keeping it consistent with them; the int
        // multiply may wrap on overflow.
        return this.version.hashCode() ^ ((this.libraryName.hashCode() ^ 1000003) * 1000003);
    }
}
