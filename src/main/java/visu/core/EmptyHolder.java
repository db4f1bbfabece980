/*
 * Holds one shared instance behind a private constructor and carries no state.
 */
package visu.core;

public final class EmptyHolder {

    public static final EmptyHolder instance = new EmptyHolder();

    private EmptyHolder() {
    }
}
