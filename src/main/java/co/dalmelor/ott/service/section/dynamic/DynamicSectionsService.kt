/*
 * Fetches section groups by label and pages of a group's products, using maxResults and offset.
 */
package co.dalmelor.ott.service.section.dynamic

import co.dalmelor.ott.service.section.model.Product
import co.dalmelor.ott.service.section.model.SectionGroup

interface DynamicSectionsService {

    suspend fun getSectionGroup(label: String): Result<List<SectionGroup>>

    suspend fun getSectionProducts(groupId: Int, maxResults: Int, offset: Int): Result<List<Product>>
}
