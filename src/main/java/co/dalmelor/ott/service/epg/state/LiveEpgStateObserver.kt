/*
 * Subtype of Observer that declares no members of its own.
 */
package co.dalmelor.ott.service.epg.state

import co.dalmelor.ott.util.observer.Observer

interface LiveEpgStateObserver : Observer
