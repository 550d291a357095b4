/*
 * Hands both calls to the API client with their arguments unchanged and returns its Result as is.
 */
package co.dalmelor.ott.service.section.dynamic

import co.dalmelor.ott.service.api.client.api.ApiClientService

class RemoteDynamicSectionsService(private val apiClientService: ApiClientService) : DynamicSectionsService {

    override suspend fun getSectionGroup(label: String) = apiClientService.getSectionGroups(label)

    override suspend fun getSectionProducts(groupId: Int, maxResults: Int, offset: Int) =
        apiClientService.getSectionProducts(groupId, maxResults, offset)
}
