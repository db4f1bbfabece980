/*
 * Formats a clock time as zero-padded hours and minutes, and a list of day flags as an "every"
 * phrase of weekday abbreviations.
 */
package visu.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TimeAndDayFormatter {

    public static final TimeAndDayFormatter instance = new TimeAndDayFormatter();

    private TimeAndDayFormatter() {
    }

    public final String formatTime(int hour, int minute) {
        StringBuilder sb = new StringBuilder();
        // Values up to 9 get a leading zero: formatTime(7, 5) gives 07:05, formatTime(12, 30)
        // gives 12:30.
        sb.append(hour > 9 ? "" : "0").append(hour);
        sb.append(':').append(minute > 9 ? "" : "0").append(minute);
        return sb.toString();
    }

    /**
     * Entry i marks weekday i counting from Monday, and only the value 1 selects it. For [1, 0, 1,
     * 0, 0, 0, 0] the result is "every Mon, Wed".
     */
    public final String formatDays(List<Byte> daysString) {
        Intrinsics.checkNotNullParameter(daysString, "daysString");
        String prefix = "every ";
        String[] dayLabels = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
        String empty = "";
        String text = Intrinsics.stringPlus(empty, prefix);
        int i = 0;
        for (Object item : daysString) {
            int index = i;
            i++;
            byte dayFlag = (Byte) item;
            if (dayFlag == 1) {
                // The prefix "every " is six characters, so a longer text means a day is already
                // appended and ", " must precede the next one.
                if (text.length() > 6 && index < daysString.size()) {
                    boolean hasText = false;
                    if (text.length() > 0) {
                        hasText = true;
                    }
                    if (hasText) {
                        text = Intrinsics.stringPlus(text, ", ");
                    }
                }
                text = Intrinsics.stringPlus(text, dayLabels[index]);
            }
        }
        // With no day selected only the prefix remains, and it is returned as an empty string
        // instead.
        if (Intrinsics.areEqual(prefix, text)) {
            text = empty;
        }
        return text;
    }
}
