/*
 * Shapes the configuration response for Gson: a list of features, each holding named keys, each
 * with a list of candidate values. fetchKeyValueData flattens all features into one map from key
 * name to JsonElement. It takes the first non-empty value of each key and parses it as JSON or
 * keeps it as a string according to the key's dataType.
 */
package com.zenrino.posapi.dynacon;

import com.zenrino.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PosApiDynaconResponse {

    /**
     * Context entries use capitalised JSON names, mapped through SerializedName; the other fields
     * match the JSON by field name.
     */
    public class DynaconElementValueContextVo {
        @SerializedName("Key")
        String key;
        @SerializedName("Value")
        String value;
    }

    public class DynaconElementValueVo {
        String value;
        Integer priority;
        ArrayList<DynaconElementValueContextVo> context;
    }

    public class DynaconElementVo {
        String name;
        String dataType;
        ArrayList<DynaconElementValueVo> values;
    }


    public class DynaconFeatureVo {
        String name;
        ArrayList<DynaconElementVo> keys;
    }


    ArrayList<DynaconFeatureVo> features;

    public static String NATIVE_POKER_CONFIG_NAME = "NativePoker.pkr";

    public static String NULL_STRING = "null";

    /*** key value extracte code */
    public Map<String, JsonElement> fetchKeyValueData() {

        // Returns null when there are no features or no keys at all. If every value is skipped,
        // the result is an empty map instead.
        if (features == null || features.size() == 0)
            return null;

        ArrayList<DynaconElementVo> keyVoList = new ArrayList<>();

        for (DynaconFeatureVo feature : features) {
            if(feature!=null && feature.keys!=null)
                keyVoList.addAll(feature.keys);
        }

        if (keyVoList.size() == 0)
            return null;
        Map<String, JsonElement> dataItem = new HashMap<>();
        // Names are merged across features into one HashMap, so a duplicate name keeps the value
        // from the feature processed last.
        for (DynaconElementVo keyval : keyVoList) {
            String key = keyval.name;
            JsonElement val = null;
            // A key whose values list is missing makes this line throw NullPointerException.
            Iterator<DynaconElementValueVo> iterator = keyval.values.iterator();
            // Only the first usable value of each key is taken
            while (iterator.hasNext()) {
                DynaconElementValueVo elementValue = iterator.next();
                String currentVal = elementValue.value;
                // Null, empty and the literal text "null" are skipped, and the next candidate is
                // tried.
                if(StringUtils.isNullOrEmpty(elementValue.value) || elementValue.value.equals(NULL_STRING))
                    continue;

                JsonReader jsonReader = new JsonReader(new StringReader(currentVal));
                jsonReader.setLenient(true);
                JsonParser parser = new JsonParser();
                parser.parse(jsonReader);

                Gson gson = new Gson();
                // For example, dataType "int" with value "5" becomes the string primitive "5",
                // while dataType "json" with "[1,2]" becomes a JSON array. A null dataType throws
                // here.
                if (keyval.dataType.equals("json"))
                    val = gson.fromJson(currentVal, JsonElement.class);
                else
                    val = new JsonPrimitive(currentVal);
                break;
            }
            // Keys with no usable value are left out of the map rather than stored as null.
            if (val != null)
                dataItem.put(key, val);
        }
        return dataItem;
    }
}
