/*
 * Declares no members, so implementing it requires nothing.
 */
package co.dalmelor.ott.android.vectra.common.util.lifecycle

interface PlatformBackInForegroundNotifier
