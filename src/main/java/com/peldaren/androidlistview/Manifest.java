/*
 * Holds one permission name as a string constant, so code can refer to it by a field instead of
 * the literal.
 */
package com.peldaren.androidlistview;

public final class Manifest {

    public static final class permission {
        public static final String MAPS_RECEIVE = "com.veltator.justforfun.permission.MAPS_RECEIVE";
    }
}
