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
   public final String cacheKey;
   public final BackupFileRef file;
   public final DriveBackupManager manager;

   public UploadLambda(BackupFileRef file, String cacheKey, DriveBackupManager manager, Continuation<? super UploadLambda> completion) {
      super(2, (Continuation) completion);
      this.file = file;
      this.cacheKey = cacheKey;
      this.manager = manager;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Continuation<Unit> continuation = (Continuation<Unit>) (Continuation) new UploadLambda(this.file, this.cacheKey, this.manager, (Continuation) completion);
      return continuation;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return new UploadLambda(this.file, this.cacheKey, this.manager, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      DebugLog.instance.debug("uploading file: " + this.file + ' ');
      File metadata = new File();
      metadata.setName(this.file.file.getName());
      metadata.setDescription(this.file.name + "####" + this.file.description);
      metadata.setParents(CollectionsKt.listOf(this.cacheKey));
      FileContent content = new FileContent("", this.file.file);
      Drive drive = this.manager.driveService;
      if (drive != null) {
         try {
            Drive.Files.Create request = drive.files().create(metadata, content);
            request.setFields("id");
            request.execute();
         } catch (IOException error) {
            throw new UncheckedIOException(error);
         }
      }

      DebugLog.instance.debug("uploaded file: " + this.file + ' ');
      return Unit.INSTANCE;
   }
}
