/*
 * Value object for one permission row in PermissionsAdapter. It holds a drawable resource id, a
 * heading and a description, and its equals, hashCode and toString are all based on those three
 * fields.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionItem {
    public final int iconRes;
    public final String heading;
    public final String description;

    @Override
    public final int hashCode() {
        // The hash mixes the fields with factor 31. For iconRes 1, heading hash 2 and description
        // hash 3 it gives ((1*31)+2)*31+3 = 1026. heading and description must be non-null, or
        // hashCode throws.
        int result = Integer.hashCode(iconRes) * 31;
        int headingHash = (result + this.heading.hashCode()) * 31;
        return description.hashCode() + headingHash;
    }

    @Override
    public final String toString() {
        int iconRes = this.iconRes;
        String heading = this.heading;
        String description = this.description;
        // The printed label reads "Permissions", not the class name.
        return new StringBuilder().append("Permissions(icon=").append(iconRes).append(", heading=").append(heading)
                .append(", description=").append(description).append(")").toString();
    }

    public PermissionItem(int iconRes, String heading, String description) {
        this.iconRes = iconRes;
        this.heading = heading;
        this.description = description;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PermissionItem)) {
            return false;
        }
        PermissionItem other = (PermissionItem) o;
        if (iconRes != other.iconRes) {
            return false;
        }
        if (!Intrinsics.areEqual(heading, other.heading)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        return true;
    }
}
