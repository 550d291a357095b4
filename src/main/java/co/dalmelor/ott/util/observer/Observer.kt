/*
 * A marker type with no members, for objects that observe subjects.
 */
package co.dalmelor.ott.util.observer

interface Observer
