/*
 * Tap callback typed to decoder tiles, so the decoder adapter only passes decoder tiles.
 */
package co.dalmelor.ott.vectra.usecase.myDevices.list.device.adapter.decoder

import co.dalmelor.ott.vectra.usecase.base.adapter.OnTapAction
import co.dalmelor.ott.vectra.usecase.myDevices.model.cell.decoder.MyDecoderTile

interface OnMyDecoderCellTapAction : OnTapAction<MyDecoderTile>
