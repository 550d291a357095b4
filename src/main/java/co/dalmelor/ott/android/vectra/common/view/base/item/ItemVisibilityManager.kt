package co.dalmelor.ott.android.vectra.common.view.base.item

/**
 * Marks a recycler adapter whose items are shown as they are, with no visibility of their own.
 */
interface ItemVisibilityManager
