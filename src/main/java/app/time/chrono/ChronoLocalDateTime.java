package app.time.chrono;

import java.util.Comparator;

/**
 * 表示无时区信息的日期时间, 使用一种特定的年表
 *
 * @param <D> the concrete type for the date of this date-time,  该日期时间的日期的具体类型
 */
  

public  abstract class     ChronoLocalDateTime<D extends ChronoLocalDate>  extends t8.b_2 implements u8.f_2, Comparable<ChronoLocalDateTime<?>> 
{

    /**
     * Comparator for two {@code ChronoLocalDateTime} instances based on the
     * epoch-day followed by the nano-of-day, ignoring the chronology.
     *
     */
    static final Comparator<ChronoLocalDateTime<?>> DATE_TIME_COMPARATOR = new Comparator<ChronoLocalDateTime<?>>() {
        @Override
        public int compare( ChronoLocalDateTime<?> datetime1,  ChronoLocalDateTime<?> datetime2) {
            // Compares epoch day, then the time's z() value, and ignores chronology.
            int cmp = t8.d_2.b(datetime1.toLocalDate().toEpochDay(), datetime2.toLocalDate().toEpochDay());
            if (cmp == 0) {
                cmp = t8.d_2.b(datetime1.toLocalTime().z(), datetime2.toLocalTime().z());
            }
            return cmp;
        }
    };

    /**
     * Compares by the date, then the time, then the chronology.
     *
     * @param other  the other date-time to compare to, not null
     * @return the comparator value, negative if less, positive if greater
     */
    @Override
     public int compareTo( ChronoLocalDateTime<?> other) {
        int cmp = toLocalDate().compareTo(other.toLocalDate());
        if (cmp == 0) {
            cmp = toLocalTime().compareTo(other.toLocalTime());
            if (cmp == 0) {
                cmp = getChronology().compareTo(other.getChronology());
            }
        }
        return cmp;
    }

    @Override
     public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ChronoLocalDateTime) {
            return compareTo((ChronoLocalDateTime<?>) obj) == 0;
        }
        return false;
    }

    @Override
     public int hashCode() {
        // The chronology is not hashed directly, but the date's own hash includes it.
        return toLocalDate().hashCode() ^ toLocalTime().hashCode();
    }

    @Override
     public <R> R c( final u8.k_2<R> query) {
        if (query == u8.j_2.b) {
            return ( R) getChronology();
        }
        if (query == u8.j_2.c) {
            return ( R) u8.b_2.NANOS;
        }
        if (query == u8.j_2.f) {
            return ( R) q8.i_2.N(toLocalDate().toEpochDay());
        }
        // Unlike a bare date, a date-time answers the g query with its time.
        if (query == u8.j_2.g) {
            return ( R) toLocalTime();
        }
        if (query == u8.j_2.d || query == u8.j_2.a 
                || query == u8.j_2.e) {
            return null;
        }
        return super.c(query);
    }

    @Override
     public u8.d_2 i(  u8.d_2 temp) {
        // EPOCH_DAY is written first, then NANO_OF_DAY.
        return temp.f(u8.a_2.EPOCH_DAY, toLocalDate().toEpochDay())
            .f(u8.a_2.NANO_OF_DAY, toLocalTime().z());
    }

    public h_2 getChronology() {
        return toLocalDate().getChronology();
    }

    @Override
     public abstract ChronoLocalDateTime<D> f( u8.i_2 field, long newValue);

    @Override
     public abstract ChronoLocalDateTime<D> k( long amountToAdd, u8.l_2 unit);


    @Override
     public ChronoLocalDateTime<D> b( long amountToSubtract, u8.l_2 unit) {
        // The result is passed back through the date's chronology to keep type D.
        return toLocalDate().getChronology().e(super.b(amountToSubtract, unit));
    }

    @Override
     public ChronoLocalDateTime<D> h( u8.f_2 adjuster) {
        return toLocalDate().getChronology().e(adjuster.i(this));
    }

    /**
     * Combines this date-time with the specified time-zone.
     *
      * @param zone  the time-zone to use, not null
      * @return 带有时区信息的日期时间
     */
    public abstract f_2<D> atZone(q8.t_2 zone); 

    // -----------------------------------------------------------------------
    /**
     * Converts this date-time to the number of seconds from the epoch
     * using the specified offset.
     *
     * @param offset the offset to use for the conversion, not null
     * @return the number of seconds
     */
    public long toEpochSecond(  q8.u_2 offset) {
        t8.d_2.h(offset, "offset");
        long epochDay = toLocalDate().toEpochDay();
        // For example, epoch day 2 with A() = 60 gives 172860, and then the offset's f is
        // subtracted.
        long secs = epochDay * 86400 + toLocalTime().A();
        secs -= offset.f;
        return secs;
    }

    /**
     * Converts this date-time to an {@code Instant}.
     * <p>
     * This combines this local date-time and the specified time-zone offset to
     * form an {@code Instant}.
     *
     * @param offset the offset to use for the conversion, not null
     * @return an {@code Instant} representing the same instant, not null
     */
    public q8.h_2 toInstant(  q8.u_2 offset) {
        // Whole seconds come from toEpochSecond, and the nanosecond part from the time's h.
        return q8.h_2.o(toEpochSecond(offset), toLocalTime().h);
    }


    // -----------------------------------------------------------------------
    /**
     * Outputs this date-time as the date followed by {@code T} and the time.
     *
     * @return a string representation of this date-time, not null
     */
    public String toString() {
        // Joins the date string and the time string with 'T'.
        return toLocalDate().toString() + 'T' + toLocalTime().toString();
    }

    public abstract D toLocalDate();

    public abstract q8.k_2 toLocalTime();
}
