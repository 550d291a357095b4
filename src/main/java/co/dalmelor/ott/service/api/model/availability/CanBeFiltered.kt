/*
 * Joins the availability, favourite, genres and availableIn traits in one type.
 */
package co.dalmelor.ott.service.api.model.availability

interface CanBeFiltered : CanBeAvailable, CanBeFavourited, HasGenres, HasAvailableIn
