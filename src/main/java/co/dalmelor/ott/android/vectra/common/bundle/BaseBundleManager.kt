package co.dalmelor.ott.android.vectra.common.bundle

/**
 * The companion of a screen that reads its arguments.
 */
interface BaseBundleManager
