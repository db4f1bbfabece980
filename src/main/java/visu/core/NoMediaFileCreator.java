/*
 * Coroutine body that makes sure a .nomedia file exists in the app folder returned by
 * VisuFileUtils.getVisuappFolder, which also creates that folder. create and invoke each build a
 * fresh instance bound to the given continuation, and invokeSuspend does the file work without
 * suspending and returns Unit.
 */
package visu.core;

import java.io.File;
import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.fensatro.visualization.helpers.utils.VisuFileUtils$initVisuappFolder$1", f = "VisuFileUtils.kt", l = {}, m = "invokeSuspend")
public final class NoMediaFileCreator extends SuspendLambda implements Function2<Object, Object, Object> {

    public NoMediaFileCreator(Continuation<? super NoMediaFileCreator> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NoMediaFileCreator((Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A new instance runs each time, so no state carries over between invocations.
        return new NoMediaFileCreator((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure, before any file is touched.
        ResultKt.throwOnFailure(result);
        File visuappFolder = VisuFileUtils.getVisuappFolder();
        File noMediaFile = new File(visuappFolder, ".nomedia");
        try {
            // createNewFile returns false when the file already exists, so repeat runs leave it in
            // place and log nothing; an IOException is logged without a message instead of
            // propagating.
            if (noMediaFile.createNewFile()) {
                DebugLog.instance.debug(".nomedia file created");
            }
        } catch (IOException ioException) {
            ErrorLogger.instance.logError(ioException, null);
        }
        return Unit.INSTANCE;
    }
}
