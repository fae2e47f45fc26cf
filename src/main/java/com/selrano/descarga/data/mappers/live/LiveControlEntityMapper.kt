/*
 * Converts a LiveControlEntity tree into the matching LiveControlDto tree, one field at a time.
 * The public map splits the work into three branches: the copy block with its styled text and
 * images, the list of sports events with their nested teams, playback and ad data, and the
 * optional playback override. Each private helper builds one DTO type from one entity type and
 * calls the helpers for its children, so data flows strictly from the root down. Nested objects
 * that are absent stay null, while absent lists become empty. The class holds no state, so calls
 * do not depend on each other or on their order.
 */
package com.selrano.descarga.data.mappers.live

import com.selrano.descarga.data.entities.live.AwayTeamEntity
import com.selrano.descarga.data.entities.live.CopyEntity
import com.selrano.descarga.data.entities.live.EndGameHeaderEntity
import com.selrano.descarga.data.entities.live.EndGameLeadEntity
import com.selrano.descarga.data.entities.live.FocusOptionsEntity
import com.selrano.descarga.data.entities.live.FormHeaderEntity
import com.selrano.descarga.data.entities.live.FormLeadEntity
import com.selrano.descarga.data.entities.live.FormOptInLabelEntity
import com.selrano.descarga.data.entities.live.ImageAssetEntity
import com.selrano.descarga.data.entities.live.LandscapeEndGameImageEntity
import com.selrano.descarga.data.entities.live.LandscapeTakeoverImageEntity
import com.selrano.descarga.data.entities.live.LiveAdConfigurationEntity
import com.selrano.descarga.data.entities.live.LiveAdvertisingMetadataEntity
import com.selrano.descarga.data.entities.live.LiveControlEntity
import com.selrano.descarga.data.entities.live.LivePlaybackDataEntity
import com.selrano.descarga.data.entities.live.LiveSportsEventEntity
import com.selrano.descarga.data.entities.live.LiveStreamEntity
import com.selrano.descarga.data.entities.live.LiveTournamentEntity
import com.selrano.descarga.data.entities.live.LiveTrackingMetadataEntity
import com.selrano.descarga.data.entities.live.LocalTeamEntity
import com.selrano.descarga.data.entities.live.PlaybackModeOverrideEntity
import com.selrano.descarga.data.entities.live.PortraitEndGameImageEntity
import com.selrano.descarga.data.entities.live.PortraitTakeoverImageEntity
import com.selrano.descarga.data.entities.live.PrivacyFooterEntity
import com.selrano.descarga.data.entities.live.PrivacyHeaderEntity
import com.selrano.descarga.data.entities.live.PrivacyLeadEntity
import com.selrano.descarga.data.entities.live.TakeoverHeaderEntity
import com.selrano.descarga.data.entities.live.TakeoverLeadEntity
import com.selrano.descarga.domain.dtos.live.AwayTeamDto
import com.selrano.descarga.domain.dtos.live.CopyDto
import com.selrano.descarga.domain.dtos.live.EndGameHeaderDto
import com.selrano.descarga.domain.dtos.live.EndGameLeadDto
import com.selrano.descarga.domain.dtos.live.FocusOptionsDto
import com.selrano.descarga.domain.dtos.live.FormHeaderDto
import com.selrano.descarga.domain.dtos.live.FormLeadDto
import com.selrano.descarga.domain.dtos.live.FormOptInLabelDto
import com.selrano.descarga.domain.dtos.live.ImageAssetDto
import com.selrano.descarga.domain.dtos.live.LandscapeEndGameImageDto
import com.selrano.descarga.domain.dtos.live.LandscapeTakeoverImageDto
import com.selrano.descarga.domain.dtos.live.LiveAdConfigurationDto
import com.selrano.descarga.domain.dtos.live.LiveAdvertisingMetadataDto
import com.selrano.descarga.domain.dtos.live.LiveControlDto
import com.selrano.descarga.domain.dtos.live.LivePlaybackDataDto
import com.selrano.descarga.domain.dtos.live.LiveSportsEventDto
import com.selrano.descarga.domain.dtos.live.LiveStreamDto
import com.selrano.descarga.domain.dtos.live.LiveTournamentDto
import com.selrano.descarga.domain.dtos.live.LiveTrackingMetadataDto
import com.selrano.descarga.domain.dtos.live.LocalTeamDto
import com.selrano.descarga.domain.dtos.live.MatchPlaybackModeDto
import com.selrano.descarga.domain.dtos.live.PlaybackModeDto
import com.selrano.descarga.domain.dtos.live.PlaybackModeOverrideDto
import com.selrano.descarga.domain.dtos.live.PortraitEndGameImageDto
import com.selrano.descarga.domain.dtos.live.PortraitTakeoverImageDto
import com.selrano.descarga.domain.dtos.live.PrivacyFooterDto
import com.selrano.descarga.domain.dtos.live.PrivacyHeaderDto
import com.selrano.descarga.domain.dtos.live.PrivacyLeadDto
import com.selrano.descarga.domain.dtos.live.TakeoverHeaderDto
import com.selrano.descarga.domain.dtos.live.TakeoverLeadDto
import com.selrano.descarga.domain.mapper.Mapper

/**
 * Implements the project's Mapper contract for live-control data. map is the only public entry
 * point, and every helper below is private and builds new DTOs without touching the entity.
 */
class LiveControlEntityMapper : Mapper<LiveControlEntity, LiveControlDto> {
    /**
     * Only the playback override can make this method throw; see mapPlaybackOverride. A null
     * override gives a null playbackModeOverrideDto.
     */
    override fun map(value: LiveControlEntity): LiveControlDto {
        // sportsEvents is defaulted with orEmpty, so the DTO's event list is never null even when
        // the entity has none. copy keeps its null, because mapCopy returns null for a null block.
        return LiveControlDto(
            copy = mapCopy(value.copy),
            sportsEvents = mapEvents(value.sportsEvents.orEmpty()),
            playbackModeOverrideDto = value.playbackModeOverrideEntity?.let {
                // Runs only for a non-null override. Any exception thrown here is not caught, so
                // it escapes from map and no LiveControlDto is produced.
                mapPlaybackOverride(it)
            }
        )
    }

    /**
     * A null copy block gives a null CopyDto. A present copy block always gets non-null text
     * lists, each empty when its source is missing. For example, a null formHeader and a two-item
     * formLead give formHeader = [] and a two-item formLead. Plain string fields pass
     * through as they are.
     */
    private fun mapCopy(value: CopyEntity?): CopyDto? {
        return value?.let {
            // The four image fields go through helpers that keep null as null. Unlike the text
            // lists, a missing image therefore stays null rather than being replaced by an empty
            // value.
            CopyDto(
                endGameContinueVixCta = it.endGameContinueVixCta,
                endGameHeader = mapEndGameHeader(it.endGameHeader.orEmpty()),
                endGameLead = mapEndGameLead(it.endGameLead.orEmpty()),
                formCancelCta = it.formCancelCta,
                formEmailPlaceholder = it.formEmailPlaceholder,
                formEmailValidationError = it.formEmailValidationError,
                formHeader = mapHeader(it.formHeader.orEmpty()),
                formLead = mapLead(it.formLead.orEmpty()),
                formOptInLabel = mapFormOptInLabel(it.formOptInLabel.orEmpty()),
                formOptInValidationError = it.formOptInValidationError,
                formSubmitCta = it.formSubmitCta,
                landscapeEndGameImage = mapLandscaperEndGameImage(it.landscapeEndGameImage),
                landscapeTakeoverImage = mapLandscaperImage(it.landscapeTakeoverImage),
                portraitEndGameImage = mapPortraitEndGameImage(it.portraitEndGameImage),
                portraitTakeoverImage = mapPortraitImage(it.portraitTakeoverImage),
                privacyCancelCta = it.privacyCancelCta,
                privacyFooter = mapPrivacyFooter(it.privacyFooter.orEmpty()),
                privacyHeader = mapPrivacyHeader(it.privacyHeader.orEmpty()),
                privacyLead = mapPrivacyLead(it.privacyLead.orEmpty()),
                privacySubmitCta = it.privacySubmitCta,
                takeoverExitCta = it.takeoverExitCta,
                takeoverHeader = mapTakeoverHeader(it.takeoverHeader.orEmpty()),
                takeoverLead = mapTakeoverLead(it.takeoverLead.orEmpty())
            )
        }
    }

    /**
     * The styled-text list mappers that follow all keep source order and size, and map each
     * entry's styles to styles and its text to text. Several of them share a name with their
     * single-item helper; Kotlin picks the overload by parameter type, List or entity.
     */
    private fun mapEndGameHeader(list: List<EndGameHeaderEntity>): List<EndGameHeaderDto> {
        return list.map { mapGameHeader(it) }
    }

    /**
     * Single-item converter for end-game header lines. It copies styles and text as they are and
     * does no defaulting, so whatever the entity holds reaches the DTO unchanged.
     */
    private fun mapGameHeader(entity: EndGameHeaderEntity): EndGameHeaderDto {
        return EndGameHeaderDto(
            styles = entity.styles,
            text = entity.text
        )
    }

    private fun mapEndGameLead(list: List<EndGameLeadEntity>): List<EndGameLeadDto> {
        // Inside the lambda, it is an EndGameLeadEntity, so this call resolves to the entity
        // overload below rather than calling this list function again.
        return list.map { mapEndGameLead(it) }
    }

    private fun mapEndGameLead(entity: EndGameLeadEntity): EndGameLeadDto {
        return EndGameLeadDto(
            styles = entity.styles,
            text = entity.text
        )
    }

    private fun mapFormOptInLabel(list: List<FormOptInLabelEntity>): List<FormOptInLabelDto> {
        return list.map { mapFormOpt(it) }
    }

    private fun mapFormOpt(it: FormOptInLabelEntity): FormOptInLabelDto {
        return FormOptInLabelDto(
            styles = it.styles,
            text = it.text
        )
    }

    private fun mapTakeoverHeader(takeoverHeader: List<TakeoverHeaderEntity>): List<TakeoverHeaderDto> {
        return takeoverHeader.map { mapTakeover(it) }
    }

    private fun mapTakeover(it: TakeoverHeaderEntity): TakeoverHeaderDto {
        return TakeoverHeaderDto(
            styles = it.styles,
            text = it.text
        )
    }

    /**
     * A null image gives null. Otherwise the five fields are copied, and focusOptions goes through
     * its own null-keeping helper. For example, an image with focusOptions = null gives a DTO
     * whose focusOptions is null and whose filePath, imageRole, link and mediaType match the
     * entity.
     */
    private fun mapPortraitImage(portraitTakeoverImage: PortraitTakeoverImageEntity?): PortraitTakeoverImageDto? {
        return portraitTakeoverImage?.let {
            PortraitTakeoverImageDto(
                filePath = it.filePath,
                focusOptions = mapFocusOptions(it.focusOptions),
                imageRole = it.imageRole,
                link = it.link,
                mediaType = it.mediaType,
            )
        }
    }

    /**
     * Shared by the four copy-block image mappers. focusX, focusY and mode are copied without any
     * range check or conversion. mapImageAsset does not call this helper.
     */
    private fun mapFocusOptions(options: FocusOptionsEntity?): FocusOptionsDto? {
        return options?.let {
            FocusOptionsDto(
                focusX = it.focusX,
                focusY = it.focusY,
                mode = it.mode
            )
        }
    }

    /**
     * Same five-field shape as mapPortraitImage; only the entity and DTO types differ. A change to
     * the image fields has to be repeated in all four image mappers.
     */
    private fun mapLandscaperEndGameImage(image: LandscapeEndGameImageEntity?): LandscapeEndGameImageDto? {
        return image?.let {
            LandscapeEndGameImageDto(
                filePath = it.filePath,
                focusOptions = mapFocusOptions(it.focusOptions),
                imageRole = it.imageRole,
                link = it.link,
                mediaType = it.mediaType,
            )
        }
    }

    private fun mapLandscaperImage(landscapeTakeoverImage: LandscapeTakeoverImageEntity?): LandscapeTakeoverImageDto? {
        return landscapeTakeoverImage?.let {
            LandscapeTakeoverImageDto(
                filePath = it.filePath,
                focusOptions = mapFocusOptions(it.focusOptions),
                imageRole = it.imageRole,
                link = it.link,
                mediaType = it.mediaType,
            )
        }
    }

    private fun mapPortraitEndGameImage(image: PortraitEndGameImageEntity?): PortraitEndGameImageDto? {
        return image?.let {
            PortraitEndGameImageDto(
                filePath = it.filePath,
                focusOptions = mapFocusOptions(it.focusOptions),
                imageRole = it.imageRole,
                link = it.link,
                mediaType = it.mediaType
            )
        }
    }

    /**
     * Feeds privacyFooter in mapCopy; the caller has already replaced a null source with an empty
     * list.
     */
    private fun mapPrivacyFooter(list: List<PrivacyFooterEntity>): List<PrivacyFooterDto> {
        return list.map { mapPrivacyFooterEntity(it) }
    }

    private fun mapPrivacyFooterEntity(it: PrivacyFooterEntity): PrivacyFooterDto {
        return PrivacyFooterDto(
            styles = it.styles,
            text = it.text
        )
    }

    private fun mapPrivacyHeader(list: List<PrivacyHeaderEntity>): List<PrivacyHeaderDto> {
        return list.map { mapPrivacyHeader(it) }
    }

    private fun mapPrivacyHeader(entity: PrivacyHeaderEntity): PrivacyHeaderDto {
        return PrivacyHeaderDto(
            styles = entity.styles,
            text = entity.text
        )
    }

    private fun mapPrivacyLead(list: List<PrivacyLeadEntity>): List<PrivacyLeadDto> {
        return list.map { mapPrivacyLead(it) }
    }

    private fun mapPrivacyLead(it: PrivacyLeadEntity): PrivacyLeadDto {
        return PrivacyLeadDto(
            styles = it.styles,
            text = it.text
        )
    }

    /**
     * Handles the formLead list from mapCopy. Entries are converted one by one by mapFormLead,
     * keeping their order.
     */
    private fun mapLead(formLead: List<FormLeadEntity>): List<FormLeadDto> {
        return formLead.map { mapFormLead(it) }
    }

    private fun mapFormLead(leadEntity: FormLeadEntity): FormLeadDto {
        return FormLeadDto(
            styles = leadEntity.styles,
            text = leadEntity.text
        )
    }

    /**
     * Handles the formHeader list from mapCopy. mapFormHeader passes text and styles as they are,
     * only in a different argument order.
     */
    private fun mapHeader(formHeader: List<FormHeaderEntity>): List<FormHeaderDto> {
        return formHeader.map { mapFormHeader(it) }
    }

    private fun mapFormHeader(it: FormHeaderEntity): FormHeaderDto {
        return FormHeaderDto(
            text = it.text,
            styles = it.styles
        )
    }

    /**
     * Receives a list that map has already defaulted to empty. Each event is converted on its own,
     * and the output keeps the input order and size.
     */
    private fun mapEvents(events: List<LiveSportsEventEntity>): List<LiveSportsEventDto> {
        return events.map { mapSportEvent(it) }
    }

    /**
     * Each nested object is mapped only when present, so a null away team, local team, playback
     * block or tournament stays null in the DTO. For example, an event with tournament = null and
     * an away team with imageAssets = null gives tournament = null and an AwayTeamDto whose
     * imageAssets is an empty list.
     */
    private fun mapSportEvent(it: LiveSportsEventEntity): LiveSportsEventDto {
        return LiveSportsEventDto(
            awayTeam = it.awayTeam?.let { entity -> mapAwayTeam(entity) },
            id = it.id,
            localTeam = it.localTeam?.let { entity -> mapLocalTeam(entity) },
            name = it.name,
            playbackData = it.playbackData?.let { entity -> mapPlayback(entity) },
            tournament = it.tournament?.let { entity -> mapTournament(entity) }
        )
    }

    /**
     * A null imageAssets becomes an empty imageAssets list, so callers can loop over it without
     * a null check. mapLocalTeam and mapTournament do the same.
     */
    private fun mapAwayTeam(it: AwayTeamEntity): AwayTeamDto {
        return AwayTeamDto(
            id = it.id,
            imageAssets = mapImageAssets(it.imageAssets ?: emptyList()),
            name = it.name
        )
    }

    /**
     * Same handling as mapAwayTeam, applied to the local team of an event.
     */
    private fun mapLocalTeam(it: LocalTeamEntity): LocalTeamDto {
        return LocalTeamDto(
            id = it.id,
            imageAssets = mapImageAssets(it.imageAssets ?: emptyList()),
            name = it.name
        )
    }

    private fun mapTakeoverLead(list: List<TakeoverLeadEntity>): List<TakeoverLeadDto> {
        return list.map { mapTakeoverLead(it) }
    }

    /**
     * Entity overload used by the list version above; it copies styles and text unchanged.
     */
    private fun mapTakeoverLead(it: TakeoverLeadEntity): TakeoverLeadDto {
        return TakeoverLeadDto(
            styles = it.styles,
            text = it.text
        )
    }

    /**
     * Shared by away teams, local teams and tournaments. The callers turn a null asset list into
     * an empty one before calling, so this method only ever receives a non-null list.
     */
    private fun mapImageAssets(imageAssets: List<ImageAssetEntity>): List<ImageAssetDto> {
        return imageAssets.map { mapImageAsset(it) }
    }

    private fun mapImageAsset(it: ImageAssetEntity): ImageAssetDto {
        // filePath and focusOptions are always set to null here, whatever the entity holds. Only
        // imageRole, link and mediaType are carried over, so code that reads team or tournament
        // images cannot get a file path or a focus point from them.
        return ImageAssetDto(
            filePath = null,
            focusOptions = null,
            imageRole = it.imageRole,
            link = it.link,
            mediaType = it.mediaType
        )
    }

    /**
     * kickoffDate and the two scheduled times are copied without parsing or validation. stream and
     * trackingMetadata are mapped only when present.
     */
    private fun mapPlayback(it: LivePlaybackDataEntity): LivePlaybackDataDto {
        return LivePlaybackDataDto(
            kickoffDate = it.kickoffDate,
            scheduledEndTime = it.scheduledEndTime,
            scheduledStartTime = it.scheduledStartTime,
            stream = it.stream?.let { entity -> mapStream(entity) },
            streamId = it.streamId,
            trackingMetadata = it.trackingMetadata?.let { entity -> mapTrackingMetadata(entity) }
        )
    }

    /**
     * Copies hlsManifestLink and mcpId as they are; an absent stream never reaches this method.
     */
    private fun mapStream(stream: LiveStreamEntity): LiveStreamDto {
        return LiveStreamDto(
            hlsManifestLink = stream.hlsManifestLink,
            mcpId = stream.mcpId
        )
    }

    /**
     * Part of a chain of nullable levels: playback, then tracking, then advertising, then ad
     * configuration. A null at any level leaves everything below it null in the DTO.
     * analyticsMetadata is passed on unchanged.
     */
    private fun mapTrackingMetadata(it: LiveTrackingMetadataEntity): LiveTrackingMetadataDto {
        return LiveTrackingMetadataDto(
            advertisingMetadata = it.advertisingMetadata?.let { entity -> mapAdvertising(entity) },
            analyticsMetadata = it.analyticsMetadata
        )
    }

    /**
     * keyValues is passed through unchanged. adConfiguration is converted only when it is
     * non-null.
     */
    private fun mapAdvertising(it: LiveAdvertisingMetadataEntity): LiveAdvertisingMetadataDto {
        return LiveAdvertisingMetadataDto(
            adConfiguration = it.adConfiguration?.let { entity -> mapAdConfiguration(entity) },
            adUnit = it.adUnit,
            keyValues = it.keyValues
        )
    }

    private fun mapAdConfiguration(it: LiveAdConfigurationEntity): LiveAdConfigurationDto {
        // Copies all 18 fields one to one by the same name, with no conversion or defaulting. A
        // field added to both types needs its own line here to be carried over.
        return LiveAdConfigurationDto(
            correlator = it.correlator,
            custParams = it.custParams,
            descriptionUrl = it.descriptionUrl,
            env = it.env,
            gdfpReq = it.gdfpReq,
            impl = it.impl,
            iu = it.iu,
            npa = it.npa,
            serverUrl = it.serverUrl,
            ssReq = it.ssReq,
            sz = it.sz,
            tfcd = it.tfcd,
            unviewedPositionStart = it.unviewedPositionStart,
            url = it.url,
            vadType = it.vadType,
            vconp = it.vconp,
            vpa = it.vpa,
            vpi = it.vpi
        )
    }

    private fun mapTournament(it: LiveTournamentEntity): LiveTournamentDto {
        // Besides the image assets, which are defaulted like the team ones, the tournament keeps
        // its id, name and tournamentType unchanged.
        return LiveTournamentDto(
            id = it.id,
            imageAssets = mapImageAssets(it.imageAssets ?: emptyList()),
            name = it.name,
            tournamentType = it.tournamentType
        )
    }

    /**
     * Each game entry's mode is converted by name. PlaybackModeDto.valueOf is given
     * it.mode.toString(), so the match depends on that text being exactly one of the DTO constant
     * names, with the same case. Any other text makes valueOf throw IllegalArgumentException,
     * which fails the whole map call. If it.mode is null, the text looked up is "null".
     */
    private fun mapPlaybackOverride(overrideEntity: PlaybackModeOverrideEntity): PlaybackModeOverrideDto {
        return PlaybackModeOverrideDto(
            overrideEntity.listGames.map {
                // id and link are copied unchanged. The games keep the order of listGames.
                MatchPlaybackModeDto(
                    id = it.id,
                    mode = PlaybackModeDto.valueOf(it.mode.toString()),
                    link = it.link
                )
            }
        )
    }
}
