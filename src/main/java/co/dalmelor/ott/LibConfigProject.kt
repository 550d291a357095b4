package co.dalmelor.ott

/**
 * A part of the shared code that follows this app's set-up; it asks nothing of its implementers.
 */
interface LibConfigProject
