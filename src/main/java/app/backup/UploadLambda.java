/*
 * Uploads one backup file into a given Drive folder as a suspendable task. create and invoke each
 * build a fresh instance with the same file reference, folder id and manager, and invoke runs it
 * at once. invokeSuspend builds Drive metadata from the file, attaches its bytes and sends a
 * create request when the manager has a Drive service.
 */
package app.backup;

import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import com.google.api.services.drive.model.File;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import kotlin.ResultKt;
import kotlin.Unit;
import java.io.IOException;
import java.io.UncheckedIOException;
import visu.core.DebugLog;

@DebugMetadata(
   c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager$upload$2",
   f = "DriveBackupManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UploadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String folderId;
   public final BackupFileRef fileRef;
   public final DriveBackupManager manager;

   public UploadLambda(BackupFileRef fileRef, String folderId, DriveBackupManager manager, Continuation<? super UploadLambda> completion) {
      super(2, (Continuation) completion);
      this.fileRef = fileRef;
      this.folderId = folderId;
      this.manager = manager;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new UploadLambda(this.fileRef, this.folderId, this.manager, (Continuation) completion);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return new UploadLambda(this.fileRef, this.folderId, this.manager, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure held in the incoming result is rethrown here, before any upload work starts.
      ResultKt.throwOnFailure(result);
      DebugLog.instance.debug("uploading file: " + this.fileRef + ' ');
      File metadata = new File();
      metadata.setName(this.fileRef.file.getName());
      // Description and link are joined with a "####" separator, so "notes" and "x" give
      // "notes####x", and a null description gives "null####x".
      metadata.setDescription(this.fileRef.description + "####" + this.fileRef.link);
      metadata.setParents(CollectionsKt.listOf(this.folderId));
      // An empty string is passed as the content type.
      FileContent content = new FileContent("", this.fileRef.file);
      Drive drive = this.manager.driveService;
      // A null driveService skips the request, yet the "uploaded" log line still follows.
      if (drive != null) {
         try {
            Drive.Files.Create request = drive.files().create(metadata, content);
            // Only the new file's id is requested in the response, and the response is not used
            // here.
            request.setFields("id");
            request.execute();
         } catch (IOException error) {
            // The checked IOException is wrapped so it can leave invokeSuspend, which declares no
            // checked exceptions.
            throw new UncheckedIOException(error);
         }
      }

      DebugLog.instance.debug("uploaded file: " + this.fileRef + ' ');
      return Unit.INSTANCE;
   }
}
