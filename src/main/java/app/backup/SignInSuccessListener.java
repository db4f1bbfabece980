/*
 * Acts for DriveBackupManager both as the Stop button callback on its progress dialog, which
 * cancels running Drive jobs, and as the success callback for sign-in, which builds the Drive
 * client. After sign-in it builds an OAuth scope string for the drive.file scope and binds a
 * credential to the signed-in account. It then builds the Drive service over an HTTP transport and
 * Gson, stores it on the manager, shows the dialog prepared beforehand and launches
 * DriveBackupReadyCoroutine on the manager's scope. The dialog must be built and stored on the
 * manager before signIn, or nothing is shown.
 */
package app.backup;

import android.accounts.Account;
import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.fensatro.visualization.helpers.provider.DreamProvider;
import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.Preconditions;
import com.google.api.services.drive.Drive;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import visu.core.DebugLog;

public final class SignInSuccessListener implements OnSuccessListener, MaterialDialog.SingleButtonCallback {

    /**
     * BackupClickListener passes 1 for the restore dialog and 2 for the backup dialog; onClick
     * treats every kind the same way.
     */
    public final int kind;
    public final DriveBackupManager manager;

    @Override
    public void onClick(MaterialDialog progressDialog, DialogAction action) {
        switch (kind) {
            case 1:
                cancelDriveJobs(manager);
                return;
            default:
                cancelDriveJobs(manager);
                return;
        }
    }

    @Override
    public void onSuccess(Object account) {
        // The task result is cast without a check, so registering this on a task of another result
        // type fails with ClassCastException.
        onSignedIn(manager, (GoogleSignInAccount) account);
    }

    // Stopping the dialog cancels the running Drive jobs; the scope stays open for a later run
    private static void cancelDriveJobs(DriveBackupManager manager) {
        // Only the child jobs are cancelled; a null cause uses the default cancellation exception.
        JobKt.cancelChildren(manager.scope.getCoroutineContext(), (CancellationException) null);
    }

    private static void onSignedIn(DriveBackupManager manager, GoogleSignInAccount googleAccount) {
        String email = googleAccount.getEmail();
        // A null email fails here with NullPointerException, before any credential or service is
        // built.
        Intrinsics.checkNotNull(email);
        DebugLog.instance.debug(Intrinsics.stringPlus("Signed in as ", email));
        Context context = manager.contextRef.get();

        // Builds the "oauth2: <scopes>" string for the Drive credential
        Set scopeUrls = SetsKt.setOf("https://www.googleapis.com/auth/drive.file");
        // Preconditions rejects an empty scope set with IllegalArgumentException; with the one
        // literal scope this check always passes.
        Preconditions.checkArgument(scopeUrls.iterator().hasNext());
        StringBuilder builder = new StringBuilder().append("oauth2: ");
        String separator = String.valueOf(' ');
        Iterator iterator = scopeUrls.iterator();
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
            // StringBuilder's append never throws IOException, so this branch exists only to
            // satisfy the Appendable signature.
            throw new AssertionError(e);
        }
        String scopes = builder.append(joined.toString()).toString();
        GoogleAccountCredential credential = new GoogleAccountCredential(context, scopes);
        Account account = googleAccount.getAccount();
        credential.setSelectedAccount(account);

        // HTTP transport, routed through the default proxy when the system property
        // com.google.api.client.should_use_proxy is set (the builder reads it)
        NetHttpTransport.Builder transportBuilder = new NetHttpTransport.Builder();
        NetHttpTransport transport = transportBuilder.build();

        GsonFactory jsonFactory = new GsonFactory();
        Drive.Builder driveBuilder = new Drive.Builder(transport, jsonFactory, credential);
        // The Google API client sends this application name in the User-Agent header of each
        // request.
        driveBuilder.setApplicationName("VISUAPP");
        // The system property visuapp.drive.rootUrl points the client at another Drive server, such as the stand-in (README.md)
        if (System.getProperty("visuapp.drive.rootUrl") != null) {
            driveBuilder.setRootUrl(System.getProperty("visuapp.drive.rootUrl"));
        }
        // Stored before the dialog is shown and the job launched, so code reading driveService
        // from here on sees the new client.
        manager.driveService = driveBuilder.build();
        DebugLog.instance.debug("onDriveClientReady: ");
        // Called once per successful sign-in, after the service is ready and before the Drive job
        // is launched.
        DreamProvider.INSTANCE.cleanFilesThatAreNotInDb();

        MaterialDialog progressDialog = manager.progressDialog;
        // Without a prepared dialog the job still launches, only with nothing shown.
        if (progressDialog != null) {
            progressDialog.show();
        }

        // Launched on manager.scope with the manager's coroutineContext; the dialog's Stop button
        // calls cancelChildren on that scope's context.
        BuildersKt.launch(manager.scope, manager.coroutineContext, CoroutineStart.DEFAULT, new DriveBackupReadyCoroutine(manager));
    }

    public SignInSuccessListener(DriveBackupManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }
}
