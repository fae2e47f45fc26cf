/*
 * Holds a list of experiment entries and turns the nested map payloads of specific entries into
 * flat maps or lists for callers. `setupExperimentsGate` must run first. Until then, every finder
 * sees an empty list and returns an empty result, or null for the base feature config. Each finder
 * takes the first entry with a fixed key, unwraps its value level by level using safe casts that
 * default to empty maps, and then copies out string or number fields. Most finders expect
 * `LinkedHashMap` payloads. Dynamic pages and base config check `HashMap`, which also accepts
 * `LinkedHashMap` since it is a subclass.
 */
package com.selrano.descarga.utils.feature_gate

import com.selrano.descarga.domain.dtos.experiments.ExperimentDto
import com.selrano.descarga.domain.utils.feature_gate.ExperimentsHelperDelegate

/**
 * Implementation of [ExperimentsHelperDelegate] for experiments.
 */
class ExperimentsGateHelper : ExperimentsHelperDelegate {

    /**
     * Replaced as a whole by `setupExperimentsGate` and read by every finder except the preview
     * flags finder.
     */
    private var keys: List<ExperimentDto> = listOf()

    override fun setupExperimentsGate(keys: List<ExperimentDto>) {
        // Stores the caller's list reference, so finders read whatever that list holds when they
        // are called.
        this.keys = keys
    }

    override fun findValueForNavigationMultipleExperiment(): List<HashMap<String, String>> {
        // Only the first entry with this key counts, and later duplicates are ignored.
        val key = keys.firstOrNull { it.key == "fe_navigation_bar_subscribe_multiple" }?.value
        // A value that is null or not a `LinkedHashMap` becomes an empty map, so the lookups below
        // fall through to an empty list instead of failing.
        val navigationMap = (key as? LinkedHashMap<*, *>)?.toMap() ?: hashMapOf<Any, Any>()
        val valueMap = (navigationMap["value"] as? LinkedHashMap<*, *>)?.toMap() ?: hashMapOf<Any, Any>()
        // Items live at `value.value`, so the expected shape is `{"value": {"value": [item,
        // ...]}}`.
        val itemsMap = (valueMap["value"] as? ArrayList<*>)?.toList().orEmpty()
        if (itemsMap.isEmpty()){
            return listOf()
        }else {
            val navigationMultipleResult = arrayListOf<HashMap<String, String>>()
            itemsMap.forEach {
                val item = it as LinkedHashMap<*, *>
                val targetNavigationMap = (item["targetNavigation"] as? LinkedHashMap<*, *>)?.toMap() ?: hashMapOf<Any, Any>()
                val menuType = item["menuType"] as? String ?: ""
                // Fields come from two levels. `menuType`, `urlPathToReplace` and
                // `targetPlacement` come from the item, while `id`, `urlPath`, `text` and
                // `iconName` come from its `targetNavigation` map. Missing fields become "".
                val targetIconName = targetNavigationMap["iconName"] as String? ?: ""
                val urlPathToReplace = item["urlPathToReplace"] as? String ?: ""
                val targetPlacement = item["targetPlacement"] as? String ?: ""
                val targetId = targetNavigationMap["id"] as String? ?: ""
                val targetUrlPath = targetNavigationMap["urlPath"] as String? ?: ""
                val targetText = targetNavigationMap["text"] as String? ?: ""
                // Emits one map per item in list order, renaming `urlPathToReplace` to "urlPath"
                // and `targetNavigation.urlPath` to "targetUrlPath".
                navigationMultipleResult.add(
                    hashMapOf<String, String>(
                        "menuType" to menuType,
                        "urlPath" to urlPathToReplace,
                        "targetPlacement" to targetPlacement,
                        "id" to targetId,
                        "targetUrlPath" to targetUrlPath,
                        "text" to targetText,
                        "iconName" to targetIconName,
                    )
                )
            }
            return navigationMultipleResult
        }
    }

    override fun findValueForDynamicPagesExperiment(): List<HashMap<String, String>>{
        val key = keys.firstOrNull { it.key == "fe_dynamic_pages" }?.value
        val navigationMap = (key as? HashMap<*, *>)?.toMap() ?: hashMapOf<Any, Any>()
        val valueMap = (navigationMap["value"] as? HashMap<*, *>)?.toMap() ?: hashMapOf<Any, Any>()
        val itemsMap = (valueMap["value"] as? ArrayList<*>)?.toList().orEmpty()
        if (itemsMap.isEmpty()){
            return listOf()
        }else {
            val navigationMultipleResult = arrayListOf<HashMap<String, String>>()
            itemsMap.forEach {
                val item = it as HashMap<*, *>
                val urlPathToReplace = item["urlPathToReplace"] as? String ?: ""
                // Here `targetNavigation` is read as a plain string rather than a map, and it is
                // emitted under the same name.
                val targetPlacement = item["targetNavigation"] as? String ?: ""
                navigationMultipleResult.add(
                    hashMapOf<String, String>(
                        "urlPath" to urlPathToReplace,
                        "targetNavigation" to targetPlacement,
                    )
                )
            }
            return navigationMultipleResult
        }
    }

    override fun findValueForSizesContentExperiment(): HashMap<String, HashMap<String, Any>>{
        val key = keys.firstOrNull { it.key == "fe_reduced_content_tiles" }?.value
        val navigationMap = (key as? LinkedHashMap<*, *>)?.toMap() ?: hashMapOf<Any, Any>()
        val valueMap = (navigationMap["value"] as? LinkedHashMap<*, *>)?.toMap() ?: hashMapOf<Any, Any>()
        // The list sits at `value.targetTreatments`, one level shallower than in the navigation
        // experiments.
        val targetTreatmentsMap = (valueMap["targetTreatments"] as? ArrayList<*>)?.toList().orEmpty()
        val sizesContentResult = hashMapOf<String, HashMap<String, Any>>()
        targetTreatmentsMap.forEach {
            val item = it as LinkedHashMap<*, *>
            val treatmentType = item["treatment_type"] as? String ?: ""
            // Only `Int` values are kept, so a width or height stored as `Long` or `Double`
            // becomes 0.
            val width = item["width"] as? Int ?: 0
            val height = item["height"] as? Int ?: 0
            // Keyed by `treatment_type`, so a later item with the same type overwrites an earlier
            // one. For example, two "small" items keep the second item's width and height, and
            // items without a type all land under "".
            sizesContentResult[treatmentType] = hashMapOf<String, Any>(
                "width" to width,
                "height" to height
            )
        }
        return sizesContentResult
    }

    override fun findValueForTopNavEntryPointExperiment(): HashMap<String, String> {
        val key = keys.firstOrNull { it.key == "fe_navigation_top_entrypoint" }?.value
        val navEntryPointMap = (key as? LinkedHashMap<*, *>)?.toMap() ?: hashMapOf<Any, Any>()
        val valueMap = (navEntryPointMap["value"] as? LinkedHashMap<*, *>)?.toMap() ?: hashMapOf<Any, Any>()

        // A missing or empty value map returns an empty result before any field is read.
        if (valueMap.isEmpty()) {
            return hashMapOf()
        }

        val buttonText = valueMap["buttonText"] as String? ?: ""
        val targetNavUrlPath = valueMap["targetNavigationUrlPath"] as String? ?: ""
        // The flag is turned into a string first, so Boolean true and the string "true" in any
        // case both enable it, while null becomes "null" and gives false.
        val showEntryPoint = valueMap["showTopEntrypoint"].toString().toBoolean() &&
                buttonText.isNotBlank() && targetNavUrlPath.isNotBlank()

        // Callers get either both keys or an empty map, never a partial map.
        return if(showEntryPoint){
            hashMapOf(
                "text" to buttonText,
                "targetUrlPath" to targetNavUrlPath
            )
        }else {
            hashMapOf()
        }
    }

    override fun findValueForHeroMultivariantExperiment(): HashMap<String, String> {
        val key = keys.firstOrNull { it.key == "fe_hero_variants" }?.value
        val navigationMap = (key as? LinkedHashMap<*, *>)?.toMap() ?: hashMapOf<Any, Any>()
        val valueMap = (navigationMap["value"] as? LinkedHashMap<*, *>)?.toMap() ?: hashMapOf<Any, Any>()
        val itemsMap = (valueMap["value"] as? ArrayList<*>)?.toList().orEmpty()
        if (itemsMap.isEmpty()){
            return hashMapOf()
        }else {
            val heroMultivariantResult = hashMapOf<String, String>()
            itemsMap.forEach {
                val item = it as LinkedHashMap<*, *>
                val urlPath = item["urlPath"] as? String ?: ""
                val heroType = item["heroType"] as? String ?: ""
                // `urlPath` is the key, so duplicate paths keep the last `heroType` and items
                // without a path share the "" key.
                heroMultivariantResult[urlPath] = heroType
            }
            return heroMultivariantResult
        }
    }

    override fun findValueForPreviewFlags(): Map<String, Boolean> {
        // Returns an empty map whatever the stored keys contain.
        return mapOf()
    }

    override fun findValueForMultiprofileExperiment(): Map<String, Any> {
        val config = keys.firstOrNull {
            it.key == "fe_config_users_multiprofile"
        }?.value

        // Returns the whole entry value without unwrapping "value". Anything that is not a `Map`
        // gives an empty map.
        return (config as? Map<String, Any>) ?: mapOf()
    }

    override fun findValueForBaseFeatureConfig(featureFlag: String): Boolean? {
        val key = keys.firstOrNull { it.key == "fe_base_feature_config" }?.value
        val featureData = key as? HashMap<*, *>
        // The flag is looked up directly on the entry value, with no "value" level. The result is
        // null when the entry or the flag is missing.
        return (featureData?.get(featureFlag)) as Boolean?
    }
}
