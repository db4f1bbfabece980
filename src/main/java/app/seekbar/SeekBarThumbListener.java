/*
 * A DiscreteSeekBar callback whose first hook does nothing. Its second hook clears flags j and k
 * on the bar's e object, unschedules that object's l and invalidates it.
 */
package app.seekbar;

import com.mardous.discreteseekbar.DiscreteSeekBar;

import y5.a_2;

public class SeekBarThumbListener implements a_2.b_2 {

    public final DiscreteSeekBar seekBar;

    public SeekBarThumbListener(DiscreteSeekBar bar) {
        this.seekBar = bar;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        y5.c_2 scrubber = seekBar.e;
        scrubber.j = false;
        scrubber.k = false;
        scrubber.unscheduleSelf(scrubber.l);
        scrubber.invalidateSelf();
    }
}
