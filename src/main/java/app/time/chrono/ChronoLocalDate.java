/*
 * An abstract date base that reduces comparison, equality, hashing and queries to two values: the
 * epoch day read through the EPOCH_DAY field, and the chronology. Adding, subtracting and
 * adjusting are sent to subclass hooks or to the superclass, and most results are passed back
 * through getChronology().d(...) to return a ChronoLocalDate. A subclass must supply
 * getChronology, f and plusUnitImpl, and must answer the EPOCH_DAY field, because toEpochDay feeds
 * compareTo, equals, hashCode, c and i. toString builds the chronology id, the era, the year and a
 * zero-padded month and day.
 */
package app.time.chrono;

import java.util.Comparator;

/**
 *   无需时间或时区,  使用基于纪元的年表进行处理的日期
 * <p>
 * 该类表示通常使用年、月、日等单位进行处理的日期。
 *
 */
public  abstract class  ChronoLocalDate extends t8.b_2 implements u8.f_2, Comparable<ChronoLocalDate> {
    /**
     * Gets a comparator that compares {@code ChronoLocalDate} in
     * time-line order ignoring the chronology.
     * This comparator differs from the comparison in {@link #compareTo} in
     * that it only compares the underlying date and not the chronology.
     * The underlying comparison is equivalent to comparing the epoch-day.
     *
     */
    static final Comparator<ChronoLocalDate> EPOCH_DAY_COMPARATOR = new Comparator<ChronoLocalDate>() {
        // This comparator uses only the epoch day, so two dates on the same epoch day in different
        // chronologies compare as 0 here, although compareTo would then compare their
        // chronologies.
        @Override
        public int compare( ChronoLocalDate var1 ,  ChronoLocalDate var2 ) {
            return t8.d_2.b(var1.toEpochDay(), var2.toEpochDay());
        }
    };

    @Override
     public boolean g( final u8.i_2 field) {
        // Fields that are not u8.a_2 are asked whether they apply to this date through e(this),
        // and a null field gives false.
        if (!(field instanceof u8.a_2)) {
            return field != null && field.e(this);
        }
        // For u8.a_2 fields the answer is whatever field.a() returns, and this date is not
        // consulted.
        return field.a();
    }

    @Override
     public u8.d_2 h( final u8.f_2 adjuster) {
        // The adjuster is routed through withAdjuster, so its result is converted back by the
        // chronology.
        return withAdjuster(adjuster);
    }

    @Override
     public abstract ChronoLocalDate f( final u8.i_2 field, final long newValue);

    @Override
     public u8.d_2 k( final long amountToAdd,  final u8.l_2 unit) {
        // Adding by unit is left to the abstract plusUnitImpl, which each subclass supplies.
        return plusUnitImpl(amountToAdd, unit);         
    }

    @Override
     public u8.d_2 b( final long amountToMinus,  final u8.l_2 unit) {
        return minusDefault(amountToMinus, unit);
    }    

     public long toEpochDay()        
    { 
      // Every ordering, equality, hash and query result depends on this value, so a subclass that
      // cannot give the EPOCH_DAY field breaks all of them.
      return a(u8.a_2.EPOCH_DAY);
    }

    public abstract ChronoLocalDate plusUnitImpl( final long amountToAdd,  final u8.l_2 unit);

    @Override
     public u8.d_2 i( final u8.d_2 temp) {
        // Only the epoch day is copied into the target, so any time fields on temp are left as
        // they were.
        return temp.f(u8.a_2.EPOCH_DAY, toEpochDay());
    }

     public ChronoLocalDateTime<?> atTime( q8.k_2 time) {
        return new d_2<>(this, time);
    }

    @Override
     public int compareTo( ChronoLocalDate other) {
        // Ordering uses the epoch day first, so chronology only decides ties: two dates on the
        // same epoch day are ordered by their chronologies' compareTo.
        int comparison = t8.d_2.b(toEpochDay(), other.toEpochDay());
        if (comparison == 0) {
            comparison = getChronology().compareTo(other.getChronology());
        }
        return comparison;
    }

    @Override
     public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ChronoLocalDate)) {
            return false;
        }

        ChronoLocalDate other = (ChronoLocalDate) obj;
        // Equality follows compareTo, so two dates are equal only when both the epoch day and the
        // chronology comparison give 0.
        return compareTo(other) == 0;
    }

    @Override
     public int hashCode() {
        long epochDay = toEpochDay();
        // The long epoch day is folded into an int. For example, epochDay = 2^32 + 5 shifts to 1,
        // XOR gives 2^32 + 4, and the cast keeps 4, which is then XORed with the chronology's
        // hash.
        return getChronology().hashCode() ^ (int) (epochDay ^ (epochDay >>> 32));
    }

    @Override
     public <R> R c( final u8.k_2<R> query) {
        // Queries this date can answer are handled here. The four queries tested at the end return
        // null because a plain date carries no value for them, and any other query goes to the
        // superclass.
        if (query == u8.j_2.b) {
            return ( R) getChronology();
        }
        if (query == u8.j_2.c) {
            return ( R) u8.b_2.DAYS;
        }
        if (query == u8.j_2.f) {
            return (R) q8.i_2.N(toEpochDay());
                        
        }
        if (query == u8.j_2.g || query == u8.j_2.d 
                || query == u8.j_2.a || query == u8.j_2.e) {
            return null;
        }
        return super.c(query);
    }

    // -----------------------------------------------------------------------------
    // -----------------------------------------------------------------------------
    
    /**
     * Gets the chronology of this date.
     * <p>
     * 获取该日期的年表
     *
     */
    public abstract h_2 getChronology();

    /**
     * Gets the era, as defined by the chronology.
     * @return  时代，根据年表定义
     */
    public i_2 getEra() {
        // The era is found by reading the ERA field value and passing it to the chronology's g.
        return getChronology().g(j(u8.a_2.ERA));
    }


    public ChronoLocalDate minusDefault( long amountToMinus,  u8.l_2 unit) {
        // The superclass does the subtraction, and the chronology's d turns the result back into a
        // ChronoLocalDate of this calendar.
        return getChronology().d(super.b(amountToMinus, unit));
    }

    public ChronoLocalDate plusAmount( final u8.h_2 amount) {
        // The amount must be a q8.p_2, or else the cast throws ClassCastException.
        return getChronology().d(((q8.p_2) amount).a(this));
    }

    public ChronoLocalDate withAdjuster( final u8.f_2 adjuster) {
        return getChronology().d(adjuster.i(this));
    }


    /**
     * Outputs this date as the chronology id, the era and the year-month-day.
     *
     * @return the date string, not null
     */
     public String toString()
     {
            // The year is the year of era, so it matches the era printed before it.
            long year = a(u8.a_2.YEAR_OF_ERA);
            long month = a(u8.a_2.MONTH_OF_YEAR);
            long day = a(u8.a_2.DAY_OF_MONTH);

            StringBuilder createNamedImprovCacheBuf = new StringBuilder(30);

            StringBuilder createNamedImprovCacheBufx= createNamedImprovCacheBuf
                .append( getChronology().j())
                .append(" ")
                .append(getEra())
                .append(" ")
                .append(year)
            ;

            // Only the month and day are zero-padded, so month 7 and day 3 print as -07-03, and
            // month 11 and day 25 as -11-25.
            StringBuilder createNamedImprovCacheBufx2= 
                ( month < 10 ? createNamedImprovCacheBufx.append("-0") : createNamedImprovCacheBufx.append("-") ); 

            createNamedImprovCacheBufx2
                .append(month)
                .append( day < 10 ? "-0" : "-" )
                .append(day);

            // Every append returns the same builder, so this one buffer holds the whole string.
            return   createNamedImprovCacheBuf.toString();            
    }

}
