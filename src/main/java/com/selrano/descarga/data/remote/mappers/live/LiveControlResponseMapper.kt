/*
 * Converts a parsed live-control response into a LiveControlEntity in one top-down pass. map
 * splits the response into three parts (copy text, sports events and playback-mode overrides) and
 * hands each to a private helper that builds the matching entity, nesting further helpers as it
 * goes. Missing lists become empty lists. Missing nested objects either stay null or are replaced
 * by a default-constructed object, and styled text runs are copied one to one. Playback timestamps
 * are parsed through a single SimpleDateFormat held by the instance, so every map call on the same
 * mapper reuses that one formatter.
 */
package com.selrano.descarga.data.remote.mappers.live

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
import com.selrano.descarga.data.entities.live.MatchPlaybackModeEntity
import com.selrano.descarga.data.entities.live.PlaybackMode
import com.selrano.descarga.data.entities.live.PlaybackModeOverrideEntity
import com.selrano.descarga.data.entities.live.PortraitEndGameImageEntity
import com.selrano.descarga.data.entities.live.PortraitTakeoverImageEntity
import com.selrano.descarga.data.entities.live.PrivacyFooterEntity
import com.selrano.descarga.data.entities.live.PrivacyHeaderEntity
import com.selrano.descarga.data.entities.live.PrivacyLeadEntity
import com.selrano.descarga.data.entities.live.TakeoverHeaderEntity
import com.selrano.descarga.data.entities.live.TakeoverLeadEntity
import com.selrano.descarga.data.remote.responses.live.AdConfigurationResponseEntity
import com.selrano.descarga.data.remote.responses.live.AdvertisingMetadataResponseEntity
import com.selrano.descarga.data.remote.responses.live.AnalyticsMetadataResponseEntity
import com.selrano.descarga.data.remote.responses.live.AwayTeamResponseEntity
import com.selrano.descarga.data.remote.responses.live.CopyResponseEntity
import com.selrano.descarga.data.remote.responses.live.EndGameHeaderResponseEntity
import com.selrano.descarga.data.remote.responses.live.EndGameLeadResponseEntity
import com.selrano.descarga.data.remote.responses.live.FocusOptionsResponseEntity
import com.selrano.descarga.data.remote.responses.live.FormHeaderResponseEntity
import com.selrano.descarga.data.remote.responses.live.FormLeadResponseEntity
import com.selrano.descarga.data.remote.responses.live.FormOptInLabelResponseEntity
import com.selrano.descarga.data.remote.responses.live.ImageAssetResponseEntity
import com.selrano.descarga.data.remote.responses.live.KeyValueResponse
import com.selrano.descarga.data.remote.responses.live.LandscapeEndGameImageResponseEntity
import com.selrano.descarga.data.remote.responses.live.LandscapeTakeoverImageResponseEntity
import com.selrano.descarga.data.remote.responses.live.LiveControlResponse
import com.selrano.descarga.data.remote.responses.live.LiveStreamResponseEntity
import com.selrano.descarga.data.remote.responses.live.LiveTrackingMetadataResponseEntity
import com.selrano.descarga.data.remote.responses.live.LocalTeamResponseEntity
import com.selrano.descarga.data.remote.responses.live.PlaybackDataResponseEntity
import com.selrano.descarga.data.remote.responses.live.PlaybackModeResponse
import com.selrano.descarga.data.remote.responses.live.PortraitEndGameImageResponseEntity
import com.selrano.descarga.data.remote.responses.live.PortraitTakeoverImageResponseEntity
import com.selrano.descarga.data.remote.responses.live.PrivacyFooterResponseEntity
import com.selrano.descarga.data.remote.responses.live.PrivacyHeaderResponseEntity
import com.selrano.descarga.data.remote.responses.live.PrivacyLeadResponseEntity
import com.selrano.descarga.data.remote.responses.live.SportsEventResponseEntity
import com.selrano.descarga.data.remote.responses.live.TakeoverHeaderResponseEntity
import com.selrano.descarga.data.remote.responses.live.TakeoverLeadResponseEntity
import com.selrano.descarga.data.remote.responses.live.TournamentResponseEntity
import com.selrano.descarga.domain.dtos.video.AnalyticsMetadataDto
import com.selrano.descarga.domain.mapper.Mapper
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * defaultLocale is used only as the locale of the date formatter below; no other mapping step
 * depends on it.
 */
class LiveControlResponseMapper(
    private val defaultLocale: Locale
) : Mapper<LiveControlResponse, LiveControlEntity> {

    /**
     * The pattern has neither fractional seconds nor a zone suffix. DateFormat.parse(String) reads
     * from the start of the text and ignores anything left after the seconds. So a timestamp
     * followed by fractions or an offset still parses, but the trailing offset is not applied.
     * Text whose beginning does not fit the pattern makes parse throw ParseException.
     */
    private val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", defaultLocale).apply {
        // Fixes the zone at a zero offset, so each parsed timestamp is read as UTC rather than in
        // the device's default zone.
        timeZone = TimeZone.getTimeZone("UTC-0")
    }

    /**
     * Builds the whole LiveControlEntity in one pass. Any exception from date parsing propagates
     * out of this call, so no partial result is returned.
     */
    override fun map(value: LiveControlResponse): LiveControlEntity {
        // Each top-level part has its own fallback. A null copy becomes a CopyResponseEntity built
        // from its defaults, so a copy section is always mapped. A null sportsEvents list becomes
        // an empty list. Null overrides become a default PlaybackModeOverrideEntity, so none of
        // the three fields in the result is built from null.
        return with(value) {
            LiveControlEntity(
                copy = mapCopy(copy ?: CopyResponseEntity()),
                sportsEvents = mapEvents(sportsEvents.orEmpty()),
                playbackModeOverrideEntity = playbackModeOverrides?.let {
                    mapPlaybackModes(it)
                } ?: PlaybackModeOverrideEntity()
            )
        }
    }

    /**
     * Plain strings such as CTAs, placeholders and validation errors are copied as they are, nulls
     * included. Every styled-text list turns null into an empty list before mapping. The two
     * end-game images go through helpers that return null for null input, while the two takeover
     * images are skipped with let when null.
     */
    private fun mapCopy(entity: CopyResponseEntity): CopyEntity {
        return with(entity) {
            CopyEntity(
                endGameContinueVixCta = endGameContinueVixCta,
                endGameHeader = mapEndGameHeader(entity.endGameHeader.orEmpty()),
                endGameLead = mapEndGameLead(entity.endGameLead.orEmpty()),
                formCancelCta = formCancelCta,
                formEmailPlaceholder = formEmailPlaceholder,
                formEmailValidationError = formEmailValidationError,
                formHeader = mapHeader(entity.formHeader.orEmpty()),
                formLead = mapLead(entity.formLead.orEmpty()),
                formOptInLabel = mapFormOptInLabel(entity.formOptInLabel.orEmpty()),
                formOptInValidationError = formOptInValidationError,
                formSubmitCta = formSubmitCta,
                landscapeEndGameImage = mapLandscaperEndGameImage(entity.landscapeEndGameImage),
                landscapeTakeoverImage = entity.landscapeTakeoverImage?.let { mapLandscaperImage(it) },
                portraitEndGameImage = mapPortraitEndGameImage(entity.portraitEndGameImage),
                portraitTakeoverImage = entity.portraitTakeoverImage?.let { mapPortraitImage(it) },
                privacyCancelCta = entity.privacyCancelCta,
                privacyFooter = mapPrivacyFooter(entity.privacyFooter.orEmpty()),
                privacyHeader = mapPrivacyHeader(entity.privacyHeader.orEmpty()),
                privacyLead = mapPrivacyLead(entity.privacyLead.orEmpty()),
                privacySubmitCta = entity.privacySubmitCta,
                takeoverExitCta = entity.takeoverExitCta,
                takeoverHeader = mapTakeoverHeader(entity.takeoverHeader.orEmpty()),
                takeoverLead = mapTakeoverLead(entity.takeoverLead.orEmpty())
            )
        }
    }

    /**
     * Maps each header run in order, so the output list has the same length and order as the
     * input, and empty input gives an empty list.
     */
    private fun mapEndGameHeader(list: List<EndGameHeaderResponseEntity>): List<EndGameHeaderEntity> {
        return list.map {
            mapGameHeader(it)
        }
    }

    /**
     * Copies the styles and text of one run without any change or check.
     */
    private fun mapGameHeader(it: EndGameHeaderResponseEntity): EndGameHeaderEntity {
        return EndGameHeaderEntity(
            styles = it.styles,
            text = it.text
        )
    }

    /**
     * The call inside the lambda resolves by argument type to the single-item overload below, not
     * back to this list version, so there is no recursion. The same applies to mapPrivacyHeader,
     * mapPrivacyLead and mapTakeoverLead.
     */
    private fun mapEndGameLead(list: List<EndGameLeadResponseEntity>): List<EndGameLeadEntity> {
        return list.map {
            mapEndGameLead(it)
        }
    }

    private fun mapEndGameLead(it: EndGameLeadResponseEntity): EndGameLeadEntity {
        return EndGameLeadEntity(
            styles = it.styles,
            text = it.text
        )
    }

    /**
     * Keeps the order of the opt-in label runs; each element maps to exactly one
     * FormOptInLabelEntity.
     */
    private fun mapFormOptInLabel(list: List<FormOptInLabelResponseEntity>): List<FormOptInLabelEntity> {
        return list.map {
            mapFormOpt(it)
        }
    }

    private fun mapFormOpt(it: FormOptInLabelResponseEntity): FormOptInLabelEntity {
        return FormOptInLabelEntity(
            styles = it.styles,
            text = it.text
        )
    }

    /**
     * A null end-game image gives null rather than an empty entity, so callers must handle its
     * absence. Focus options inside it are handled the same way.
     */
    private fun mapLandscaperEndGameImage(landscapeEndGameImage: LandscapeEndGameImageResponseEntity?): LandscapeEndGameImageEntity? {
        return landscapeEndGameImage?.run {
            LandscapeEndGameImageEntity(
                filePath = filePath,
                focusOptions = mapFocusOptions(focusOptions),
                imageRole = imageRole,
                link = link,
                mediaType = mediaType
            )
        }
    }

    /**
     * Same shape as the landscape end-game image: a null image gives null, and otherwise the five
     * fields are copied, with focus options mapped separately.
     */
    private fun mapPortraitEndGameImage(portraitEndGameImage: PortraitEndGameImageResponseEntity?): PortraitEndGameImageEntity? {
        return portraitEndGameImage?.run {
            PortraitEndGameImageEntity(
                filePath = filePath,
                focusOptions = mapFocusOptions(focusOptions),
                imageRole = imageRole,
                link = link,
                mediaType = mediaType
            )
        }
    }

    /**
     * Maps the privacy footer runs in order; an empty input gives an empty list.
     */
    private fun mapPrivacyFooter(list: List<PrivacyFooterResponseEntity>): List<PrivacyFooterEntity> {
        return list.map {
            mapPrivacyFooterEntity(it)
        }
    }

    private fun mapPrivacyFooterEntity(it: PrivacyFooterResponseEntity): PrivacyFooterEntity {
        return PrivacyFooterEntity(
            styles = it.styles,
            text = it.text
        )
    }

    /**
     * Delegates to the same-named single-item overload chosen by parameter type; the order of runs
     * is preserved.
     */
    private fun mapPrivacyHeader(list: List<PrivacyHeaderResponseEntity>): List<PrivacyHeaderEntity> {
        return list.map {
            mapPrivacyHeader(it)
        }
    }

    private fun mapPrivacyHeader(it: PrivacyHeaderResponseEntity): PrivacyHeaderEntity {
        return PrivacyHeaderEntity(
            styles = it.styles,
            text = it.text
        )
    }

    /**
     * Delegates to the same-named single-item overload; one output element per input element.
     */
    private fun mapPrivacyLead(list: List<PrivacyLeadResponseEntity>): List<PrivacyLeadEntity> {
        return list.map {
            mapPrivacyLead(it)
        }
    }

    private fun mapPrivacyLead(it: PrivacyLeadResponseEntity): PrivacyLeadEntity {
        return PrivacyLeadEntity(
            styles = it.styles,
            text = it.text,
        )
    }

    /**
     * Delegates to the same-named single-item overload; empty input gives an empty list.
     */
    private fun mapTakeoverLead(list: List<TakeoverLeadResponseEntity>): List<TakeoverLeadEntity> {
        return list.map {
            mapTakeoverLead(it)
        }
    }

    private fun mapTakeoverLead(it: TakeoverLeadResponseEntity): TakeoverLeadEntity {
        return TakeoverLeadEntity(
            styles = it.styles,
            text = it.text
        )
    }

    /**
     * Maps the form header runs in order through mapFormHeader.
     */
    private fun mapHeader(formHeader: List<FormHeaderResponseEntity>): List<FormHeaderEntity> {
        return formHeader.map {
            mapFormHeader(it)
        }
    }

    private fun mapFormHeader(it: FormHeaderResponseEntity): FormHeaderEntity {
        return FormHeaderEntity(
            styles = it.styles,
            text = it.text
        )
    }

    /**
     * Maps the form lead runs in order through mapFormLead.
     */
    private fun mapLead(formLead: List<FormLeadResponseEntity>): List<FormLeadEntity> {
        return formLead.map {
            mapFormLead(it)
        }
    }

    private fun mapFormLead(it: FormLeadResponseEntity): FormLeadEntity {
        return FormLeadEntity(
            styles = it.styles,
            text = it.text
        )
    }

    /**
     * Takes a non-null image because mapCopy already drops null with let. Only the nested focus
     * options can still be null here.
     */
    private fun mapLandscaperImage(landscapeTakeoverImage: LandscapeTakeoverImageResponseEntity): LandscapeTakeoverImageEntity {
        return with(landscapeTakeoverImage) {
            LandscapeTakeoverImageEntity(
                filePath = filePath,
                focusOptions = mapFocusOptions(focusOptions),
                imageRole = imageRole,
                link = link,
                mediaType = mediaType
            )
        }
    }

    /**
     * Null focus options stay null. Otherwise focusX, focusY and mode are copied without range
     * checks.
     */
    private fun mapFocusOptions(focusOptions: FocusOptionsResponseEntity?): FocusOptionsEntity? {
        return focusOptions?.run {
            FocusOptionsEntity(
                focusX = focusX,
                focusY = focusY,
                mode = mode
            )
        }
    }

    /**
     * Like mapLandscaperImage, this expects a non-null image because mapCopy filters null with let
     * before calling it.
     */
    private fun mapPortraitImage(portraitTakeoverImage: PortraitTakeoverImageResponseEntity): PortraitTakeoverImageEntity {
        return with(portraitTakeoverImage) {
            PortraitTakeoverImageEntity(
                filePath = filePath,
                focusOptions = mapFocusOptions(focusOptions),
                imageRole = imageRole,
                link = link,
                mediaType = mediaType
            )
        }
    }

    /**
     * Maps the takeover header runs in order through mapTakeover.
     */
    private fun mapTakeoverHeader(takeoverHeader: List<TakeoverHeaderResponseEntity>): List<TakeoverHeaderEntity> {
        return takeoverHeader.map {
            mapTakeover(it)
        }
    }

    private fun mapTakeover(it: TakeoverHeaderResponseEntity): TakeoverHeaderEntity {
        return TakeoverHeaderEntity(
            styles = it.styles,
            text = it.text
        )
    }

    /**
     * One LiveSportsEventEntity per response event, in the same order. Each event's timestamps are
     * parsed along the way, so one malformed date fails the whole list.
     */
    private fun mapEvents(sportsEvents: List<SportsEventResponseEntity>): List<LiveSportsEventEntity> {
        return sportsEvents.map {
            mapSportEvent(it)
        }
    }

    /**
     * id and name are copied directly. Each nested object (teams, playback data, tournament) stays
     * null when absent, instead of becoming an empty entity.
     */
    private fun mapSportEvent(entity: SportsEventResponseEntity): LiveSportsEventEntity {
        return with(entity) {
            LiveSportsEventEntity(
                awayTeam = awayTeam?.let { mapAwayTeam(it) },
                id = id,
                localTeam = localTeam?.let { mapLocalTeam(it) },
                name = name,
                playbackData = playbackData?.let { mapPlayback(it) },
                tournament = tournament?.let { mapTournament(it) },
            )
        }
    }

    /**
     * A null imageAssets list becomes an empty list, so a mapped team always has a non-null asset
     * list.
     */
    private fun mapAwayTeam(it: AwayTeamResponseEntity): AwayTeamEntity {
        return AwayTeamEntity(
            id = it.id,
            imageAssets = mapImageAssets(it.imageAssets.orEmpty()),
            name = it.name
        )
    }

    /**
     * Same rules as the away team: id and name are copied, and null imageAssets becomes an empty
     * list.
     */
    private fun mapLocalTeam(it: LocalTeamResponseEntity): LocalTeamEntity {
        return LocalTeamEntity(
            id = it.id,
            imageAssets = mapImageAssets(it.imageAssets.orEmpty()),
            name = it.name
        )
    }

    /**
     * Each of the three timestamps stays null when absent. When present, it is parsed by the
     * shared formatter and throws on text that does not start with the pattern, instead of
     * becoming null. Inside the stream lambda, it refers to the stream itself, not to the playback
     * data.
     */
    private fun mapPlayback(it: PlaybackDataResponseEntity): LivePlaybackDataEntity {
        return with(it) {
            LivePlaybackDataEntity(
                kickoffDate = it.kickoffDate?.let { date -> sdf.parse(date) },
                scheduledEndTime = it.scheduledEndTime?.let { date -> sdf.parse(date) },
                scheduledStartTime = it.scheduledStartTime?.let { date -> sdf.parse(date) },
                stream = it.stream?.let { mapStream(it) },
                streamId = streamId,
                trackingMetadata = trackingMetadata?.let { mapTrackingMetadata(it) },
            )
        }
    }

    /**
     * Copies the manifest link and mcpId as they are; there is no URL validation.
     */
    private fun mapStream(stream: LiveStreamResponseEntity): LiveStreamEntity {
        return with(stream) {
            LiveStreamEntity(
                hlsManifestLink = hlsManifestLink,
                mcpId = mcpId,
            )
        }
    }

    /**
     * Each half is mapped only when present, so a tracking block can carry advertising data
     * without analytics data, or the reverse.
     */
    private fun mapTrackingMetadata(metadata: LiveTrackingMetadataResponseEntity): LiveTrackingMetadataEntity {
        return LiveTrackingMetadataEntity(
            advertisingMetadata = metadata.advertisingMetadata?.let { mapAdvertising(it) },
            analyticsMetadata = metadata.analyticsMetadata?.let { mapAnalytics(it) }
        )
    }

    /**
     * Wraps the key/value pairs in the domain AnalyticsMetadataDto, keeping their order.
     */
    private fun mapAnalytics(entity: AnalyticsMetadataResponseEntity): AnalyticsMetadataDto {
        return AnalyticsMetadataDto(mapKeyValues(entity.keyValues))
    }

    /**
     * A null key becomes an empty string and the value is passed through. Duplicate keys are all
     * kept in input order, so the result is a list and not a map.
     */
    private fun mapKeyValues(keyValues: List<KeyValueResponse>): List<Pair<String, String>> {
        return keyValues.map {
            Pair(it.key.orEmpty(), it.value)
        }
    }

    /**
     * The ad configuration is passed on directly, with no null fallback, so this path expects the
     * response to always contain one. Key/values use the same pairing rules as analytics.
     */
    private fun mapAdvertising(entity: AdvertisingMetadataResponseEntity): LiveAdvertisingMetadataEntity {
        return LiveAdvertisingMetadataEntity(
            adConfiguration = mapAdConfiguration(entity.adConfiguration),
            adUnit = entity.adUnit,
            keyValues = mapKeyValues(entity.keyValues),
        )
    }

    /**
     * A field-for-field copy of the ad request parameters, with no defaults or validation applied
     * to any of them.
     */
    private fun mapAdConfiguration(entity: AdConfigurationResponseEntity): LiveAdConfigurationEntity {
        return with(entity) {
            LiveAdConfigurationEntity(
                correlator = correlator,
                custParams = custParams,
                descriptionUrl = descriptionUrl,
                env = env,
                gdfpReq = gdfpReq,
                impl = impl,
                iu = iu,
                npa = npa,
                serverUrl = serverUrl,
                ssReq = ssReq,
                sz = sz,
                tfcd = tfcd,
                unviewedPositionStart = unviewedPositionStart,
                url = url,
                vadType = vadType,
                vconp = vconp,
                vpa = vpa,
                vpi = vpi
            )
        }
    }

    /**
     * id, name and tournamentType are copied, and a null image-asset list becomes an empty list.
     */
    private fun mapTournament(entity: TournamentResponseEntity): LiveTournamentEntity {
        return with(entity) {
            LiveTournamentEntity(
                id = id,
                imageAssets = mapImageAssets(imageAssets.orEmpty()),
                name = name,
                tournamentType = tournamentType
            )
        }
    }

    /**
     * Order-preserving map; one ImageAssetEntity per response asset.
     */
    private fun mapImageAssets(imageAssets: List<ImageAssetResponseEntity>): List<ImageAssetEntity> {
        return imageAssets.map { mapImageAsset(it) }
    }

    /**
     * Copies role, link and media type; unlike the takeover images, assets carry no focus options.
     */
    private fun mapImageAsset(it: ImageAssetResponseEntity): ImageAssetEntity {
        return with(it) {
            ImageAssetEntity(
                imageRole = imageRole,
                link = link,
                mediaType = mediaType
            )
        }
    }

    // Cuts out the outermost {...} block and unescapes quotes before parsing it.
    private fun String.toJson(): JSONObject {
        return JSONObject(
            substring(
                indexOf("{"),
                lastIndexOf("}") + 1
            ).replace("\\\"", "\"")
        )
    }

    /**
     * Each map entry with a known mode becomes one MatchPlaybackModeEntity; an empty map yields
     * an empty list.
     */
    private fun mapPlaybackModes(data: LinkedHashMap<String, PlaybackModeResponse>): PlaybackModeOverrideEntity {
        // Entries are visited in the LinkedHashMap's insertion order, so the resulting list
        // follows the response's key order, minus dropped entries.
        return PlaybackModeOverrideEntity(
            data.entries.mapNotNull {
                // The lookup is an exact, case-sensitive match against the enum constant names. A
                // null value or null mode matches nothing, and the entry is skipped by returning
                // null from mapNotNull. For example, with two entries where only the first has a
                // mode equal to a PlaybackMode name, the result holds one entity, keyed by the
                // first entry.
                val mode = PlaybackMode.values().firstOrNull { m -> m.name == it.value?.mode }
                    ?: return@mapNotNull null
                // The map key becomes the entity id. At this point the value is known to be
                // non-null, so the empty-string link appears only when the entry's url is null.
                MatchPlaybackModeEntity(
                    id = it.key,
                    mode = mode,
                    link = it.value?.url ?: ""
                )
            }
        )
    }

}
