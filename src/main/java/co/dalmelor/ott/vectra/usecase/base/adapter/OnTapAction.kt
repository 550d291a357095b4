package co.dalmelor.ott.vectra.usecase.base.adapter

interface OnTapAction<T> {

    fun onTap(tile: T)
}
