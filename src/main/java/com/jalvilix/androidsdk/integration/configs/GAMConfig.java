package com.jalvilix.androidsdk.integration.configs;

import com.jalvilix.androidsdk.integration.JalvilixConfig;
import com.jalvilix.androidsdk.integration.PluginConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A class for handling GAM configurations
 */
public class GAMConfig extends PluginConfig {

    static final String basePath = "plugins/gam/";

    private Map<String, String> adTagParameters =  new HashMap<>();

    public GAMConfig() {
        super(basePath, JalvilixConfig.createDefaultJSON(JalvilixConfig.GAMParam.class), JalvilixConfig.Plugin.gam, JalvilixConfig.GAMParam.class);
    }

    /**
     * This reads from the JalvilixConfig singleton's gam, not from this instance, but checks
     * isActive on this instance. It is true only when networkCode is set to something other than
     * its "[networkCode]" placeholder and type is "pod-serve", both compared ignoring case.
     * Despite the name, it does not activate anything.
     */
    public boolean hasRequiredParamsAndActivate() {

        GAMConfig gam = JalvilixConfig.getInstance().gam;
        String gam_type = gam.getParam(JalvilixConfig.GAMParam.type.name());
        String network_code = gam.getParam(JalvilixConfig.GAMParam.networkCode.name());
        if (isActive() && network_code != null && !network_code.isEmpty() && !network_code.equalsIgnoreCase("[networkCode]") &&
                gam_type != null && gam_type.equalsIgnoreCase("pod-serve")) {
            return true;
        }
        return false;
    }

    /**
     * Sets a Map object that contains Ad tags parameters properties
     * @param parameters key value pairs of custom ad tag parameters
     */
    public void setAdTagParameters(Map<String, String> parameters) {
            // A null map is replaced with an empty map, so getAdTagParameters never returns null.
            // A non-null map is stored by reference, not copied.
            if(parameters != null){
            this.adTagParameters = parameters;
        }else{
            this.adTagParameters = new HashMap<String, String>();
        }
    }

    /**
     *
     * @return a Map object that contains Ad tags parameters properties
     */
    public Map<String,String> getAdTagParameters(){
        return adTagParameters;
    }

    @Override
    public JSONObject toJson() {
        // An inactive plugin serialises to null, so callers must handle a null result.
        if (!isActive())
            return null;
        JSONObject config = super.toJson();
        try {
            // Any failure in adding the parameters is swallowed, and the configuration is returned
            // without them.
            config.put("adTagParameters", new JSONObject(adTagParameters));
        } catch (Exception ex) {

        }
        return config;
    }
}
