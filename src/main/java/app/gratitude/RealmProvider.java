package app.gratitude;

import a8.a_2;

import b8.k_2;

import io.realm.c0_2;

public final class RealmProvider extends k_2 implements a_2 {
    public static final RealmProvider INSTANCE = new RealmProvider();

    public RealmProvider() {
        super(0);
    }

    @Override
    public Object b() {
        return c0_2.m();
    }
}
