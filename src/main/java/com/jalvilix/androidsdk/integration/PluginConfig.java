/*
 * Every lookup starts from JalvilixConfig.toJSON() and walks the slash-separated keys. Enabling a
 * plugin inserts mDefVal under the parent object and runs plugin-specific setup. Disabling copies
 * the live section into mDefVal before removing it, so a later enable restores the same values.
 * setParam writes only when the section is present and not blocked, and mirrors keys between camel
 * and underscore forms.
 */
package com.jalvilix.androidsdk.integration;

import com.jalvilix.androidsdk.util.AnvtLog;
import com.jalvilix.androidsdk.util.KeyStyleConverter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes one plugin's section of the JalvilixConfig JSON, addressed by a slash-separated
 * path that ends in "/".
 */
public class PluginConfig {

    public static String TAG = "JalvilixConfig";
    /**
     * Section used when the plugin is enabled. It starts as the existing config section or,
     * failing that, the supplied default, and is refreshed from the live section on disable.
     */
    public JSONObject mDefVal;
    /**
     * Enum whose constant names are the keys that init fills in.
     */
    public Class<? extends Enum<?>> enumData;
    private String path;
    private JalvilixConfig.Plugin plugin;

    public PluginConfig(final String path,
            final JSONObject mDefVal,
            final JalvilixConfig.Plugin plugin,
            final Class<? extends Enum<?>> enumData) {
        // Prefers a section already in the config over the caller's default, so existing settings
        // survive re-creating this object.
        this.mDefVal = getJSONObjectAtPath(path);
        if (this.mDefVal == null) {
            this.mDefVal = mDefVal;
        }

        this.path = path;
        this.plugin = plugin;
        this.enumData = enumData;
    }

    /**
     * Changes obj in place, adding a bracketed placeholder for each missing enum constant; for
     * example, a constant FOO absent from obj becomes "FOO": "[FOO]". Keys that are already
     * present are left untouched.
     */
    public void init(JSONObject obj) {
        final Enum<?>[] enumArray = enumData.getEnumConstants();
        for (final Enum<?> e : enumArray) {
            final String key = e.toString();
            if (!obj.has(key)) {
                final String value = "[" + key + "]";
                try {
                    obj.put(key, value);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    AnvtLog.e(JalvilixConfig.TAG, "Unable to set the new entry for the plugin");
                }
            }
        }
    }

    public boolean setPluginEnabled(boolean enabled) {
        JSONObject config = JalvilixConfig.toJSON();
        // Drops the last segment to get the parent path: "plugins/dfp/" loses its trailing slash
        // to become "plugins/dfp", and the cut at the remaining slash leaves "plugins".
        String path = this.path.substring(0, this.path.substring(0, this.path.lastIndexOf("/")).lastIndexOf("/"));
        // Acts only when the requested state differs from the current one; asking for the state
        // the plugin already has returns false and changes nothing.
        if (enabled && getJSONObjectAtPath(this.path) == null) {
            try {
                if (config.optJSONObject("plugins") == null) {
                    config.put("plugins", new JSONObject());
                }
                getJSONObjectAtPath(path).put(plugin.toString(), mDefVal);
                // Runs extra field setup for four plugin values. dfp returns its initialize result
                // directly; any other value skips setup and returns true.
                switch (plugin) {
                    case comscorevce:
                        JalvilixConfig.getInstance().comscoreVCE.populateComscoreVceFields(JalvilixConfig.getInstance().context.get());
                        break;
                    case openpixel:
                        JalvilixConfig.getInstance().openPixel.populateOpenPixelFields();
                        break;
                    case dfp:
                        return JalvilixConfig.getInstance().dfp.initialize();
                    case nielsenocr:
                        JalvilixConfig.getInstance().nielsenOCR.populateNielsenOCRFields(JalvilixConfig.getInstance().context.get());
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AnvtLog.e(JalvilixConfig.TAG, "Unable to initialize plugin!");
                return false;
            }
        } else if (!enabled && getJSONObjectAtPath(this.path) != null) {
            // Copies the live section, including any setParam changes, before removing it, so
            // toJson and a later enable reuse those values.
            mDefVal = getJSONObjectAtPath(this.path);
            getJSONObjectAtPath(path).remove(plugin.toString());
        } else {
            return false;
        }
        return true;
    }

    public boolean isActive() {
        return (getJSONObjectAtPath(path) != null);
    }

    /**
     * Unlike the getters, walks every segment as an object; "plugins/dfp/" splits to plugins and
     * dfp, so name is written inside dfp. A missing object anywhere returns false.
     */
    protected boolean putValue(String key, final String name, final String value) {
        final String[] path = key.split("/");
        JSONObject existing = JalvilixConfig.toJSON();

        for (final String s : path) {
            if (existing == null) return false;
            existing = existing.optJSONObject(s);
        }

        if (existing == null) return false;

        try {
            existing.put(name, value);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return false;
        }

        return true;
    }

    protected JSONObject getJsonObjectOrDefault(String key, final JSONObject defJson) {
        final JSONObject ret = getJSONObjectAtPath(key);
        return (ret != null) ? ret : defJson;
    }

    /**
     * Walks all segments but the last and returns the last one as an object, or null if any step
     * is missing; for example, "plugins/dfp/" walks into plugins and returns its dfp object.
     */
    protected JSONObject getJSONObjectAtPath(final String key) {
        final String[] path = key.split("/");
        JSONObject clone = JalvilixConfig.toJSON();

        for (int i = 0; i < path.length -1 && clone != null; i++) {
            clone = clone.optJSONObject(path[i]);
        }

        final JSONObject ret = clone != null ? clone.optJSONObject(path[path.length-1]) : null;

        return (ret == null) ? null : ret;
    }

    /**
     * If the walk ends at null the default is returned, but a missing leaf key yields the empty
     * string from optString.
     */
    protected String getStringFrom(final String key, final String defString, JSONObject target) {
        final String[] path = key.split("/");

        for (int i = 0; i < path.length-1 && target != null; i++) {
            target = target.optJSONObject(path[i]);
        }

        final String ret = target != null ? target.optString(path[path.length - 1]) : null;

        return (ret == null) ? defString : ret;
    }

    protected String getStringOrDefault(final String key, final String defString) {
        final String[] path = key.split("/");
        JSONObject clone = JalvilixConfig.toJSON();

        for (int i = 0; i < path.length-1 && clone != null; i++) {
            clone = clone.optJSONObject(path[i]);
        }

        // A missing or empty intermediate object gives the default, and so does an absent leaf,
        // because optString is given null as its fallback.
        final String ret = (clone == null || clone.length() == 0) ? null : clone.optString(path[path.length-1], null);

        return (ret == null) ? defString : ret;
    }

    protected boolean getBooleanOrDefault(final String key, final boolean defBool) {
        final String[] path = key.split("/");
        JSONObject clone = JalvilixConfig.toJSON();

        for (int i = 0; i < path.length-1; i++) {
            if (clone != null) {
                clone = clone.optJSONObject(path[i]);
            } else {
                return defBool;
            }
        }
        return (clone == null) ? defBool : clone.optBoolean(path[path.length-1], defBool);
    }

    protected double getDoubleAtPath(final String key, final double defDouble) {
        final String[] path = key.split("/");
        JSONObject clone = JalvilixConfig.toJSON();

        for (int i = 0; i < path.length-1; i++) {
            if (clone != null) {
                clone = clone.optJSONObject(path[i]);
            } else {
                return defDouble;
            }
        }
        return (clone == null) ? defDouble : clone.optDouble(path[path.length-1], defDouble);
    }

    protected long getLongOrDefault(final String key, final  long defLong) {
        final String[] path = key.split("/");
        JSONObject clone = JalvilixConfig.toJSON();

        for (int i = 0; i < path.length-1; i++) {
            if (clone != null) {
                clone = clone.optJSONObject(path[i]);
            } else {
                return defLong;
            }
        }

        return (clone == null) ? defLong : clone.optLong(path[path.length-1], defLong);
    }

    /**
     * Appends key to this plugin's path, so key x on "plugins/dfp/" reads plugins, then dfp, then
     * x; returns null when it is absent.
     */
    public String getParam(final String key) {
        return getStringOrDefault(path + key, null);
    }

    public boolean setParam(final String key, final String value) {
        if (!isActive()) {
            AnvtLog.e(JalvilixConfig.TAG, this.getClass() + " is not enabled");
            return false;
        }

        // A section whose isBlocked value is the string "true" refuses all writes; a missing value
        // counts as "false".
        final String blocked = getStringOrDefault(path + "isBlocked", "false");
        if (blocked.equals("true")) return false;

        boolean retVal = false;

        // Also writes a camel-case key in underscore form and an underscore key in camel case, so
        // either spelling finds the value; because of &&, a failed first write skips the second.
        if (KeyStyleConverter.hasUpperCase(key) ||
                KeyStyleConverter.containsUnderScore(key)) {
            String alternateKey = KeyStyleConverter.hasUpperCase(key) ?
                    KeyStyleConverter.toUnderScoreCase(key) :
                    KeyStyleConverter.toCamelCase(key);

            retVal = putValue(path, key, value) && putValue(path, alternateKey, value);
        } else {
            retVal = putValue(path, key, value);
        }

        return retVal;
    }

    /**
     * Returns mDefVal rather than re-reading the config, and null when the section is absent.
     */
    public JSONObject toJson() {
        return isActive() ? mDefVal : null;
    }
}
