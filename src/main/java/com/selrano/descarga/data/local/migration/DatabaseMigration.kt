package com.selrano.descarga.data.local.migration

import com.selrano.descarga.data.local.entities.video.PlaybackDataRealmEntity
import com.selrano.descarga.data.local.entities.video.VideoTypeDataRealmEntity
import com.selrano.descarga.data.local.entities.video.VideoTypeExtraRealmEntity
import io.realm.DynamicRealm
import io.realm.RealmMigration
import io.realm.RealmSchema

class DatabaseMigration : RealmMigration {

    /**
     * Every upgrade runs the same step no matter which version it starts from, so the step only
     * adds the classes and fields that the old schema does not yet have.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        if (oldVersion < newVersion) {
            val schema = realm.schema
            migration474to476(schema)
        }
    }

    private fun migration474to476(schema: RealmSchema) {
        val parentSchema = schema.get("Parent") ?: schema.create("Parent")
            .addField("id", String::class.java)
            .addField("title", String::class.java)
        // VideoTypeExtraData is created only when PlaybackDataRealmEntity exists, since its
        // playbackData link needs that schema. The Parent class is created in either case.
        val extraSchema = schema.get("VideoTypeExtraData")
            ?: schema.get(PlaybackDataRealmEntity::class.java.simpleName)?.let { playbackDataSchema ->
                schema.create("VideoTypeExtraData")
                    .addField("extraType", String::class.java)
                    .addRealmListField("parents", parentSchema)
                    .addRealmObjectField("playbackData", playbackDataSchema)
            }

        // Adding the field is skipped when VideoTypeDataRealmEntity or VideoTypeExtraData is absent from the schema.
        schema.get(VideoTypeDataRealmEntity::class.java.simpleName)
            ?.takeIf { !it.hasField("asVideoTypeExtraData") }
            ?.let { videoTypeSchema ->
                extraSchema?.let { videoTypeSchema.addRealmObjectField("asVideoTypeExtraData", it) }
            }
    }
}
