/*
 * Builds decoder adapters from a decoder tap action; the type parameters tie the tile, adapter and
 * action types together so mismatched ones fail to compile.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.decoder.factory

import co.dalmelor.ott.vectra.usecase.base.adapter.AdapterFactory
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.decoder.MyDecoderAdapter
import co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.decoder.OnMyDecoderCellTapAction
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.decoder.MyDecoderTile

interface MyDecoderAdapterFactory : AdapterFactory<MyDecoderTile, MyDecoderAdapter, OnMyDecoderCellTapAction>
