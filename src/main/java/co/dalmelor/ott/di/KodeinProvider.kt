package co.dalmelor.ott.di

import org.kodein.di.Kodein

/**
 * The program's one Kodein container, built by the application at start.
 */
object KodeinProvider {

    lateinit var kodein: Kodein
}
