/*
 * Wraps a remote profile data source in cold flows, each of which runs its remote call when
 * collected and emits exactly one Resource before completing. Every method turns an exception
 * whose cause is an UnknownHostException into a generic "Failed to execute" error and passes any
 * other exception through unchanged. getCurrentProfile also writes the profile id, kids flag and
 * access tier into user preferences, and swaps in a stored country selection before emitting. No
 * state is kept between calls apart from what the injected repositories hold.
 */
package com.selrano.descarga.data.repositories

import com.selrano.descarga.data.datasources.ProfileRemoteDataSource
import com.selrano.descarga.data.entities.uipage.UiProfileEntity
import com.selrano.descarga.data.type.UserAccessLevel
import com.selrano.descarga.domain.dtos.ProfileIconType
import com.selrano.descarga.domain.dtos.auth.AccessLevelDto
import com.selrano.descarga.domain.dtos.profile.AvailableProfileIconColorDto
import com.selrano.descarga.domain.dtos.profile.ProfileDto
import com.selrano.descarga.domain.dtos.uipage.UiProfileDto
import com.selrano.descarga.domain.mapper.Mapper
import com.selrano.descarga.domain.repositories.PreferencesRepository
import com.selrano.descarga.domain.repositories.ProfilePaths
import com.selrano.descarga.domain.repositories.ProfileRepository
import com.selrano.descarga.domain.repositories.UserPreferencesRepository
import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.usecases.GetProfilesListUseCase
import com.selrano.descarga.domain.utils.logger.Timber

import java.net.UnknownHostException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

/**
 * The two preference repositories are only touched by getCurrentProfile; uiProfileEntityMapper is
 * only used by getUiProfile.
 */
class ProfileDataRepository(
    private val apiDataSource: ProfileRemoteDataSource,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val preferencesRepository: PreferencesRepository,
    private val uiProfileEntityMapper: Mapper<UiProfileEntity, UiProfileDto>
) : ProfileRepository {

    /**
     * All preference writes finish before the single emit, so a collector that receives Success
     * can already read the updated profile id and tier.
     */
    override fun getCurrentProfile(): Flow<Resource<ProfileDto>> = flow {
        val resource: Resource<ProfileDto> = try {
            val data = apiDataSource.getCurrentProfile()
            if (data != null) {
                Timber.i("Get CurrentProfile by Id success")
                // When the server sends no profileId, the stored id and kids flag keep their
                // previous values, but the access tier below is still rewritten.
                data.profileId?.let {
                    // Anonymous and unknown levels clear the stored id to an empty string and
                    // reset the kids flag, even when the server did send a profile id.
                    if (data.accessLevel == AccessLevelDto.ANONYMOUS.name ||
                        data.accessLevel == AccessLevelDto.UNKNOWN.name
                    ) {
                        userPreferencesRepository.updateCurrentProfileId("")
                        userPreferencesRepository.updateIsKidsProfile(false)
                    } else {
                        userPreferencesRepository.updateCurrentProfileId(it)
                        userPreferencesRepository.updateIsKidsProfile(data.isKidProfile ?: false)
                    }
                }
                // This check compares against UserAccessLevel names, while the one above uses
                // AccessLevelDto names. So a level string that is neither ANONYMOUS, UNKNOWN, FREE
                // nor SUBSCRIBER keeps its profile id stored, yet the user is marked anonymous; a
                // null level also lands here.
                when (data.accessLevel) {
                    UserAccessLevel.FREE.name -> {
                        userPreferencesRepository.updateUserFree()
                    }
                    UserAccessLevel.SUBSCRIBER.name -> {
                        userPreferencesRepository.updateUserSubscriber()
                    }
                    else -> {
                        userPreferencesRepository.updateUserAnonymous()
                    }
                }
                // Only the first country value is read, so this waits for one emission and does
                // not keep observing changes. If no country is stored (the preference reads as an
                // empty string then), the profile keeps the country the server sent.
                val country = preferencesRepository.countrySelection.firstOrNull()?.takeIf { it.isNotEmpty() }
                // copy replaces only requestCountry; every other field the server sent is kept as
                // is.
                val newData = country?.let { data.copy(requestCountry = country) } ?: data
                Resource.Success(newData)
            } else {
                Timber.i("Get CurrentProfile failed")
                Resource.Error(
                    exception = Throwable(
                        message = "CurrentProfile not found"
                    )
                )
            }
        } catch (e: Exception) {
            // Only the direct cause is inspected, so an UnknownHostException thrown by itself
            // rather than wrapped takes the else branch and is passed through as is.
            if (e.cause is UnknownHostException) {
                Timber.e(e, "Get CurrentProfile offline")
                Resource.Error(Throwable("Failed to execute"))
            } else {
                Timber.e(e, "Get CurrentProfile failed with exception")
                Resource.Error(exception = e)
            }
        }
        // emit sits outside the try, so an exception raised by the collector is not caught and
        // re-reported as a Resource.Error.
        emit(resource)
    }

    override fun getUiProfile(
        profilePaths: ProfilePaths
    ): Flow<Resource<List<UiProfileDto>>> = flow {
        val resource: Resource<List<UiProfileDto>> = try {
            val data = apiDataSource.getUiProfile(profilePaths)
            // An empty list gives Resource.Empty here, whereas getProfilesList treats an empty
            // list as an Error.
            if (data.isNotEmpty()) {
                // Each entity is mapped one by one, and the order from the data source is kept.
                val list = data.map { uiProfileEntityMapper.map(it) }
                Resource.Success(data = list)
            } else {
                Resource.Empty
            }
        } catch (e: Exception) {
            // Unlike the other methods, this path logs nothing before returning the error.
            if (e.cause is UnknownHostException) {
                Resource.Error(Throwable("Failed to execute"))
            } else {
                Resource.Error(exception = e)
            }
        }
        emit(resource)
    }

    override fun getProfilesList(
        params: GetProfilesListUseCase.Params
    ): Flow<Resource<List<ProfileDto>>> = flow {
        val resource: Resource<List<ProfileDto>> = try {
            // Only the width is taken from params and sent to the data source.
            val data = apiDataSource.getProfilesList(width = params.width)
            if (data.isNotEmpty()) {
                Timber.i("Get ProfilesList success")
                Resource.Success(data = data)
            } else {
                Timber.i("Get ProfilesList failed")
                // A successful call that returns no profiles is reported as an error with its own
                // message, so collectors cannot tell it apart from a failure by type alone.
                Resource.Error(Throwable("ProfilesList is empty"))
            }
        } catch (e: Exception) {
            if (e.cause is UnknownHostException) {
                Timber.e(e, "Get ProfilesList offline")
                Resource.Error(Throwable("Failed to execute"))
            } else {
                Timber.e(e, "Get ProfilesList failed with exception")
                Resource.Error(exception = e)
            }
        }
        emit(resource)
    }

    override fun createProfile(color: ProfileIconType, name: String, isKidProfile: Boolean, kidCategory: String?): Flow<Resource<Boolean>> = flow {
        val resource: Resource<Boolean> = try {
            // Whatever Boolean the data source returns, false included, is wrapped in Success, so
            // callers must check the data to learn the outcome.
            val response = apiDataSource.createProfile(color = color, name = name, isKidProfile = isKidProfile, kidCategory = kidCategory)
            Resource.Success(data = response)
        } catch (e: Exception) {
            if (e.cause is UnknownHostException) {
                Timber.e(e, "Create profile offline")
                Resource.Error(Throwable("Failed to execute"))
            } else {
                Timber.e(e, "Create profile failed with exception")
                Resource.Error(exception = e)
            }
        }
        emit(resource)
    }

    /**
     * Same shape as createProfile: a false response still arrives as Success, and profileId is
     * forwarded without any check.
     */
    override fun updateProfile(profileId: String, color: ProfileIconType, name: String, isKidProfile: Boolean, kidCategory: String?): Flow<Resource<Boolean>> = flow {
        val resource: Resource<Boolean> = try {
            val response = apiDataSource.updateProfile(profileId = profileId, color = color, name = name, isKidProfile = isKidProfile, kidCategory = kidCategory)
            Resource.Success(data = response)
        } catch (e: Exception) {
            if (e.cause is UnknownHostException) {
                Timber.e(e, "Update profile offline")
                Resource.Error(Throwable("Failed to execute"))
            } else {
                Timber.e(e, "Update profile failed with exception")
                Resource.Error(exception = e)
            }
        }
        emit(resource)
    }

    /**
     * A false response from the data source is also emitted as Success, so only the data tells
     * whether the delete took effect.
     */
    override fun deleteProfile(profileId: String): Flow<Resource<Boolean>> = flow {
        val resource: Resource<Boolean> = try {
            val response = apiDataSource.deleteProfile(profileId = profileId)
            Resource.Success(data = response)
        } catch (e: Exception) {
            if (e.cause is UnknownHostException) {
                Timber.e(e, "Delete profile offline")
                Resource.Error(Throwable("Failed to execute"))
            } else {
                Timber.e(e, "Delete profile failed with exception")
                Resource.Error(exception = e)
            }
        }
        emit(resource)
    }

    override fun getAvailableProfileIconColors(
        iconWidth: Int,
        pickerWidth: Int
    ): Flow<Resource<List<AvailableProfileIconColorDto>>> = flow {
        val resource: Resource<List<AvailableProfileIconColorDto>> = try {
            // There is no empty check here, so an empty color list is emitted as a Success holding
            // an empty list.
            val response = apiDataSource.getAvailableProfileIconColors(iconWidth = iconWidth, pickerWidth = pickerWidth)
            Resource.Success(response)
        } catch (e: Exception) {
            if (e.cause is UnknownHostException) {
                Timber.e(e, "Get AvailableProfile color offline")
                Resource.Error(Throwable("Failed to execute"))
            } else {
                Timber.e(e, "Get AvailableProfile color failed with exception")
                Resource.Error(exception = e)
            }
        }
        emit(resource)
    }
}
