/*
 * An item's genre list, which may be null.
 */
package co.dalmelor.ott.service.api.model.availability

import co.dalmelor.ott.service.api.model.Genre

interface HasGenres {
    val genres: List<Genre>?
}
