package co.dalmelor.ott.vectra.usecase.shared.cell.programme

import co.dalmelor.ott.vectra.usecase.shared.cell.large.LargeCellView

/**
 * A programme whose preview parental control blocks shows no preview image.
 */
fun LargeCellView.handlePreviewVisibility(isPreviewBlocked: Boolean) = if (isPreviewBlocked) hidePreview() else showPreview()
