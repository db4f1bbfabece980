package com.fensatro.visualization.screens.rate;

/** Holds the seconds a dream must be looked at before the detail screen counts a visualization. */
public final class RateMeActivity {

    public static final int MIN_VISUALIZATION_TIME = 10;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
