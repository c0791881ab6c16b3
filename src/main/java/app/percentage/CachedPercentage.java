/*
 * Immutable value pairing a non-null URI path string with a float percentage, compared and hashed
 * on both fields so equal pairs collapse in sets and maps.
 */
package app.percentage;

import kotlin.jvm.internal.Intrinsics;

public final class CachedPercentage {

    public final String uriPath;
    public final float percentage;

    public CachedPercentage(String uriPath, float percentage) {
        Intrinsics.checkNotNullParameter(uriPath, "uriPath");
        this.uriPath = uriPath;
        this.percentage = percentage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CachedPercentage) {
                CachedPercentage cache = (CachedPercentage) obj;
                // Float.compare treats two NaN values as equal and 0.0f and -0.0f as different,
                // which matches how floatToIntBits in hashCode treats them.
                if (Intrinsics.areEqual(this.uriPath, cache.uriPath) && Float.compare(this.percentage, cache.percentage) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: percentage 1.0f gives bits 1065353216, plus 31 times the path's hash, and int
        // overflow wraps silently.
        return Float.floatToIntBits(this.percentage)
                + ((this.uriPath != null ? this.uriPath.hashCode() : 0) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CachedPercentage(uriPath=");
        sb.append(this.uriPath);
        sb.append(", percentage=");
        sb.append(this.percentage);
        sb.append(")");
        return sb.toString();
    }

}
