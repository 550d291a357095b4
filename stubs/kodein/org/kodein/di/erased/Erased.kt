/*
 * Stand-in for Kodein's erased module (kodein-di-erased-jvm), which no registry serves: the forms
 * that the app calls, handed on to the generic module.
 */
package org.kodein.di.erased

import org.kodein.di.DKodeinAware
import org.kodein.di.KodeinAware
import org.kodein.di.TypeToken
import org.kodein.di.Typed
import org.kodein.di.generic
import org.kodein.di.generic.instance as genericInstance

inline fun <reified A1, reified A2> M(a1: A1, a2: A2) = org.kodein.di.generic.M(a1, a2)

inline fun <reified A1, reified A2, reified A3> M(a1: A1, a2: A2, a3: A3) = org.kodein.di.generic.M(a1, a2, a3)

inline fun <reified A1, reified A2, reified A3, reified A4> M(a1: A1, a2: A2, a3: A3, a4: A4) = org.kodein.di.generic.M(a1, a2, a3, a4)

inline fun <reified T : Any> KodeinAware.instance(tag: Any? = null) = genericInstance<T>(tag)

inline fun <reified T : Any> DKodeinAware.instance(tag: Any? = null): T = genericInstance(tag)

inline fun <reified A, reified T : Any> DKodeinAware.instance(tag: Any? = null, arg: A): T = genericInstance(tag, arg)

/**
 * A factory's instance for several arguments, which carry their own type.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> DKodeinAware.instance(tag: Any? = null, arg: Typed<*>): T =
    dkodein.Instance(arg.type as TypeToken<in Any>, generic<T>(), tag, arg as Any)

inline operator fun <reified T : Any> DKodeinAware.invoke(tag: Any? = null): T = instance(tag)
