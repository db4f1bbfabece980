package app.backup;

import com.fensatro.visualization.screens.settings.backup.DriveBackupManager;
import coroutineimpl.BaseLambda;
import coroutineimpl.DebugInfo;
import functions.TwoArgFunction;
import coroutines.Continuation;
import collections.ListUtils;
import model.FileMetadata;
import http.FileContent;
import drive.Drive;
import results.ResultUtils;
import core.Unit;
import visu.core.DebugLog;

@DebugInfo(
   c = "com.fensatro.visualization.screens.settings.backup.DriveBackupManager$upload$2",
   f = "DriveBackupManager.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UploadLambda extends BaseLambda implements TwoArgFunction {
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
      ResultUtils.throwOnFailure(result);
      DebugLog.instance.debug("uploading file: " + this.file + ' ');
      FileMetadata metadata = new FileMetadata();
      metadata.setName(this.file.file.getName());
      metadata.setDescription(this.file.name + "####" + this.file.description);
      metadata.setParents(ListUtils.listOf(this.cacheKey));
      FileContent content = new FileContent("", this.file.file);
      Drive drive = this.manager.drive;
      if (drive != null) {
         Drive.Files.Create request = drive.new Files().new Create(metadata, content);
         request.setFields("id");
         request.execute();
      }

      DebugLog.instance.debug("uploaded file: " + this.file + ' ');
      return Unit.INSTANCE;
   }
}
