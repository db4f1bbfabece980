package app.backup;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.fensatro.visualization.helpers.provider.DreamProvider;
import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;

import i8.w_2;

import j5.t_2;

import java.io.IOException;
import java.net.Proxy;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import t7.a0_2;

import visu.core.DebugLog;

public final class SignInSuccessListener implements OnSuccessListener, e2.h_2.c_2 {

    public final int kind;
    public final DriveBackupManager manager;

    @Override
    public void a(e2.h_2 progressDialog, e2.b_2 action) {
        switch (kind) {
            case 1:
                otherDialogCancelled(manager);
                return;
            default:
                otherDialogCancelled(manager);
                return;
        }
    }

    @Override
    public void onSuccess(Object o) {
        success(manager, (GoogleSignInAccount) o);
    }

    // Stopping the dialog cancels the running Drive jobs
    private static void otherDialogCancelled(DriveBackupManager manager) {
        w_2.c(manager.scope.getCoroutineContext(), null, 1, null);
    }

    private static void success(DriveBackupManager manager, GoogleSignInAccount googleAccount) {
        String email = googleAccount.getEmail();
        Intrinsics.checkNotNull(email);
        DebugLog.instance.debug(Intrinsics.stringPlus("Signed in as ", email));
        Context context = manager.contextRef.get();

        // Builds the "oauth2: <scopes>" string for the Drive credential
        Set set = a0_2.a("https://www.googleapis.com/auth/drive.file");
        t_2.a(set.iterator().hasNext());
        StringBuilder builder = new StringBuilder().append("oauth2: ");
        String separator = String.valueOf(' ');
        Objects.requireNonNull(separator);
        Iterator iterator = set.iterator();
        StringBuilder joined = new StringBuilder();
        try {
            if (iterator.hasNext()) {
                Object first = iterator.next();
                Objects.requireNonNull(first);
                ((Appendable) joined).append(first instanceof CharSequence ? (CharSequence) first : first.toString());
                while (iterator.hasNext()) {
                    ((Appendable) joined).append((CharSequence) separator);
                    Object next = iterator.next();
                    Objects.requireNonNull(next);
                    ((Appendable) joined).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        String scopes = builder.append(joined.toString()).toString();
        z4.a_2 credential = new z4.a_2(context, scopes);
        Account account = googleAccount.getAccount();
        credential.c = account == null ? null : account.name;

        // HTTP transport, routed through the default proxy when requested
        f5.e_2.a_2 transportBuilder = new f5.e_2.a_2();
        if (System.getProperty("com.google.api.client.should_use_proxy") != null) {
            transportBuilder.a = f5.e_2.d();
        }

        f5.e_2 transport;
        if (transportBuilder.a == null) {
            transport = new f5.e_2(null, null, null);
        } else {
            Object transportDefaults = f5.e_2.f;
            Proxy proxy = transportBuilder.a;
            f5.b_2 connectionFactory = new f5.b_2(proxy);
            transport = new f5.e_2(connectionFactory, null, null);
        }

        i5.a_2 jsonFactory = new i5.a_2();
        l5.a_2.a_3 driveBuilder = new l5.a_2.a_3(transport, jsonFactory, credential);
        driveBuilder.f = "VISUAPP";
        manager.driveService = new l5.a_2(driveBuilder);
        DebugLog.instance.debug("onDriveClientReady: ");
        DreamProvider.INSTANCE.cleanFilesThatAreNotInDb();

        e2.h_2 progressDialog = manager.progressDialog;
        if (progressDialog != null) {
            progressDialog.show();
        }

        v.h_2.f(manager.scope, manager.coroutineContext, null, new DriveBackupReadyCoroutine(manager, null), 2, null);
    }

    public SignInSuccessListener(DriveBackupManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }
}
