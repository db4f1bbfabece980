/*
 * Sets up process-wide state when the application starts. onCreate first builds an AppContainer
 * holding a billing repository, then sets the static preferences and QA preferences, publishes
 * itself as the static instance, and configures Realm with schema version 6 and a migration. It
 * then initialises ThreeTen, stores the first-launch time once, and starts a background startup
 * task without waiting for it. Companion.getInstance and getAppContainer throw if they are read
 * before onCreate has set their values.
 */
package com.fensatro.visualization.helpers;

import android.content.Context;

import billing.BillingFlow;
import billing.BillingRepository;

import com.jakewharton.threetenabp.AndroidThreeTen;
import com.fensatro.visualization.helpers.billing.BillingDataSource;
import com.fensatro.visualization.helpers.qa.QaSettingsActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.Instant;

import app.qa.settings.QaPrefs;

import storage.AppRealmMigration;
import settings.AppSettings;

import visu.core.DebugLog;
import utils.StartupTask;
import visu.core.VisuPreferences;

public final class VisuApp extends android.app.Application {
    /**
     * Null until onCreate assigns it.
     */
    public static VisuPreferences visuPreferences;
    public static boolean appReady;
    public static VisuApp instance;
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreate; getAppContainer throws an uninitialised-property exception if it is
     * read earlier.
     */
    public AppContainer appContainer;

    public final AppContainer getAppContainer() {
        AppContainer container = this.appContainer;
        if (this.appContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContainer");
        }

        return container;
    }

    @Override
    public void onCreate() {
        // Built before super.onCreate, and its constructor passes this application to the
        // BillingDataSource as its context.
        AppContainer container = new AppContainer();
        appContainer = container;
        Context applicationContext = getApplicationContext();
        visuPreferences = new VisuPreferences(applicationContext);
        QaSettingsActivity.qaPrefs = new QaPrefs(this);

        super.onCreate();
        // Set only after super.onCreate, so Companion.getInstance throws if it is called before
        // this point.
        instance = this;
        // Realm.init must run before the default configuration is set or any instance is opened.
        Realm.init(this);
        // When an older file is opened, the migration upgrades it to version 6, so any schema
        // change needs a higher version number and a matching migration step.
        Realm.setDefaultConfiguration(
                (new RealmConfiguration.Builder())
                        .schemaVersion(6L)
                        .migration(new AppRealmMigration())
                        .build());

        // Opening the default instance here applies the configuration, and any pending migration,
        // at launch instead of at first use.
        DebugLog.instance.debug("Realm------version" + Realm.getDefaultInstance().getVersion());
        AndroidThreeTen.init(this);
        // Store the time of the very first launch only once
        if (AppSettings.getInstance().preferences.getLong("first_launch_date", -1L) == -1L) {
            long now = Instant.now().toEpochMilli();
            AppSettings.getInstance().preferences.edit().putLong("first_launch_date", now).apply();
        }
        // Runs in GlobalScope on the IO dispatcher, so it is not tied to any component's
        // lifecycle, and onCreate returns without waiting for it.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new StartupTask(null));
    }

    /**
     * Inner class, because it needs the enclosing VisuApp as the billing context.
     */
    public final class AppContainer {
        public final BillingRepository billingRepository;

        public AppContainer() {
            GlobalScope defaultScope = GlobalScope.INSTANCE;
            BillingFlow billingFlow = new BillingFlow();
            BillingDataSource.Companion companion = BillingDataSource.Companion;
            String[] knownInappSkus = BillingRepository.KNOWN_INAPP_SKUS;
            String[] knownSubscriptionSkus = BillingRepository.KNOWN_SUBSCRIPTION_SKUS;
            String[] autoConsumeSkus = BillingRepository.AUTO_CONSUME_SKUS;
            BillingDataSource dataSource = BillingDataSource.instance;
            // Double-checked creation of the shared billing data source
            if (dataSource == null) {
                // Locks on the BillingDataSource companion and checks again inside the lock, so
                // concurrent callers end up sharing one instance.
                synchronized (companion) {
                    dataSource = BillingDataSource.instance;
                    if (dataSource == null) {
                        dataSource = BillingDataSource.instance = new BillingDataSource(VisuApp.this, defaultScope, knownInappSkus, knownSubscriptionSkus, autoConsumeSkus, null);
                    }
                }
            }

            this.billingRepository = new BillingRepository(dataSource, billingFlow, defaultScope);
        }
    }

    /**
     * Gives static access to the application object, which throws until onCreate has stored it.
     */
    public static final class Companion {
        public final VisuApp getInstance() {
            VisuApp app = VisuApp.instance;
            if (VisuApp.instance == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appInstance");
            }

            return app;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
