/*
 * Base for more-options downloaders that are coroutine scopes over a context given by the
 * subclass. It adds helpers that fetch the provider service from the Kodein container and test the
 * timing of a programme that may be null.
 */
package co.dalmelor.ott.service.moreOptions.downloader

import co.dalmelor.ott.di.KodeinProvider
import co.dalmelor.ott.service.moreOptions.service.MoreOptionsProviderService
import co.dalmelor.ott.service.programme.model.Programme
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.direct
import org.kodein.di.generic.instance
import kotlin.coroutines.CoroutineContext

abstract class MultiplatformBaseMoreOptionsDownloader(
    override val coroutineContext: CoroutineContext
) : MoreOptionsDownloader, CoroutineScope {

    fun getService(): MoreOptionsProviderService = KodeinProvider.kodein.direct.instance()

    /**
     * A null programme counts as neither ongoing nor past.
     */
    fun isOngoing(programme: Programme?) = programme?.isOngoing() == true

    fun isPast(programme: Programme?) = programme?.isPast() == true
}
