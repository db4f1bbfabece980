/*
 * Invoked as a suspending lambda, it runs the startup steps in order. It first creates the
 * .nomedia file. If the first preinstalled dream is not stored yet, it adds the preinstalled
 * dreams and sets their first positions. It then runs the thumbnail path migration on every start.
 */
package utils

import app.dream.PreinstalledDreams
import com.fensatro.visualization.bizlogic.model.DreamModel
import com.fensatro.visualization.helpers.provider.DreamProvider
import io.realm.Realm
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import visu.core.NoMediaFileCreator

/**
 * The first-run work of the app's start: the .nomedia file, the preinstalled dreams (once),
 * and the dreams' position and thumbnail migrations.
 */
class StartupTask(@Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        NoMediaFileCreator(null).invokeSuspend(Unit)
        if (!preinstalledDreamsAdded()) {
            DreamProvider.addPreinstalledDreams()
            DreamProvider.initDreamPositionsFirstTime()
        }
        DreamProvider.migrateDreamThumbnailPath()
    }

    private fun preinstalledDreamsAdded(): Boolean {
        val realm = Realm.getDefaultInstance()
        // Only the first entry of PreinstalledDreams.DREAMS is checked; if its url is stored as a
        // path, the whole set counts as added.
        val added = realm.where(DreamModel::class.java).equalTo("path", PreinstalledDreams.DREAMS[0].url).findFirst() != null
        realm.close()
        return added
    }
}
