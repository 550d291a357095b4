/*
 * Base for a title over a list of elements; subclasses may override both.
 */
package co.dalmelor.ott.vectra.usecase.home.model

abstract class BaseTitledSection<T>(
    open val title: String,
    open val elements: List<T>
)
