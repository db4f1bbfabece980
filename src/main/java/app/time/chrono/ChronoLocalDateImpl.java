/*
 * A date base that routes both adding paths, k and plusUnitImpl, into plusWithUnit. That method
 * maps each u8.b_2 unit onto the plusDays, plusMonths or plusYears hooks a subclass supplies, and
 * lets other unit types add themselves. Distances between dates are measured after the end point
 * is converted into this date's chronology.
 */
package app.time.chrono;

import java.io.Serializable;

/**
 * 用于处理日期 , 基础类
 * 该类表示由 , 不带时间属性  {@link h_2} 支持的日期
 *
 */

public abstract class  ChronoLocalDateImpl<D extends ChronoLocalDate>
    extends ChronoLocalDate
    implements  Serializable
{

    public abstract ChronoLocalDateImpl<D> plusYears( long years);
    public abstract ChronoLocalDateImpl<D> plusMonths( long months);
    public abstract ChronoLocalDateImpl<D> plusDays( long days);    

    @Override
     public long e( final u8.d_2 end,  final u8.l_2 unit) {
        // The end point is converted by this chronology first, so both dates are measured in the
        // same calendar.
        final ChronoLocalDate other = getChronology().c( end);
        if (unit instanceof u8.b_2) {
            // For u8.b_2 units, this date is converted with q8.i_2.y and the distance is taken by
            // that result's e.
            return q8.i_2.y(this).e( other, unit);
        }
        return unit.b( this, other);
    }

    @Override
     public u8.d_2 k( final long amountToAdd,  final u8.l_2 unit) {
        // Both adding paths call plusWithUnit, so they give the same result.
        return plusWithUnit(amountToAdd, unit);
    }

    @Override
     public ChronoLocalDate plusUnitImpl( final long amountToAdd,  final u8.l_2 unit) {
        return plusWithUnit(amountToAdd, unit);         
    }

    public ChronoLocalDateImpl<D> plusWithUnit( final long amountToAdd,  final u8.l_2 unit) {

        if (!(unit instanceof u8.b_2)) {
            // For other unit types, the unit adds itself and the chronology's d converts the
            // result back.
            return    (ChronoLocalDateImpl<D>) getChronology().d( unit.c( this, amountToAdd));
        }
    
        // 按单位序号: 7 天, 8 周, 9 月, 10 年, 11 十年, 12 百年, 13 千年
        switch (((  u8.b_2) unit).ordinal()) {
            case 7: return plusDays(amountToAdd);
            // Weeks, decades, centuries and millennia are turned into days or years, with the
            // amount passed through t8.d_2.k and the factor 7, 10, 100 or 1000.
            case 8: return plusDays(t8.d_2.k(amountToAdd, 7));
            case 9: return plusMonths(amountToAdd);
            case 10: return plusYears(amountToAdd);
            case 11: return plusYears(t8.d_2.k(amountToAdd, 10));
            case 12: return (ChronoLocalDateImpl<D>) plusYears(t8.d_2.k(amountToAdd, 100));
            case 13: 
                return    plusYears(t8.d_2.k(amountToAdd, 1000));

            default:  
                // Any other u8.b_2 unit, such as a time unit, throws q8.b_2, and the message names
                // the chronology id.
                throw new q8.b_2(unit + " not valid for chronology " + getChronology().j());
        }
    }

    @Override
    public ChronoLocalDateTime<?> atTime(q8.k_2  time) {
        return new d_2<>(this, time);
    }

}
