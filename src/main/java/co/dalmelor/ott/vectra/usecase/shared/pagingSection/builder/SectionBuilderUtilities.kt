package co.dalmelor.ott.vectra.usecase.shared.pagingSection.builder
