/*
 * Serves as local storage for EPG channels, category-to-channel bindings and EPG categories, each
 * kept in its own DatabaseRepository and converted to and from its realm form by a matching
 * Mapper. Each getter returns a cold flow that runs one fetch when collected and emits either the
 * mapped value or null when nothing is found. Bindings and categories are single records read
 * under fixed ids from the companion object, while channels are read by a caller-given id. Savers
 * reverse-map the input and, for channels and bindings, empty each channel schedule before
 * writing.
 */
package com.selrano.descarga.data.local.datasources

import com.selrano.descarga.data.datasources.ChannelsLocalDataSource
import com.selrano.descarga.data.entities.channels.EpgCategoriesEntity
import com.selrano.descarga.data.entities.channels.EpgCategoryChannelBindingEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoriesRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoryChannelBindingEdgeRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgCategoryChannelBindingRealmEntity
import com.selrano.descarga.data.local.entities.channels.EpgChannelRealmEntity
import com.selrano.descarga.domain.dtos.channels.EpgChannelDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.DatabaseRepository
import io.realm.RealmList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ChannelsDatabaseDataSource(
    private val localRepository: DatabaseRepository<EpgChannelRealmEntity>,
    private val localEpgCategoryChannelRepository: DatabaseRepository<EpgCategoryChannelBindingRealmEntity>,
    private val localEpgCategoriesRepository: DatabaseRepository<EpgCategoriesRealmEntity>,
    private val mapper: Mapper<EpgChannelRealmEntity, EpgChannelDto>,
    private val mapperCategoryChannelBinding: Mapper<EpgCategoryChannelBindingRealmEntity, EpgCategoryChannelBindingEntity>,
    private val mapperCategories: Mapper<EpgCategoriesRealmEntity, EpgCategoriesEntity>

) : ChannelsLocalDataSource {

    override fun getChannelById(id: String, count: Int): Flow<EpgChannelDto?> {
        // The fetch runs only when the flow is collected, and again on each new collection, not
        // when getChannelById is called.
        return flow {
            localRepository.fetch(id).let { epgChannel ->
                emit(epgChannel?.let { mapper.map(it) })
            }
        }
    }

    override suspend fun saveChannel(channelDto: EpgChannelDto) {
        val data = mapper.reverseMap(channelDto)
        // The stored channel always gets an empty schedule list, whatever schedule the DTO held.
        data.schedule = RealmList()
        localRepository.update(data)
    }

    override fun getEpgCategoryChannelBindings(count: Int): Flow<EpgCategoryChannelBindingEntity?> {
        return flow {
            localEpgCategoryChannelRepository.fetch(EPG_CATEGORY_CHANNELS_BINDING_KEY_ID).let { binding ->
                emit(binding?.let { mapperCategoryChannelBinding.map(it) })
            }
        }
    }

    override suspend fun saveEpgCategoryChannelBindings(entity: EpgCategoryChannelBindingEntity) {
        val realmEntity = mapperCategoryChannelBinding.reverseMap(entity)
        val edges = RealmList<EpgCategoryChannelBindingEdgeRealmEntity>()
        // map is used only for its side effect: each edge keeps its place, and the safe calls skip
        // edges whose node or channel is null, which are still copied unchanged.
        realmEntity.edges.map {
            it.node?.channel?.schedule = RealmList()
            edges.add(it)
        }
        // Swaps in the new list holding the same edges in the same order.
        realmEntity.edges = edges

        localEpgCategoryChannelRepository.replaceAll(realmEntity)
    }

    override fun getEpgCategories(count: Int): Flow<EpgCategoriesEntity?> {
        return flow {
            localEpgCategoriesRepository.fetch(EPG_CATEGORIES_KEY_ID).let { epgCategories ->
                emit(epgCategories?.let { mapperCategories.map(it) })
            }
        }
    }

    override suspend fun saveEpgCategories(entity: EpgCategoriesEntity) {
        val realmEntity = mapperCategories.reverseMap(entity)
        localEpgCategoriesRepository.replaceAll(realmEntity)
    }

    companion object {
        /**
         * The binding and categories getters read only the record stored under these ids.
         */
        const val EPG_CATEGORIES_KEY_ID = "EpgCategories"
        const val EPG_CATEGORY_CHANNELS_BINDING_KEY_ID = "EpgCategoryChannelBinding"
    }
}
