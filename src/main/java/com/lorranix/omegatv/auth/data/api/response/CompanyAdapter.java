/*
 * Converts Company to and from JSON for Gson: reading hands the element to a plain Gson parse,
 * while writing builds an object by hand with four named properties.
 */
package com.lorranix.omegatv.auth.data.api.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CompanyAdapter implements JsonDeserializer<Company>, JsonSerializer<Company> {


    @Override
    public Company deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A fresh Gson does the parse instead of the context, because context.deserialize for
        // Company would lead back into this adapter if it is registered for that type.
        final Gson gson = new Gson();
        final Type companyType = new TypeToken<Company>() {
        }.getType();
        return gson.fromJson(json.toString(), companyType);
    }

    @Override
    public JsonElement serialize(Company src, Type typeOfSrc, JsonSerializationContext context) {
        // Only name, phone, url and contact_phones are written; any other state of Company is left
        // out of the output.
        final JsonObject object = new JsonObject();
        object.addProperty("name", src.getName());
        object.addProperty("phone", src.getPhone());
        object.addProperty("url", src.getUrl());
        // The phone list becomes one comma-joined string, e.g. ["1","2"] gives "1,2"; a null list
        // gives null.
        object.addProperty("contact_phones", src.getContactPhones() == null ? null : TextUtils.join(",", src.getContactPhones()));
        return object;
    }

}
