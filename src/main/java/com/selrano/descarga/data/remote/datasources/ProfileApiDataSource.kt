/*
 * Reads and changes viewer profiles over GraphQL, turning each response into domain objects
 * through injected mappers or into a success flag. Each public method builds one query or
 * mutation, sends it through the shared GraphQLClient, and maps the data only after checking it
 * for errors and null. When that check fails it returns null, an empty list or false instead.
 * Create and update share getKidCategory to decide which kid category they send. No state is kept
 * between calls apart from the injected client and mappers.
 */
package com.selrano.descarga.data.remote.datasources

import com.apollographql.apollo3.api.Optional
import com.selrano.descarga.data.datasources.ProfileRemoteDataSource
import com.selrano.descarga.data.entities.uipage.UiProfileEntity
import com.selrano.descarga.data.mutations.CreateProfileMutation
import com.selrano.descarga.data.mutations.DeleteProfileMutation
import com.selrano.descarga.data.mutations.UpdateProfileMutation
import com.selrano.descarga.data.queries.AvailableProfileIconColorsQuery
import com.selrano.descarga.data.queries.CurrentProfileQuery
import com.selrano.descarga.data.queries.ProfilesListQuery
import com.selrano.descarga.data.queries.UiProfileQuery
import com.selrano.descarga.data.remote.services.GraphQLClient
import com.selrano.descarga.data.type.CreateProfileInput
import com.selrano.descarga.data.type.KidCategory
import com.selrano.descarga.data.type.ProfileIconColor
import com.selrano.descarga.data.type.ProfileIconState
import com.selrano.descarga.data.type.UpdateProfileInput
import com.selrano.descarga.domain.dtos.ProfileIconType
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.ProfilePaths

/**
 * Each mapper is typed to exactly one query's Data, so a change to a query's selection set needs a
 * matching change to its mapper.
 */
class ProfileApiDataSource(
    private val graphQLClient: GraphQLClient,
    private val currentProfileMapper: Mapper<CurrentProfileQuery.Data, ProfileDto>,
    private val uiProfileMapper: Mapper<UiProfileQuery.Data, List<UiProfileEntity>>,
    private val profilesListMapper: Mapper<ProfilesListQuery.Data, List<ProfileDto>>,
    private val profileColorMapper: Mapper<AvailableProfileIconColorsQuery.Data, List<AvailableProfileIconColorDto>>
) : ProfileRemoteDataSource {

    override suspend fun getCurrentProfile(): ProfileDto? {
        val request = CurrentProfileQuery()

        val response = graphQLClient.query(request)

        // Any error at all discards the response, even when partial data came back with it.
        if (!response.hasErrors() && response.data != null) {
            return currentProfileMapper.map(response.data!!)
        }

        return null
    }

    override suspend fun getUiProfile(profilePaths: ProfilePaths): List<UiProfileEntity> {
        // Each of the four paths is read from ProfilePaths through its urlPath property.
        val request = UiProfileQuery(
            profilePath = profilePaths.profile.urlPath,
            accountPath = profilePaths.account.urlPath,
            subscriptionPath = profilePaths.subscription.urlPath,
            dataPath = profilePaths.info.urlPath
        )

        val response = graphQLClient.query(request)

        // The response is still used while it carries fewer than three errors
        if ((response.errors?.size ?: 0) < 3 && response.data != null) {
            // A null error list counts as zero, so data with no errors or with two errors is
            // mapped, while three errors return an empty list even if data is present.
            return uiProfileMapper.map(response.data!!)
        }

        return emptyList()
    }

    override suspend fun getProfilesList(width: Int): List<ProfileDto> {
        val request = ProfilesListQuery(
            width = width,
            state = ProfileIconState.UNSELECTED
        )

        // This is the only call here that asks the client for a cache policy, passing true; the
        // other queries and the mutations send no policy argument.
        val response = graphQLClient.query(
            query = request,
            cachePolicy = graphQLClient.getCachePolicy(true)
        )

        if (!response.hasErrors() && response.data != null) {
            return profilesListMapper.map(response.data!!)
        }

        return emptyList()
    }

    override suspend fun createProfile(
        color: ProfileIconType,
        name: String,
        isKidProfile: Boolean,
        kidCategory: String?
    ): Boolean {
        // ProfileIconColor.valueOf requires colorName to match an enum constant name exactly,
        // since Kotlin's valueOf throws IllegalArgumentException for any other string.
        val request = CreateProfileMutation(
            CreateProfileInput(
                name = name,
                color = Optional.presentIfNotNull(ProfileIconColor.valueOf(color.colorName)),
                isKidProfile = Optional.presentIfNotNull(isKidProfile),
                kidCategory = Optional.presentIfNotNull(getKidCategory(isKidProfile, kidCategory))
            )
        )

        val response = graphQLClient.mutation(request)
        if (!response.hasErrors() && response.data != null) {
            // A missing createProfile result or a null success flag both count as failure.
            return response.data?.createProfile?.success ?: false
        }

        return false
    }

    override suspend fun updateProfile(
        profileId: String,
        color: ProfileIconType,
        name: String,
        isKidProfile: Boolean,
        kidCategory: String?
    ): Boolean {
        // Unlike create, the name here is wrapped in Optional, because every field of the update
        // input is optional.
        val request = UpdateProfileMutation(
            updateProfileId = profileId,
            input = UpdateProfileInput(
                name = Optional.presentIfNotNull(name),
                color = Optional.presentIfNotNull(ProfileIconColor.valueOf(color.colorName)),
                isKidProfile = Optional.presentIfNotNull(isKidProfile),
                kidCategory = Optional.presentIfNotNull(getKidCategory(isKidProfile, kidCategory))
            )
        )

        val response = graphQLClient.mutation(request)
        if (!response.hasErrors() && response.data != null) {
            // As with create, a null updateProfile or success value is reported as false.
            return response.data?.updateProfile?.success ?: false
        }

        return false
    }

    override suspend fun deleteProfile(profileId: String): Boolean {
        val request = DeleteProfileMutation(deleteProfileId = profileId)

        val response = graphQLClient.mutation(request)
        if (!response.hasErrors() && response.data != null) {
            // The mutation's own success flag decides the result, so a response with no errors can
            // still return false.
            return response.data?.deleteProfile?.success ?: false
        }

        return false
    }

    override suspend fun getAvailableProfileIconColors(
        iconWidth: Int,
        pickerWidth: Int
    ): List<AvailableProfileIconColorDto> {
        val request = AvailableProfileIconColorsQuery(
            iconWidth = iconWidth,
            pickerWidth = pickerWidth
        )

        val response = graphQLClient.query(request)

        if (!response.hasErrors() && response.data != null) {
            // The two widths are passed straight through to the query, so their units and limits
            // are whatever the server expects.
            return profileColorMapper.map(response.data!!)
        }

        return emptyList()
    }

    /**
     * Returns null for non-kid profiles, which presentIfNotNull turns into an absent field, so no
     * kidCategory is sent for them.
     */
    private fun getKidCategory(isKidProfile: Boolean, kidCategory: String?): KidCategory? {
        return if (!isKidProfile) {
            null
        } else {
            // A null category is passed to safeValueOf as an empty string, and any name it maps to
            // UNKNOWN__ falls back to KIDS1, so every kid profile is sent some known category.
            KidCategory.safeValueOf(kidCategory ?: "").takeUnless {
                it == KidCategory.UNKNOWN__
            } ?: KidCategory.KIDS1
        }
    }
}
