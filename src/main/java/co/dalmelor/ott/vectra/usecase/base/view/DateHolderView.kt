/*
 * A view holding a mutable date that callers can read and replace.
 */
package co.dalmelor.ott.vectra.usecase.base.view

import co.dalmelor.ott.util.date.Date

interface DateHolderView {

    var date: Date

}
