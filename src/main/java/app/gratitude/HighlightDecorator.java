package app.gratitude;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.List;

import z5.b_2;
import z5.h_2;
import z5.i_2;

public final class HighlightDecorator implements h_2 {

    public static final int highlightColor;

    static {
        new Companion(null);
        highlightColor = Color.parseColor("#2ef2ff");
    }

    public final Drawable highlightDrawable;
    public final List<b_2> days;

    public HighlightDecorator(final List<b_2> days) {
        this.days = days;
        this.highlightDrawable = new ColorDrawable(highlightColor);
    }

    @Override
    public void a(final i_2 facade) {
        final Drawable drawable = this.highlightDrawable;
        if (drawable == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        facade.b = drawable;
        facade.a = true;
    }

    @Override
    public boolean b(final b_2 day) {
        return this.days.contains(day);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final b8.f_2 marker) {
            this();
        }
    }
}
