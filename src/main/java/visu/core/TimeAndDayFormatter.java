package visu.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TimeAndDayFormatter {

    public static final TimeAndDayFormatter instance = new TimeAndDayFormatter();

    private TimeAndDayFormatter() {
    }

    public final String formatTime(int hour, int minute) {
        StringBuilder sb = new StringBuilder();
        sb.append(hour > 9 ? "" : "0").append(hour);
        sb.append(':').append(minute > 9 ? "" : "0").append(minute);
        return sb.toString();
    }

    public final String formatDays(List<Byte> daysString) {
        Intrinsics.checkNotNullParameter(daysString, "daysString");
        String days = "every ";
        String[] dayLabels = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
        String empty = "";
        String s = Intrinsics.stringPlus(empty, days);
        int i = 0;
        for (Object item : daysString) {
            int index = i;
            i++;
            byte b = (Byte) item;
            if (b == 1) {
                if (s.length() > 6 && index < daysString.size()) {
                    boolean hasText = false;
                    if (s.length() > 0) {
                        hasText = true;
                    }
                    if (hasText) {
                        s = Intrinsics.stringPlus(s, ", ");
                    }
                }
                s = Intrinsics.stringPlus(s, dayLabels[index]);
            }
        }
        if (Intrinsics.areEqual(days, s)) {
            s = empty;
        }
        return s;
    }
}
