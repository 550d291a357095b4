package co.dalmelor.ott.service.programme.model

import co.dalmelor.ott.util.date.formatter.AtendeDateFormatter

/**
 * A large tile's line: the programme's hours, then its subtitle when it has one.
 */
fun Programme.getLargeItemSubtitle() = listOf(getTvBannerItemSubtitle(), subtitle).filter { it.isNotBlank() }.joinToString(" | ")

/**
 * A banner's line: the hours the programme airs.
 */
fun Programme.getTvBannerItemSubtitle() = "${AtendeDateFormatter.encodeTime(since)} - ${AtendeDateFormatter.encodeTime(till)}"

/**
 * A TV row's line: the hour the programme starts.
 */
fun Programme.getTvRowItemSubtitle() = AtendeDateFormatter.encodeTime(since)
