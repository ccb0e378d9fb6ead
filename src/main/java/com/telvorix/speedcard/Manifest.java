/*
 * Holds an empty nested permission class with no members.
 */
package com.telvorix.speedcard;

public final class Manifest {
    public static final class permission {
    }
}
