/*
 * Mobile menu view that adds taking the option list adapter, typed to OnMoreOptionsTapAction and
 * MoreOptionTile. MoreOptionsPresenter sets it after loading the tiles.
 */
package co.dalmelor.ott.vectra.usecase.moreOptions.base

import co.dalmelor.ott.vectra.usecase.moreOptions.base.list.OnMoreOptionsTapAction
import co.dalmelor.ott.vectra.usecase.moreOptions.base.model.MoreOptionTile
import co.dalmelor.ott.vectra.usecase.moreOptions.multiplatformBase.list.BaseMoreOptionsAdapter

interface MobileBaseMoreOptionsView<NavigatorType : BaseMoreOptionsNavigator> : BaseMoreOptionsView<NavigatorType> {

    fun setAdapter(adapter: BaseMoreOptionsAdapter<OnMoreOptionsTapAction, MoreOptionTile>)
}
