package visu.core;

public final class EmptySingleton {

    public static final EmptySingleton instance = new EmptySingleton();

    private EmptySingleton() {
    }

}
