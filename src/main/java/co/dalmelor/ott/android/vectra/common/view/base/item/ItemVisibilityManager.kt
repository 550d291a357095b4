package co.dalmelor.ott.android.vectra.common.view.base.item

/**
 * A recycler adapter that may manage its items' visibility; the VOD adapters leave it to their
 * base, so it has no members.
 */
interface ItemVisibilityManager
