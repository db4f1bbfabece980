/*
 * An immutable value with the elapsed seconds, the formatted time text and whether to turn to the
 * next slide, compared and hashed by all three fields.
 */
package app.ui.handlers;

public final class DreamDetailUpdates {
    public final int seconds;
    public final String time;
    public final boolean nextSlide;

    public DreamDetailUpdates(int seconds, String time, boolean nextSlide) {
        // A null time throws at once, so hashCode can call time.hashCode() without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "time");
        
        this.seconds = seconds;
        this.time = time;
        this.nextSlide = nextSlide;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DreamDetailUpdates)) {
            return false;
        } else {
            DreamDetailUpdates other = (DreamDetailUpdates) o;
            if (this.seconds != other.seconds) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.time, other.time)) {
                return false;
            } else {
                return this.nextSlide == other.nextSlide;
            }
        }
    }

    @Override
    public int hashCode() {
        // With seconds 5 and nextSlide true, the hash is (5 * 31 + time.hashCode()) * 31 + 1.
        int result = Integer.hashCode(this.seconds) * 31;
        result += this.time.hashCode();
        result *= 31;
        return result + (this.nextSlide ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DreamDetailUpdates(seconds=" + this.seconds + ", time=" + this.time + ", nextSlide=" + this.nextSlide + ')';
    }
}
