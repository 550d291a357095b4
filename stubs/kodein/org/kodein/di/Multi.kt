/*
 * Stand-in for Kodein's erased module (kodein-di-erased-jvm), which no registry serves: the
 * several-argument forms that the app builds without a type, typed by the generic module.
 */
package org.kodein.di

inline fun <reified A1, reified A2> Multi2(a1: A1, a2: A2) = org.kodein.di.generic.M(a1, a2)

inline fun <reified A1, reified A2, reified A3> Multi3(a1: A1, a2: A2, a3: A3) = org.kodein.di.generic.M(a1, a2, a3)

inline fun <reified A1, reified A2, reified A3, reified A4> Multi4(a1: A1, a2: A2, a3: A3, a4: A4) = org.kodein.di.generic.M(a1, a2, a3, a4)
