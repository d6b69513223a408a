/*
 * Holds one permission name string as a constant in a nested class.
 */
package com.ralnovo;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.capermint.boston.permission.C2D_MESSAGE";
    }
}
