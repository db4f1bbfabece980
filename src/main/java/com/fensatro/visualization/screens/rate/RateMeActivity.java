package com.fensatro.visualization.screens.rate;

/** The rate-me prompt's rule: a dream's visualization counts once it has lasted longer than this. */
public final class RateMeActivity {

    /** In seconds, as the detail's timer counts. */
    public static final int MIN_VISUALIZATION_TIME = 30;
}
