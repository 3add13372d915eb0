/*
 * Builds two JSON arrays of consent-related storage keys with Gson and serializes each to compact
 * text. Each method passes its text, together with a "gads:" flag name and the inherited field o,
 * to the inherited a(...) method. It returns that method's result cast to String.
 */
package unnamed;

import ads_mobile_sdk.do_;
import ads_mobile_sdk.mz;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.Unit;

public final class ConsentJsonBuilder extends do_ {
    public ConsentJsonBuilder(ConfigProvider configProvider) {
        super(configProvider);
    }

    /**
     * Builds a two-entry check map. Each entry has a key, the string value it must equal, and
     * value type 1. The first entry serializes as
     * {"consent_key":"gad_has_consent_for_cookies","consent_value_match":"0","consent_value_type":1}.
     */
    public final String buildConsentCheckMapJson() {
        JsonArray jsonArray = new JsonArray();
        mz stringType = mz.STRING;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("consent_key", "gad_has_consent_for_cookies");
        jsonObject.addProperty("consent_value_match", "0");
        Integer valueType = 1;
        jsonObject.addProperty("consent_value_type", valueType);
        jsonArray.add(jsonObject);
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("consent_key", "IABTCF_gdprApplies");
        jsonObject2.addProperty("consent_value_match", "1");
        jsonObject2.addProperty("consent_value_type", valueType);
        jsonArray.add(jsonObject2);
        Unit unit = Unit.INSTANCE;
        String jsonElement = jsonArray.toString();
        // The result of a(...) is cast to String, so any non-String value it returns would throw
        // ClassCastException here.
        return (String) a("gads:full_consent_check_map", jsonElement, o);
    }

    /**
     * Lists eighteen keys in a fixed order, each tagged with a STRING, BOOLEAN or NUMBER type. The
     * array keeps insertion order, so the serialized text follows the order of these calls.
     */
    public final String buildIabConsentJson() {
        JsonArray jsonArray = new JsonArray();
        mz stringType = mz.STRING;
        jsonArray.add(createConsentEntry("IABTCF_AddtlConsent", stringType));
        jsonArray.add(createConsentEntry("IABConsent_CMPPresent", mz.BOOLEAN));
        mz numberType = mz.NUMBER;
        jsonArray.add(createConsentEntry("IABTCF_CmpSdkID", numberType));
        jsonArray.add(createConsentEntry("IABConsent_ConsentString", stringType));
        jsonArray.add(createConsentEntry("IABTCF_gdprApplies", numberType));
        jsonArray.add(createConsentEntry("IABGPP_HDR_GppString", stringType));
        jsonArray.add(createConsentEntry("IABGPP_GppSID", stringType));
        jsonArray.add(createConsentEntry("gad_has_consent_for_cookies", numberType));
        jsonArray.add(createConsentEntry("IABConsent_ParsedPurposeConsents", stringType));
        jsonArray.add(createConsentEntry("personalized_ad_status", stringType));
        jsonArray.add(createConsentEntry("IABTCF_PolicyVersion", numberType));
        jsonArray.add(createConsentEntry("IABUSPrivacy_String", stringType));
        jsonArray.add(createConsentEntry("IABTCF_PurposeConsents", stringType));
        jsonArray.add(createConsentEntry("gad_rdp", numberType));
        jsonArray.add(createConsentEntry("IABConsent_SubjectToGDPR", stringType));
        jsonArray.add(createConsentEntry("IABTCF_TCString", stringType));
        jsonArray.add(createConsentEntry("IABConsent_ParsedVendorConsents", stringType));
        jsonArray.add(createConsentEntry("UMP_eids", stringType));
        Unit unit = Unit.INSTANCE;
        String jsonElement = jsonArray.toString();
        return (String) a("gads:sp:json_string", jsonElement, o);
    }

    /**
     * The same key name goes under both "bk" and "sk", and the type field is the integer taken
     * from type.a. For example, ("gad_rdp", NUMBER) gives
     * {"bk":"gad_rdp","sk":"gad_rdp","type":<NUMBER's a>}.
     */
    public static JsonObject createConsentEntry(String str, mz type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bk", str);
        jsonObject.addProperty("sk", str);
        jsonObject.addProperty("type", Integer.valueOf(type.a));
        return jsonObject;
    }
}
